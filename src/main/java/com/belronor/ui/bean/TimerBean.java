/*
 * Holds one timer entry as plain mutable fields: each setter stores its argument without checks
 * and each getter returns it unchanged, so the strings start null and the ints 0.
 */
package com.belronor.ui.bean;

public class TimerBean {

    private String dsId;
    private String weekTime;
    /**
     * The day selection is kept as one String; nothing here splits or checks its format, so the
     * caller both builds and parses it.
     */
    private String weekDays;
    /**
     * The three switch fields and onOffState are ints with no range check, so any int is accepted.
     */
    private int ammeterSwitch;
    private int watermeterSwitch;
    private int gasmeterSwitch;
    private int onOffState;
    public String getDsId() {
        return dsId;
    }

    public void setDsId(String dsId) {
        this.dsId = dsId;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    public int getAmmeterSwitch() {
        return ammeterSwitch;
    }

    public void setAmmeterSwitch(int ammeterSwitch) {
        this.ammeterSwitch = ammeterSwitch;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public void setOnOffState(int onOffState) {
        this.onOffState = onOffState;
    }

    public int getWatermeterSwitch() {
        return watermeterSwitch;
    }

    public void setWatermeterSwitch(int watermeterSwitch) {
        this.watermeterSwitch = watermeterSwitch;
    }

    public int getGasmeterSwitch() {
        return gasmeterSwitch;
    }

    public void setGasmeterSwitch(int gasmeterSwitch) {
        this.gasmeterSwitch = gasmeterSwitch;
    }

}
