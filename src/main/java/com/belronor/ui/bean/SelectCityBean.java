/*
 * A city entry holding its code and shown title, exposed through getters only.
 */
package com.belronor.ui.bean;

public class SelectCityBean {

    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
