/*
 * Holds a reduced view of one water meter for a house: identity, location, on/off and anomaly
 * state, times, price, tier usage and the property staff's name. Each private field is read and
 * written through a plain getter and setter that keep the value unchanged with no checks. Unlike
 * WatermeterBean it has no admin, signal, charger or share fields, and uid is a String rather than
 * an int.
 */
package com.belronor.ui.bean;

//水表BEAN  对水表进行详细说明
public class WatermeterHouseBean {

	// 用户uid
	private String uid;
	// 设备 id
	private String idno;
	// 地址
	private String title;
	// 水表的所在的village 的Addr;
	private String villageTitle;
	// 厂家
	private String factory;
	/**
	 * device has no note; it is a String kept as given, null until set.
	 */
	private String device;
	// 吨数
	private String tonnage;
	// 开关状态 1 开 0 关
	private int onOffState;
	// 水表异常状态：0正常，1异常
	private int anomalyState;
	// 更新时间
	private int updateTime;
	// 当前时间
	private int nowTime;
	/**
	 * The price stays a String as in the other beans, while the usage and cost amounts below are
	 * doubles.
	 */
	private String unitPrice;
	//水费水平等级
		private int sublevel;
	    //单双阶梯（1为单阶梯，2为双阶梯）
		private int pattern;
		//阶梯水量
		private double useTonnage;
		//阶梯花费
		private double usePrice;
		//套外用量
		private double usePooledTonnage;
	    //套外付费     
		private double excessPrice;
		//套外费用     
		private double usePooledPrice;
		//物业名称
		private String realname;

		
		public String getUid() {
			return uid;
		}

		/**
		 * uid is a String here, while WatermeterBean uses an int, e.g. "42" versus 42.
		 */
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

		public String getTonnage() {
			return tonnage;
		}

		public void setTonnage(String tonnage) {
			this.tonnage = tonnage;
		}

		public int getOnOffState() {
			return onOffState;
		}

		/**
		 * 1 means open and 0 closed, so a bean never set reads as closed.
		 */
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

		public double getUsePooledTonnage() {
			return usePooledTonnage;
		}

		public void setUsePooledTonnage(double usePooledTonnage) {
			this.usePooledTonnage = usePooledTonnage;
		}

		public double getUsePooledPrice() {
			return usePooledPrice;
		}

		public void setUsePooledPrice(double usePooledPrice) {
			this.usePooledPrice = usePooledPrice;
		}

		public int getPattern() {
			return pattern;
		}

		/**
		 * Only 1 and 2 are documented for pattern; an unset bean holds 0.
		 */
		public void setPattern(int pattern) {
			this.pattern = pattern;
		}

		/**
		 * useTonnage, usePrice, usePooledTonnage, excessPrice and usePooledPrice are doubles, as in
		 * WatermeterBean, so a fraction such as 12.8 is kept.
		 */
		public double getUseTonnage() {
			return useTonnage;
		}

		public void setUseTonnage(double useTonnage) {
			this.useTonnage = useTonnage;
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

		/**
		 * excessPrice and usePooledPrice are separate doubles; neither is computed from
		 * usePooledTonnage here, so a caller must set each.
		 */
		public void setExcessPrice(double excessPrice) {
			this.excessPrice = excessPrice;
		}

		public String getRealname() {
			return realname;
		}

		/**
		 * realname is stored as given and is null until set.
		 */
		public void setRealname(String realname) {
			this.realname = realname;
		}

		
}
