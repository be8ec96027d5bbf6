/*
 * Pairs a day with the water used that day, both as Strings stored and returned unchanged.
 */
package com.belronor.ui.bean;

//用水量
public class WatermeterUselogBean {
	//日期
	private String days;
	//用水量
	private String tonnage;
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public String getTonnage() {
		return tonnage;
	}
	public void setTonnage(String tonnage) {
		this.tonnage = tonnage;
	}
	
}
