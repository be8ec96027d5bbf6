/*
 * Carries one water meter's state together with its control settings as a mutable JavaBean. These
 * settings are auto on and off, SMS low-balance notice, card payment, the upper-level device and
 * the property staff's contact details. Every field is private and reached only through its own
 * getter and setter, which store and return the value unchanged with no checks. Unset fields keep
 * Java defaults: 0 for ints and doubles, false for the boolean, null for Strings. Compared with
 * WatermeterBean, uid and startPayMoney are Strings here, so values copied between the two need
 * converting.
 */
package com.belronor.ui.bean;

//水表控制BEAN  对水表进行详细说明
public class WatermeterControlBean {

	// 用户uid
	private String uid;
	// 水表是否有管理员
	private int hasAdmin;
	// 设备 id
	private String idno;
	// 地址
	private String title;
	// 水表的所在的village 的Addr;
	private String villageTitle;
	// 厂家
	private String factory;
	// 设备类型
	private String device;
	// 吨数
	private String tonnage;
	/**
	 * diverse has no field note; it is an int, 0 until setDiverse runs.
	 */
	private int diverse;
	// 信号
	private int signals;
	// 开关状态 1 开 0 关
	private int onOffState;
	// 是否是刷卡器状态
	private int hasCharger;
	// 水表异常状态：0正常，1异常
	private int anomalyState;
	// 是否有套外水表
	private int hasPooled;
	// 周期套外用水量
	private double usePooledTonnage;
	// 该表是否需要阶梯结算
	private int hasLadder;
	// 单价
	private String unitPrice;
	// 更新时间
	private int updateTime;
	// 当前时间
	private int nowTime;
	//水费水平等级
	private int sublevel;
    //单双阶梯（1为单阶梯，2为双阶梯）
	private int pattern;
	//阶梯水量
	private double useTonnage;
	//阶梯花费
	private double usePrice;
	//套外费用
	private double usePooledPrice;
    //套外付费
    private double excessPrice;
    //最后更新时间
	private String lastUpdateTime;	
	//最小付费金额
	private String startPayMoney;
	//是否能付费充值
	private int hasChargerPay; 
	//余额不足提醒数值
	private String underBalance;
	

   //余额不足短信通知提醒
	private int autoSmsState;

	//自动关闭状态
	private int autoOffState;
	
	//自动开启状态
	private int autoOnState;

	//是否有刷卡缴费的开关选项
	private boolean hasCardPaySwitch; 

	//房屋id
	private String houseId;

	//上级设备idno
	private String pidno;

	//上级设备类型
	private String pdevice;
	
    /**
     * cardEndTime is a String, not a parsed time type, so whatever format the caller supplies is
     * kept as given.
     */
    private String cardEndTime;
	
	/**
	 * cardno is a String, so leading zeros in a card number, e.g. "0012", survive unchanged.
	 */
	private String cardno;
	
	/**
	 * hasUnify is an int flag, 0 until set, and no value is rejected.
	 */
	private int hasUnify;

    //下限吨数告警
	private int underTonnage;
	//物业真实姓名
	private String realname;
	//物业手机
	private String mobile;
	//物业身份证
	private String idcard;
	//小区id
	private String villageId;

	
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

	/**
	 * Only 1 and 2 are documented for pattern; an unset bean holds 0.
	 */
	public int getPattern() {
		return pattern;
	}

	public void setPattern(int pattern) {
		this.pattern = pattern;
	}

	public int getUnderTonnage() {
		return underTonnage;
	}

	/**
	 * underTonnage is a whole-number int while useTonnage is a double, so comparing them promotes
	 * the int, e.g. 3 becomes 3.0.
	 */
	public void setUnderTonnage(int underTonnage) {
		this.underTonnage = underTonnage;
	}

	public int getAutoOffState() {
		return autoOffState;
	}

	/**
	 * autoOffState and autoOnState are separate ints, so both can be set at once; nothing here
	 * keeps them exclusive.
	 */
	public void setAutoOffState(int autoOffState) {
		this.autoOffState = autoOffState;
	}

	public int getAutoOnState() {
		return autoOnState;
	}

	public void setAutoOnState(int autoOnState) {
		this.autoOnState = autoOnState;
	}

	/**
	 * The accessor names have a lowercase v after get and set, so callers must use getvillageId
	 * and setvillageId exactly.
	 */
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

	/**
	 * uid is a String here, while WatermeterBean keeps it as an int.
	 */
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

	public String getTonnage() {
		return tonnage;
	}

	public void setTonnage(String tonnage) {
		this.tonnage = tonnage;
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

	/**
	 * 1 means open and 0 closed; an unset bean reads as closed.
	 */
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

	public void setExcessPrice(double excessPrice) {
		this.excessPrice = excessPrice;
	}

	
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * startPayMoney is a String here, e.g. "10", whereas WatermeterBean stores it as a double.
	 */
	public String getStartPayMoney() {
		return startPayMoney;
	}

	public void setStartPayMoney(String startPayMoney) {
		this.startPayMoney = startPayMoney;
	}

	/**
	 * hasChargerPay is an int flag while hasCardPaySwitch is a boolean; the two are set
	 * independently.
	 */
	public int getHasChargerPay() {
		return hasChargerPay;
	}

	public void setHasChargerPay(int hasChargerPay) {
		this.hasChargerPay = hasChargerPay;
	}

	public String getUnderBalance() {
		return underBalance;
	}

	/**
	 * underBalance is kept as a String, so comparing it numerically needs parsing first.
	 */
	public void setUnderBalance(String underBalance) {
		this.underBalance = underBalance;
	}

	/**
	 * autoSmsState is an int; nothing links it to underBalance, so each must be set on its own.
	 */
	public int getAutoSmsState() {
		return autoSmsState;
	}

	public void setAutoSmsState(int autoSmsState) {
		this.autoSmsState = autoSmsState;
	}

	/**
	 * As a boolean property its getter takes the is prefix, and the value is false until set.
	 */
	public boolean isHasCardPaySwitch() {
		return hasCardPaySwitch;
	}

	public void setHasCardPaySwitch(boolean hasCardPaySwitch) {
		this.hasCardPaySwitch = hasCardPaySwitch;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	/**
	 * pidno and pdevice are set separately from idno and device and stay null until a caller sets
	 * them.
	 */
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
