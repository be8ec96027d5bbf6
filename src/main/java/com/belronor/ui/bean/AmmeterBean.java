/*
 * Holds one record with a getter and a setter for every field and no other logic: getters return
 * the stored value as is, setters assign without checks, two setters widen an int argument to a
 * double field, and nothing keeps any field consistent with another.
 */
package com.belronor.ui.bean;

public class AmmeterBean {

    /**
     * Stored as an int rather than a boolean. It is 0 until set, and this class gives no meaning
     * to any value.
     */
    private int hasAdmin;
    private int uid;
    /**
     * String fields stay null until set, and getters return that null rather than an empty string.
     */
    private String idno;
    private String factory;
    private String device;
    /**
     * The readings are kept as Strings, so any parsing or number formatting happens outside this
     * class.
     */
    private String voltage;
    private String currents;
    private String power;
    private String battery;
    /**
     * The numbered 1 and 2 groups mirror voltage, currents and power as separate fields, and no
     * setter copies values between groups.
     */
    private String voltage1;
    private String currents1;
    private String power1;
    private String voltage2;
    private String currents2;
    private String power2;
    /**
     * Plain int counters and codes default to 0, which cannot be told apart from an explicit 0 set
     * by a caller.
     */
    private int signals;
    private int diverse;
    private int diverse1;
    /**
     * Defaults to false, and nothing here ties it to whether the numbered groups are filled.
     */
    private boolean threeItems;
    private int limitCurrents;
    private int currentsState;
    private int onOffState;
    private int hasCharger;
    private int hasPooled;
    private int hasLadder;
    /**
     * updateTime and nowTime are ints, so they hold at most 2147483647. lastUpdateTime is a
     * separate String that is never derived from them.
     */
    private int updateTime;
    private int nowTime;
    private String title;
    private String villageTitle;
    /**
     * The price fields mix types: unitPrice, unitPrice1 and unitPrice2 are Strings, while
     * usePrice, excessPrice and usePooledPrice are doubles.
     */
    private String unitPrice;
    private int sublevel;
    /**
     * A double field whose setter takes an int, so values set through this class are whole
     * numbers.
     */
    private double usePooledBattery;
    private double usePooledPrice;
    private int pattern;
    private double useBattery;
    private double usePrice;
    private double excessPrice;
    private int shareUid;
    private int shareMobile;
    private String lastUpdateTime;
    private String unitPrice1;
    private String unitPrice2;
    private String stage1;
    private String stage2;
    /**
     * Doubles default to 0.0 until set.
     */
    private double startPayMoney;
    private String staffType;
    private String manual;
    private int reType;
    /**
     * renterId, uid and shareUid are ints, while houseId and idno are Strings.
     */
    private int renterId;
    private int lockExpire;
    private int pooledType;
    private String houseId;
    /**
     * Like the other has-prefixed fields, this is an int with no value checking.
     */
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

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getCurrents() {
        return currents;
    }

    public void setCurrents(String currents) {
        this.currents = currents;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getVoltage1() {
        return voltage1;
    }

    public void setVoltage1(String voltage1) {
        this.voltage1 = voltage1;
    }

    public String getCurrents1() {
        return currents1;
    }

    public void setCurrents1(String currents1) {
        this.currents1 = currents1;
    }

    public String getPower1() {
        return power1;
    }

    public void setPower1(String power1) {
        this.power1 = power1;
    }

    public String getVoltage2() {
        return voltage2;
    }

    public void setVoltage2(String voltage2) {
        this.voltage2 = voltage2;
    }

    public String getCurrents2() {
        return currents2;
    }

    public void setCurrents2(String currents2) {
        this.currents2 = currents2;
    }

    public String getPower2() {
        return power2;
    }

    public void setPower2(String power2) {
        this.power2 = power2;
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

    public int getDiverse1() {
        return diverse1;
    }

    public void setDiverse1(int diverse1) {
        this.diverse1 = diverse1;
    }

    /**
     * The boolean getter uses the is prefix, unlike the get prefix used by every other getter
     * here.
     */
    public boolean isThreeItems() {
        return threeItems;
    }

    public void setThreeItems(boolean threeItems) {
        this.threeItems = threeItems;
    }

    public int getLimitCurrents() {
        return limitCurrents;
    }

    public void setLimitCurrents(int limitCurrents) {
        this.limitCurrents = limitCurrents;
    }

    public int getCurrentsState() {
        return currentsState;
    }

    public void setCurrentsState(int currentsState) {
        this.currentsState = currentsState;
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

    public int getSublevel() {
        return sublevel;
    }

    public void setSublevel(int sublevel) {
        this.sublevel = sublevel;
    }

    public double getUsePooledBattery() {
        return usePooledBattery;
    }

    /**
     * The int argument is widened on assignment. For example, setUsePooledBattery(3) makes
     * getUsePooledBattery return 3.0.
     */
    public void setUsePooledBattery(int usePooledBattery) {
        this.usePooledBattery = usePooledBattery;
    }

    public double getUsePooledPrice() {
        return usePooledPrice;
    }

    /**
     * Widens the same way as setUsePooledBattery: setUsePooledPrice(12) makes getUsePooledPrice
     * return 12.0.
     */
    public void setUsePooledPrice(int usePooledPrice) {
        this.usePooledPrice = usePooledPrice;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public double getUseBattery() {
        return useBattery;
    }

    /**
     * Takes a double, so fractional values such as 1.5 are kept, unlike setUsePooledBattery.
     */
    public void setUseBattery(double useBattery) {
        this.useBattery = useBattery;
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

    public double getStartPayMoney() {
        return startPayMoney;
    }

    /**
     * Accepts any double, including negatives, without validation.
     */
    public void setStartPayMoney(double startPayMoney) {
        this.startPayMoney = startPayMoney;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public int getReType() {
        return reType;
    }

    public void setReType(int reType) {
        this.reType = reType;
    }

    public int getRenterId() {
        return renterId;
    }

    public void setRenterId(int renterId) {
        this.renterId = renterId;
    }

    public int getLockExpire() {
        return lockExpire;
    }

    public void setLockExpire(int lockExpire) {
        this.lockExpire = lockExpire;
    }

    public int getPooledType() {
        return pooledType;
    }

    public void setPooledType(int pooledType) {
        this.pooledType = pooledType;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Stores the reference as given, and a null argument clears the field.
     */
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
