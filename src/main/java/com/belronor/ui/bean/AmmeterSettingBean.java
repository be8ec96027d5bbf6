/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.belronor.ui.bean;

public class AmmeterSettingBean {
}
