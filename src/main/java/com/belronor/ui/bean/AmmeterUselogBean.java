/*
 * Holds two String values, battery and days, read through getters only.
 */
package com.belronor.ui.bean;

public class AmmeterUselogBean {

    private String battery;
    private String days;

    public String getBattery() {
        return battery;
    }

    public String getDays() {
        return days;
    }
}
