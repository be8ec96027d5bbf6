package com.belronor.ui.bean;

/**
 * Holds seven statement totals: three int counts and four double amounts. Only getters exist, so
 * the shown code never assigns a field, and each getter returns 0 or 0.0 unless something outside
 * writes the field directly.
 */
public class AmmeterStatementBean {

    private int ammeterAmmount;
    private double ammeterIncome;
    private double ammeterMonthIncome;
    private int ammeterNetworkStopAmmount;
    private int checkInUserAmount;
    private double useBatteryAmmount;
    private double useBatteryMouthAmmount;

    public int getAmmeterAmmount() {
        return ammeterAmmount;
    }

    public double getAmmeterIncome() {
        return ammeterIncome;
    }

    public double getAmmeterMonthIncome() {
        return ammeterMonthIncome;
    }

    public int getAmmeterNetworkStopAmmount() {
        return ammeterNetworkStopAmmount;
    }

    public int getCheckInUserAmount() {
        return checkInUserAmount;
    }

    public double getUseBatteryAmmount() {
        return useBatteryAmmount;
    }

    public double getUseBatteryMouthAmmount() {
        return useBatteryMouthAmmount;
    }
}
