/*
 * Holds two values behind plain accessors: paySwitch as unchecked text, and smsAmmounts as an int
 * that starts at 0.
 */
package com.belronor.ui.bean;

public class SmsBean {
    private String paySwitch;
    /**
     * 短信条数
     */
    private int smsAmmounts;

    public String getPaySwitch() {
        return paySwitch;
    }

    public void setPaySwitch(String paySwitch) {
        this.paySwitch = paySwitch;
    }

    public int getSmsAmmounts() {
        return smsAmmounts;
    }

    public void setSmsAmmounts(int smsAmmounts) {
        this.smsAmmounts = smsAmmounts;
    }
}
