/*
 * Holds one set of summary figures as a mutable bean. There are three int counts
 * (checkInUserAmount, gasmeterAmmount, gasmeterNetworkStopAmmount) and four double amounts, and
 * each is read and written only through its own getter and setter. Nothing is computed, checked or
 * linked between fields, so a field never set reads as 0 or 0.0 and a caller must fill every value
 * it needs.
 */
package com.belronor.ui.bean;

public class GasmeterStatementBean {

    private int checkInUserAmount;

    private int gasmeterAmmount;

    /**
     * gasmeterIncome and gasmeterMonthIncome are independent fields, and no code here derives one
     * from the other, so each must be set separately.
     */
    private double gasmeterIncome;

    private double gasmeterMonthIncome;

    private int gasmeterNetworkStopAmmount;

    /**
     * The two usage amounts are doubles, unlike the int counts above, so a fractional value such
     * as 12.5 is kept. The setters accept any value, negatives included.
     */
    private double useStereAmmount;

    private double useStereMouthAmmount;

    public double getUseStereAmmount() {
        return useStereAmmount;
    }

    public void setUseStereAmmount(double useStereAmmount) {
        this.useStereAmmount = useStereAmmount;
    }

    public double getUseStereMouthAmmount() {
        return useStereMouthAmmount;
    }

    public void setUseStereMouthAmmount(double useStereMouthAmmount) {
        this.useStereMouthAmmount = useStereMouthAmmount;
    }

    public double getGasmeterIncome() {
        return gasmeterIncome;
    }

    public void setGasmeterIncome(double gasmeterIncome) {
        this.gasmeterIncome = gasmeterIncome;
    }

    public double getGasmeterMonthIncome() {
        return gasmeterMonthIncome;
    }

    public void setGasmeterMonthIncome(double gasmeterMonthIncome) {
        this.gasmeterMonthIncome = gasmeterMonthIncome;
    }

    public int getGasmeterAmmount() {
        return gasmeterAmmount;
    }

    public void setGasmeterAmmount(int gasmeterAmmount) {
        this.gasmeterAmmount = gasmeterAmmount;
    }

    public int getCheckInUserAmount() {
        return checkInUserAmount;
    }

    public void setCheckInUserAmount(int checkInUserAmount) {
        this.checkInUserAmount = checkInUserAmount;
    }

    public int getGasmeterNetworkStopAmmount() {
        return gasmeterNetworkStopAmmount;
    }

    public void setGasmeterNetworkStopAmmount(int gasmeterNetworkStopAmmount) {
        this.gasmeterNetworkStopAmmount = gasmeterNetworkStopAmmount;
    }
}
