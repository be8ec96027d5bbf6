/*
 * Holds one gas meter together with its owner's realname, mobile and idcard, the switch and alert
 * settings (autoOffState, autoOnState, autoSmsState, underStere, underBalance), many of
 * GasmeterBean's usage and price fields, and pidno, pdevice, cardno and cardEndTime. Each setter
 * stores its argument as given and each getter returns it, so no field is derived from another and
 * no range is enforced. Some types differ from GasmeterBean: uid and startPayMoney are Strings
 * here. Values therefore cannot be copied field for field between the two beans without
 * conversion.
 */
package com.belronor.ui.bean;

public class GasmeterControlBean {
    private String idno;
    private String device;
    /**
     * realname, mobile and idcard are plain Strings kept as given; none of them is formatted or
     * checked here.
     */
    private String realname;
    private String mobile;
    private String idcard;
    private int pattern;
    /**
     * underStere is an int while underBalance is a String. Comparing underStere with the double
     * usage amounts only widens it, but underBalance has to be parsed first and is null until set.
     */
    private int underStere;
    private int signals;
    private int diverse;
    /**
     * autoOffState, autoOnState and autoSmsState are int codes, each 0 until set, and the bean
     * places no limit on their values.
     */
    private int autoOffState;
    private int autoOnState;
    /**
     * villageId is reached through getvillageId and setvillageId, with a lowercase v after the
     * prefix, so callers must use those exact names.
     */
    private String villageId;
    private String unitPrice;
    private int hasAdmin;
    /**
     * uid is a String here but an int in GasmeterBean. Copying it across needs String.valueOf in
     * one direction and Integer.parseInt in the other, and parseInt throws NumberFormatException
     * on non-numeric text.
     */
    private String uid;
    private String title;
    private String villageTitle;
    private String factory;
    private String stere;
    private int onOffState;
    private int hasCharger;
    private int anomalyState;
    private int hasPooled;
    private int hasLadder;
    private int updateTime;
    private int nowTime;
    private int sublevel;
    private double usePooledStere;
    private double usePooledPrice;
    private double useStere;
    private double usePrice;
    private double excessPrice;
    private String lastUpdateTime;
    /**
     * startPayMoney is text here and null until set, whereas GasmeterBean stores it as a double
     * defaulting to 0.0.
     */
    private String startPayMoney;
    /**
     * hasChargerPay is an int like hasCharger; the two are stored independently and nothing keeps
     * them in step.
     */
    private int hasChargerPay;
    private String underBalance;
    private int autoSmsState;
    /**
     * hasCardPaySwitch is the only boolean field and reads false until set. Its getter uses the
     * "is" prefix, so the property derived from isHasCardPaySwitch is hasCardPaySwitch.
     */
    private boolean hasCardPaySwitch;
    private String houseId;
    /**
     * pidno and pdevice are Strings stored alongside idno and device, with no link enforced
     * between the pairs.
     */
    private String pidno;
    private String pdevice;
    /**
     * cardEndTime and cardno are Strings, as in the CardnoPayListBean entries, so their values
     * copy across without conversion.
     */
    private String cardEndTime;
    private String cardno;
    /**
     * hasUnify is an int, as in GasmeterBean, so it copies across unchanged.
     */
    private int hasUnify;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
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

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getUnderStere() {
        return underStere;
    }

    public void setUnderStere(int underStere) {
        this.underStere = underStere;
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

    public int getAutoOffState() {
        return autoOffState;
    }

    public void setAutoOffState(int autoOffState) {
        this.autoOffState = autoOffState;
    }

    public int getAutoOnState() {
        return autoOnState;
    }

    public void setAutoOnState(int autoOnState) {
        this.autoOnState = autoOnState;
    }

    public String getvillageId() {
        return villageId;
    }

    public void setvillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getHasAdmin() {
        return hasAdmin;
    }

    public void setHasAdmin(int hasAdmin) {
        this.hasAdmin = hasAdmin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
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

    public int getHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(int hasCharger) {
        this.hasCharger = hasCharger;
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

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getStartPayMoney() {
        return startPayMoney;
    }

    public void setStartPayMoney(String startPayMoney) {
        this.startPayMoney = startPayMoney;
    }

    public int getHasChargerPay() {
        return hasChargerPay;
    }

    public void setHasChargerPay(int hasChargerPay) {
        this.hasChargerPay = hasChargerPay;
    }

    public String getUnderBalance() {
        return underBalance;
    }

    public void setUnderBalance(String underBalance) {
        this.underBalance = underBalance;
    }

    public int getAutoSmsState() {
        return autoSmsState;
    }

    public void setAutoSmsState(int autoSmsState) {
        this.autoSmsState = autoSmsState;
    }

    public boolean isHasCardPaySwitch() { return hasCardPaySwitch; }

    public void setHasCardPaySwitch(boolean hasCardPaySwitch) { this.hasCardPaySwitch = hasCardPaySwitch; }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPidno() {
        return pidno;
    }

    public void setPidno(String pidno) {
        this.pidno = pidno;
    }

    public String getPdevice() {
        return pdevice;
    }

    public void setPdevice(String pdevice) {
        this.pdevice = pdevice;
    }

    public String getCardEndTime() {
        return cardEndTime;
    }

    public void setCardEndTime(String cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public int getHasUnify() {
        return hasUnify;
    }

    public void setHasUnify(int hasUnify) {
        this.hasUnify = hasUnify;
    }
}
