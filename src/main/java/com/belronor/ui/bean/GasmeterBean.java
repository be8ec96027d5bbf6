/*
 * Describes one gas meter through identity fields, int status codes such as onOffState and
 * anomalyState, int flags (hasCharger, hasPooled, hasLadder, hasAdmin, hasUnify), usage and price
 * amounts as doubles, and pricing text in unitPrice, unitPrice1, unitPrice2, stage1 and stage2.
 * Nothing is computed: each getter returns the last value set, and usage, price and stage values
 * are not checked against each other. startPayMoney, manual, pooledType and houseId are declared
 * further down beside their accessors but are plain stored fields like the rest.
 */
package com.belronor.ui.bean;

public class GasmeterBean {
    private String idno;
    private String factory;
    private String device;
    /**
     * stere is kept as the text it was given and is null until set, unlike the numeric usage
     * fields below it.
     */
    private String stere;
    private int signals;
    private int diverse;
    private int onOffState;
    private int anomalyState;
    /**
     * The has* fields are ints, not booleans, so any int value set is kept as given, and each
     * reads 0 until set.
     */
    private int hasCharger;
    private int hasPooled;
    private int hasLadder;
    /**
     * updateTime and nowTime are ints, so they hold values only up to 2147483647. A larger time
     * value cannot be passed to these setters without narrowing.
     */
    private int updateTime;
    private int nowTime;
    private String title;
    private String villageTitle;
    /**
     * unitPrice, unitPrice1, unitPrice2, stage1 and stage2 are all Strings, and each is null until
     * set. Any arithmetic with the double amounts such as usePrice or excessPrice needs them
     * parsed first.
     */
    private String unitPrice;
    /**
     * leakage, usePooledStere, useStere, usePrice and excessPrice are doubles held in binary
     * floating point. Decimal amounts may therefore show rounding, for example 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double leakage;
    private int sublevel;
    private double usePooledStere;
    private double usePooledPrice;
    private int pattern;
    private double useStere;
    private double usePrice;
    private double excessPrice;
    private int shareUid;
    private int shareMobile;
    private int uid;
    private int hasAdmin;
    /**
     * lastUpdateTime is a String kept beside the int updateTime; neither is converted into the
     * other here.
     */
    private String lastUpdateTime;
    private String unitPrice1;
    private String unitPrice2;
    private String stage1;
    private String stage2;
    private String staffType;
    private int hasUnify;

    public int getHasAdmin() {
        return hasAdmin;
    }

    public void setHasAdmin(int hasAdmin) {
        this.hasAdmin = hasAdmin;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public int getSignals() {
        return signals;
    }

    public void setSignals(int signals) {
        this.signals = signals;
    }

    public int getDiverse() {
        return diverse;
    }

    public void setDiverse(int diverse) {
        this.diverse = diverse;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public int getHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(int hasCharger) {
        this.hasCharger = hasCharger;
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

    public int getHasPooled() {
        return hasPooled;
    }

    public void setHasPooled(int hasPooled) {
        this.hasPooled = hasPooled;
    }

    public int getHasLadder() {
        return hasLadder;
    }

    public void setHasLadder(int hasLadder) {
        this.hasLadder = hasLadder;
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

    public double getLeakage() {
        return leakage;
    }

    public void setLeakage(double leakage) {
        this.leakage = leakage;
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

    public void setUsePooledPrice(int usePooledPrice) {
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

    public int getShareUid() {
        return shareUid;
    }

    public void setShareUid(int shareUid) {
        this.shareUid = shareUid;
    }

    public int getShareMobile() {
        return shareMobile;
    }

    public void setShareMobile(int shareMobile) {
        this.shareMobile = shareMobile;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getUnitPrice1() {
        return unitPrice1;
    }

    public void setUnitPrice1(String unitPrice1) {
        this.unitPrice1 = unitPrice1;
    }

    public String getUnitPrice2() {
        return unitPrice2;
    }

    public void setUnitPrice2(String unitPrice2) {
        this.unitPrice2 = unitPrice2;
    }

    public String getStage1() {
        return stage1;
    }

    public void setStage1(String stage1) {
        this.stage1 = stage1;
    }

    public String getStage2() {
        return stage2;
    }

    public void setStage2(String stage2) {
        this.stage2 = stage2;
    }

    /**
     * startPayMoney is a double that reads 0.0 until setStartPayMoney runs, unlike the String
     * field of the same name in GasmeterControlBean.
     */
    private double startPayMoney;

    public double getStartPayMoney() {
        return startPayMoney;
    }

    public void setStartPayMoney(double startPayMoney) {
        this.startPayMoney = startPayMoney;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    private String manual;

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    /**
     * pooledType is an int code, 0 until set, stored separately from the hasPooled flag; the bean
     * does not keep the two consistent.
     */
    private int pooledType;
    /**
     * houseId is a String id and is null until setHouseId runs.
     */
    private String houseId;

    public int getPooledType() {
        return pooledType;
    }

    public void setPooledType(int pooledType) {
        this.pooledType = pooledType;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getHasUnify() {
        return hasUnify;
    }

    public void setHasUnify(int hasUnify) {
        this.hasUnify = hasUnify;
    }
}
