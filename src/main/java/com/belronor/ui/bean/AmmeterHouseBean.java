package com.belronor.ui.bean;

/**
 * Holds a short meter summary: device, person name, titles, int state flags, pattern and times,
 * plus a double excessPrice. It has only getters, so fields keep Java defaults unless set.
 */
public class AmmeterHouseBean {

    private int currentsState;
    private String device;
    private double excessPrice;
    /**
     * nowTime and updateTime are plain ints, matching the same fields in AmmeterControlBean.
     */
    private int nowTime;
    private int onOffState;
    private int pattern;
    private String realname;
    private String title;
    private int updateTime;
    private String villageTitle;

    public int getCurrentsState() {
        return currentsState;
    }

    public String getDevice() {
        return device;
    }

    public double getExcessPrice() {
        return excessPrice;
    }

    public int getNowTime() {
        return nowTime;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public int getPattern() {
        return pattern;
    }

    public String getRealname() {
        return realname;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getVillageTitle() {
        return villageTitle;
    }
}
