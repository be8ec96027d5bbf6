/*
 * Holds one guest history record: eight String fields and useStere as a double. Only getters
 * exist, so useStere stays 0.0 and the Strings stay null until something outside writes them.
 */
package com.belronor.ui.bean;

public class GasmeterHistoryGuestBean {

    /**
     * Start and end times are Strings, so nothing here checks that one comes before the other.
     */
    private String endTime;
    private String mobile;
    private String realname;
    private String refundPrice;
    private String startTime;
    private String title;
    /**
     * Kept as a String while useStere is a double, so the two must be converted to a common type
     * before they are compared or added.
     */
    private String usePooledStere;
    private double useStere;
    private String villageTitle;

    public String getEndTime() {
        return endTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsePooledStere() {
        return usePooledStere;
    }

    public double getUseStere() {
        return useStere;
    }

    public String getVillageTitle() {
        return villageTitle;
    }
}
