/*
 * Holds one guest history record as six String fields, read through getters only; times and
 * refundPrice are text, so parsing and ordering happen outside this class.
 */
package com.belronor.ui.bean;

public class LockHistoryGuestBean {

    private String endTime;
    private String mobile;
    private String realname;
    private String refundPrice;
    private String room;
    private String startTime;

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

    public String getRoom() {
        return room;
    }

    public String getStartTime() {
        return startTime;
    }
}
