/*
 * Holds the usage and income totals shown at the top of the account page. Tonnage and income, both
 * overall and for the month, are doubles, and the counts of meters, checked-in users and offline
 * meters are ints, each set and read through plain accessors.
 */
package com.belronor.ui.bean;

//账户管理 页面最上边的用水量详细信息
public class WatermeterStatementBean {
	
	/**
	 * Monthly totals are separate fields, not derived from the overall ones, so a caller must set
	 * both.
	 */
	private double useTonnageAmmount; // 总用水量
	private double useTonnageMouthAmmount; // 当月用水量
	private double watermeterIncome; // 总收入
	private double watermeterMonthIncome; // 月收入
	/**
	 * Counts start at 0, so an unset statement shows no meters.
	 */
	private int watermeterAmmount; // 水表总数
	private int checkInUserAmount; // 入住人数
	private int watermeterNetworkStopAmmount; // 断网水表

	public double getUseTonnageAmmount() {
		return useTonnageAmmount;
	}

	public void setUseTonnageAmmount(double useTonnageAmmount) {
		this.useTonnageAmmount = useTonnageAmmount;
	}

	public double getUseTonnageMouthAmmount() {
		return useTonnageMouthAmmount;
	}

	public void setUseTonnageMouthAmmount(double useTonnageMouthAmmount) {
		this.useTonnageMouthAmmount = useTonnageMouthAmmount;
	}

	public double getWatermeterIncome() {
		return watermeterIncome;
	}

	public void setWatermeterIncome(double watermeterIncome) {
		this.watermeterIncome = watermeterIncome;
	}

	public double getWatermeterMonthIncome() {
		return watermeterMonthIncome;
	}

	public void setWatermeterMonthIncome(double watermeterMonthIncome) {
		this.watermeterMonthIncome = watermeterMonthIncome;
	}

	public int getWatermeterAmmount() {
		return watermeterAmmount;
	}

	public void setWatermeterAmmount(int watermeterAmmount) {
		this.watermeterAmmount = watermeterAmmount;
	}

	public int getCheckInUserAmount() {
		return checkInUserAmount;
	}

	public void setCheckInUserAmount(int checkInUserAmount) {
		this.checkInUserAmount = checkInUserAmount;
	}

	public int getWatermeterNetworkStopAmmount() {
		return watermeterNetworkStopAmmount;
	}

	public void setWatermeterNetworkStopAmmount(int watermeterNetworkStopAmmount) {
		this.watermeterNetworkStopAmmount = watermeterNetworkStopAmmount;
	}

	
	

}
