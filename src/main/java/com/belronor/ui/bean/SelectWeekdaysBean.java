/*
 * Pairs a day string with a checked flag; the only constructor takes both, so no no-argument
 * construction exists and each instance starts fully set.
 */
package com.belronor.ui.bean;

public class SelectWeekdaysBean {
    private String day;

    private boolean checkd;

    public SelectWeekdaysBean(String day, boolean checkd){
       this.day= day;
        this.checkd=checkd;
    }
    public String getDay() {
        return day;
    }
    public void setDay(String day) {
        this.day = day;
    }
    public boolean getCheckd() {
        return checkd;
    }
    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }


}
