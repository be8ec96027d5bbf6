/*
 * Holds one meter's record as a flat set of private fields with getters only. It covers ids for
 * the device, house and village, a person's name, mobile and id details, int state flags, readings
 * in plain and 1/2-suffixed variants, and pricing and usage figures. Nothing is computed: each
 * getter returns its field as set, so absent ints read 0, booleans false and strings null. Several
 * numeric-looking values, such as battery, unitPrice, startPayMoney and underBalance, are strings,
 * so callers must parse them and handle null or non-numeric text.
 */
package com.belronor.ui.bean;

public class AmmeterControlBean {

    private int autoOffState;
    private int autoOnState;
    private int autoSmsState;
    private String battery;
    private String cardEndTime;
    private String cardno;
    /**
     * currents, voltage and power each come as three parallel strings (plain, 1 and 2), so any
     * arithmetic on them needs parsing first.
     */
    private String currents;
    private String currents1;
    private String currents2;
    private int currentsState;
    private String device;
    private int diverse;
    private int diverse1;
    private double excessPrice;
    /**
     * Unlike the int has* flags, this one is a boolean, so it reads false rather than 0 when
     * unset.
     */
    private boolean hasCardPaySwitch;
    private int hasCharger;
    private int hasChargerPay;
    private int hasLadder;
    private int hasPooled;
    private int hasUnify;
    private String houseId;
    private String idcard;
    private String idno;
    private String lastUpdateTime;
    private int limitCurrents;
    private String mobile;
    /**
     * nowTime and updateTime are ints while lastUpdateTime is a string, so the two forms cannot be
     * compared without conversion.
     */
    private int nowTime;
    private int onOffState;
    private int pattern;
    private String pdevice;
    private String pidno;
    private String power;
    private String power1;
    private String power2;
    private String realname;
    private int signals;
    private String startPayMoney;
    private int sublevel;
    private boolean threeItems;
    private String title;
    private String underBalance;
    /**
     * underBattery is an int while underBalance is a string, even though both are thresholds read
     * from the same record.
     */
    private int underBattery;
    private String unitPrice;
    private int updateTime;
    /**
     * Usage and price figures are doubles, while unitPrice and excessPrice differ in type (string
     * and double), so callers treat them separately.
     */
    private double useBattery;
    private double usePooledBattery;
    private double usePooledPrice;
    private double usePrice;
    private String villageId;
    private String villageTitle;
    private String voltage;
    private String voltage1;
    private String voltage2;

    public int getAutoOffState() {
        return autoOffState;
    }

    public int getAutoOnState() {
        return autoOnState;
    }

    public int getAutoSmsState() {
        return autoSmsState;
    }

    public String getBattery() {
        return battery;
    }

    public String getCardEndTime() {
        return cardEndTime;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCurrents() {
        return currents;
    }

    public String getCurrents1() {
        return currents1;
    }

    public String getCurrents2() {
        return currents2;
    }

    public int getCurrentsState() {
        return currentsState;
    }

    public String getDevice() {
        return device;
    }

    public int getDiverse() {
        return diverse;
    }

    public int getDiverse1() {
        return diverse1;
    }

    public double getExcessPrice() {
        return excessPrice;
    }

    public boolean isHasCardPaySwitch() {
        return hasCardPaySwitch;
    }

    public int getHasCharger() {
        return hasCharger;
    }

    public int getHasChargerPay() {
        return hasChargerPay;
    }

    public int getHasLadder() {
        return hasLadder;
    }

    public int getHasPooled() {
        return hasPooled;
    }

    public int getHasUnify() {
        return hasUnify;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdno() {
        return idno;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLimitCurrents() {
        return limitCurrents;
    }

    public String getMobile() {
        return mobile;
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

    public String getPdevice() {
        return pdevice;
    }

    public String getPidno() {
        return pidno;
    }

    public String getPower() {
        return power;
    }

    public String getPower1() {
        return power1;
    }

    public String getPower2() {
        return power2;
    }

    public String getRealname() {
        return realname;
    }

    public int getSignals() {
        return signals;
    }

    public String getStartPayMoney() {
        return startPayMoney;
    }

    public int getSublevel() {
        return sublevel;
    }

    public boolean isThreeItems() {
        return threeItems;
    }

    public String getTitle() {
        return title;
    }

    public String getUnderBalance() {
        return underBalance;
    }

    public int getUnderBattery() {
        return underBattery;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public double getUseBattery() {
        return useBattery;
    }

    public double getUsePooledBattery() {
        return usePooledBattery;
    }

    public double getUsePooledPrice() {
        return usePooledPrice;
    }

    public double getUsePrice() {
        return usePrice;
    }

    public String getvillageId() {
        return villageId;
    }

    public String getVillageTitle() {
        return villageTitle;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getVoltage1() {
        return voltage1;
    }

    public String getVoltage2() {
        return voltage2;
    }
}
