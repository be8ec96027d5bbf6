/*
 * Carries a gas meter's identity, int state codes, and usage and price amounts, together with a
 * uid and realname stored beside them. Values pass straight through the setters and getters, and
 * no amount is computed from another. usePrice and excessPrice therefore hold whatever the caller
 * set.
 */
package com.belronor.ui.bean;

/**
 * Per-house gas meter view. As in GasmeterBean, its usage and price amounts are doubles, so a
 * useStere of 12.5 is kept.
 */
public class GasmeterHouseBean {
    /**
     * uid is a String, matching GasmeterControlBean but not GasmeterBean, where it is an int.
     * Moving it there needs Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String uid;
    private String idno;
    private String factory;
    private String device;
    /**
     * stere is a String while useStere is a double, so the reading and the usage can't be combined
     * without parsing.
     */
    private String stere;
    /**
     * onOffState and anomalyState are int codes that read 0 until set, so an unset state and a
     * state of 0 look the same.
     */
    private int onOffState;
    private int anomalyState;
    /**
     * updateTime and nowTime are ints. There is no String lastUpdateTime here as in the other two
     * gas meter beans, so only these numeric times are carried.
     */
    private int updateTime;
    private int nowTime;
    private String title;
    private String villageTitle;
    /**
     * unitPrice is text while usePrice and excessPrice are doubles. Parse it before multiplying, and
     * expect null when it was never set.
     */
    private String unitPrice;
    /**
     * sublevel and pattern are stored as given, 0 until set, with no range checked.
     */
    private int sublevel;
    /**
     * Pooled amounts are held apart from useStere and usePrice, and no total is kept. A combined
     * figure has to be summed by the caller, for example 1.5 pooled plus 3.0 own gives 4.5.
     */
    private double usePooledStere;
    private double usePooledPrice;
    private int pattern;
    private double useStere;
    private double usePrice;
    private double excessPrice;
    /**
     * realname is a String and null until set; GasmeterBean has no matching field.
     */
    private String realname;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getStere() {
        return stere;
    }

    public void setStere(String stere) {
        this.stere = stere;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public void setOnOffState(int onOffState) {
        this.onOffState = onOffState;
    }

    public int getAnomalyState() {
        return anomalyState;
    }

    public void setAnomalyState(int anomalyState) {
        this.anomalyState = anomalyState;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVillageTitle() {
        return villageTitle;
    }

    public void setVillageTitle(String villageTitle) {
        this.villageTitle = villageTitle;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getSublevel() {
        return sublevel;
    }

    public void setSublevel(int sublevel) {
        this.sublevel = sublevel;
    }

    public double getUsePooledStere() {
        return usePooledStere;
    }

    public void setUsePooledStere(double usePooledStere) {
        this.usePooledStere = usePooledStere;
    }

    public double getUsePooledPrice() {
        return usePooledPrice;
    }

    public void setUsePooledPrice(double usePooledPrice) {
        this.usePooledPrice = usePooledPrice;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public double getUseStere() {
        return useStere;
    }

    public void setUseStere(double useStere) {
        this.useStere = useStere;
    }

    public double getUsePrice() {
        return usePrice;
    }

    public void setUsePrice(double usePrice) {
        this.usePrice = usePrice;
    }

    public double getExcessPrice() {
        return excessPrice;
    }

    public void setExcessPrice(double excessPrice) {
        this.excessPrice = excessPrice;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
