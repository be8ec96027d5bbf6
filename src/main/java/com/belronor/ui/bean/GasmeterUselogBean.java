/*
 * Pairs a days string with a stere string in a mutable bean. Neither is parsed or checked, so
 * either may be null or non-numeric.
 */
package com.belronor.ui.bean;

public class GasmeterUselogBean {

    private String days;

    private String stere;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStere() {
        return stere;
    }

    public void setStere(String stere) {
        this.stere = stere;
    }
}
