package com.belronor.ui.bean;

/**
 * Holds one past occupancy record for a meter: the person's name and mobile, a start and end time,
 * usage figures, a refund price string and the titles. Fields stay null or 0 unless set.
 */
public class AmmeterHistoryGuestBean {

    private String endTime;
    private String mobile;
    private String realname;
    private String refundPrice;
    private String startTime;
    private String title;
    /**
     * useBattery is a double but usePooledBattery is a string here, whereas AmmeterCentralBean
     * holds both as doubles.
     */
    private double useBattery;
    private String usePooledBattery;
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

    public double getUseBattery() {
        return useBattery;
    }

    public String getUsePooledBattery() {
        return usePooledBattery;
    }

    public String getVillageTitle() {
        return villageTitle;
    }
}
