package com.belronor.ui.bean;

/**
 * Per-house gas meter view. Unlike GasmeterBean, its usage and price amounts are int, so only
 * whole numbers fit. A useStere of 12.5 from GasmeterBean's double can't be copied here as-is.
 */
public class GasmeterHouseBean {
    /**
     * uid is a String here but an int in GasmeterBean, so matching the two needs a conversion.
     */
    private String uid;
    private String idno;
    private String factory;
    private String device;
    /**
     * stere is a String while useStere is an int, so the reading and the usage can't be combined
     * without parsing.
     */
    private String stere;
    private int onOffState;
    private int anomalyState;
    private int updateTime;
    private int nowTime;
    private String title;
    private String villageTitle;
    /**
     * unitPrice is text while usePrice and excessPrice are int. Parse it before multiplying, and
     * expect null when it was never set.
     */
    private String unitPrice;
    private int sublevel;
    private int usePooledStere;
    private int usePooledPrice;
    private int pattern;
    private int useStere;
    private int usePrice;
    private int excessPrice;
    /**
     * Stays null until set; no default name is supplied.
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

    public int getUsePooledStere() {
        return usePooledStere;
    }

    public void setUsePooledStere(int usePooledStere) {
        this.usePooledStere = usePooledStere;
    }

    public int getUsePooledPrice() {
        return usePooledPrice;
    }

    public void setUsePooledPrice(int usePooledPrice) {
        this.usePooledPrice = usePooledPrice;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getUseStere() {
        return useStere;
    }

    public void setUseStere(int useStere) {
        this.useStere = useStere;
    }

    public int getUsePrice() {
        return usePrice;
    }

    public void setUsePrice(int usePrice) {
        this.usePrice = usePrice;
    }

    public int getExcessPrice() {
        return excessPrice;
    }

    public void setExcessPrice(int excessPrice) {
        this.excessPrice = excessPrice;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
