/*
 * Holds one lock list row: renterId and room as strings, with endTime and nowTime as ints. Both
 * times default to 0 when absent, so a zero can't be told apart from a missing value.
 */
package com.belronor.ui.bean;

public class UserLockListBean {

    private int endTime;
    private int nowTime;
    private String renterId;
    private String room;

    public int getEndTime() {
        return endTime;
    }

    public int getNowTime() {
        return nowTime;
    }

    public String getRenterId() {
        return renterId;
    }

    public String getRoom() {
        return room;
    }
}
