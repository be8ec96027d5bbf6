/*
 * Carries a statement's figures, two int counts and two double amounts, as a plain mutable holder:
 * each setter stores its argument as given and each getter returns it, with no checks and nothing
 * derived.
 */
package com.belronor.ui.bean;

/**
 * Description:锁的对账单
 */

public class LockStatementBean {

    private int houseAmmount; // 房间数
    private int checkInUserAmount;//入住用户数
    /**
     * houseIncome and houseMonthIncome are set independently; neither is computed from the other,
     * and both read 0.0 until set.
     */
    private double houseIncome; // 收入
    private double houseMonthIncome; // 月收入

    public int getHouseAmmount() {
        return houseAmmount;
    }

    public void setHouseAmmount(int houseAmmount) {
        this.houseAmmount = houseAmmount;
    }

    public int getCheckInUserAmount() {
        return checkInUserAmount;
    }

    public void setCheckInUserAmount(int checkInUserAmount) {
        this.checkInUserAmount = checkInUserAmount;
    }

    public double getHouseIncome() {
        return houseIncome;
    }

    public void setHouseIncome(double houseIncome) {
        this.houseIncome = houseIncome;
    }

    public double getHouseMonthIncome() {
        return houseMonthIncome;
    }

    public void setHouseMonthIncome(double houseMonthIncome) {
        this.houseMonthIncome = houseMonthIncome;
    }
}
