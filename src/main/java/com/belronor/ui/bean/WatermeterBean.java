/*
 * Holds one water meter's details as a mutable JavaBean: each private field is read and written
 * through its own getter and setter, which store and return the value as given, with no checks,
 * conversion or derived values. Unset fields keep Java defaults of 0 for numbers and null for
 * Strings, and these defaults carry meaning under the field notes. For example, onOffState 0 reads
 * as closed and anomalyState 0 as normal. Prices and tier stages are Strings while usage and cost
 * amounts are doubles, so a caller must parse before doing arithmetic.
 */
package com.belronor.ui.bean;

//水表BEAN  对水表进行详细说明
public class WatermeterBean {

	// 用户uid
	private int uid;
	// 水表是否有管理员
	private int hasAdmin;
	// 设备 id
	private String idno;
	// 地址
	private String title;
	// 厂家
	private String factory;
	/**
	 * device has no note; it is a free String, null until set, and getDevice returns it unchanged.
	 */
	private String device;
	// 吨数
	private String tonnage;
	//水压
	private double pressure;
	//水费水平等级
	private int sublevel;
	/**
	 * diverse has no documented range; it is an int that stays 0 until setDiverse is called.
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
	//小区名称
	private String villageTitle;
	//单价
	private String unitPrice;
	// 更新时间
	private int updateTime;
	// 当前时间
	private int nowTime;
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
    //授权控制UID
	private int shareUid;
	//授权控制Mobile
	private int shareMobile;
	 //最后更新时间
	private String lastUpdateTime;	
	//第二阶梯价格
	private String unitPrice1;	
	//第三阶梯价格
	private String unitPrice2;	
	//第二阶梯水费等级
	private String stage1;	
	//第三阶梯水费等级
	private String stage2;	
	//最小付费金额
	private double startPayMoney;
	//工作人员类型
	private String staffType;
	//操作手册的提示信息   
	private String manual;
	//是否有改造的提示
	private int pooledType;
	//0没有改造，1有改造
	
	private String houseId;

	//是否有统一缴费
	private int hasUnify;
	
	
	/**
	 * hasAdmin is an int flag rather than a boolean, so values other than 0 and 1 pass through
	 * unchecked.
	 */
	public int getHasAdmin() {
		return hasAdmin;
	}

	public void setHasAdmin(int hasAdmin) {
		this.hasAdmin = hasAdmin;
	}

	public int getUid() {
		return uid;
	}

	/**
	 * uid is an int here but a String in WatermeterControlBean and WatermeterHouseBean, so copying
	 * between these beans needs a conversion, e.g. 1024 to "1024".
	 */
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

	public String getTonnage() {
		return tonnage;
	}

	public void setTonnage(String tonnage) {
		this.tonnage = tonnage;
	}

	public int getSignals() {
		return signals;
	}

	/**
	 * setSignals stores any int; no range is enforced for the signal value.
	 */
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
	 * Per the field note 1 means open and 0 closed, and since an unset int is 0, a fresh bean
	 * reports closed.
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

	/**
	 * 0 means normal, which is also what a bean holds before this setter is called.
	 */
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

	/**
	 * updateTime and nowTime are ints while lastUpdateTime is a String, so the two forms cannot be
	 * compared without conversion.
	 */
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

	/**
	 * unitPrice is a String, unlike the double cost fields, so a price such as "3.5" must be
	 * parsed before it can be multiplied by useTonnage.
	 */
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public double getPressure() {
		return pressure;
	}

	public void setPressure(double pressure) {
		this.pressure = pressure;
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
	 * Only 1 and 2 are documented; a bean whose setPattern was never called holds 0, matching
	 * neither.
	 */
	public void setPattern(int pattern) {
		this.pattern = pattern;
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

	/**
	 * unitPrice1 and unitPrice2 pair with stage1 and stage2 for the second and third tier; all
	 * four are Strings and null until set.
	 */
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
	 * startPayMoney is a double here but a String in WatermeterControlBean, so moving the value
	 * across needs parsing or formatting.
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

	public int getPooledType() {
		return pooledType;
	}

	/**
	 * Per the field notes 0 means no retrofit and 1 means retrofit, so an unset bean reads as no
	 * retrofit.
	 */
	public void setPooledType(int pooledType) {
		this.pooledType = pooledType;
	}

	public String getHouseId() {
		return houseId;
	}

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
