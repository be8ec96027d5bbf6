/*
 * Holds a room record with endTime, nowTime and pattern as int plus four Strings. Only getters
 * exist, so each int reads 0 until written from outside.
 */
package com.belronor.ui.bean;

public class LockHouseBean {

    /**
     * No unit is stated here, so any comparison with nowTime assumes both share one unit.
     */
    private int endTime;
    private String houseId;
    private int nowTime;
    private int pattern;
    private String realname;
    private String room;
    private String type;

    public int getEndTime() {
        return endTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getNowTime() {
        return nowTime;
    }

    public int getPattern() {
        return pattern;
    }

    public String getRealname() {
        return realname;
    }

    public String getRoom() {
        return room;
    }

    public String getType() {
        return type;
    }
}
