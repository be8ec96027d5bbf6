/*
 * Read-only holder for one staff record. It holds mobile, realname, type and ygId; the lists
 * ammeters, gasmeters, locks and watermeters; the clearLock and manual strings; and a weekly
 * window given as weekDays, weekStartTime and weekEndTime.
 */
package com.belronor.ui.bean;

import java.util.List;

public class StaffBean {

    private List<String> ammeters;
    private String clearLock;
    private List<String> gasmeters;
    private List<String> locks;
    private String manual;
    private String mobile;
    private String realname;
    private String type;
    private List<String> watermeters;
    /**
     * The weekly window fields are plain Strings, so nothing here checks that the start comes
     * before the end or that the days are valid.
     */
    private String weekDays;
    private String weekEndTime;
    private String weekStartTime;
    private String ygId;

    public List<String> getAmmeters() {
        return ammeters;
    }

    public String getClearLock() {
        return clearLock;
    }

    public List<String> getGasmeters() {
        return gasmeters;
    }

    public List<String> getLocks() {
        return locks;
    }

    public String getManual() {
        return manual;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getType() {
        return type;
    }

    public List<String> getWatermeters() {
        return watermeters;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public String getWeekEndTime() {
        return weekEndTime;
    }

    public String getWeekStartTime() {
        return weekStartTime;
    }

    public String getYgId() {
        return ygId;
    }
}
