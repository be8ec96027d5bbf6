/*
 * Holds a status record: house and room identifiers, a device number and an int on/off state for
 * each meter, per-meter refresh times and excess amounts, billing and occupant details, and two
 * boolean flags. Every field is private and reached only through its getter/setter pair. Setters
 * store values unchecked, so any validation or derived total is the caller's job. Fields start at
 * Java defaults (null, 0, 0.0, false) until set.
 */
package com.belronor.ui.bean;

/**
 * Description:锁的状态
 */

public class LockStatusBean {

    private String houseId;
    private String room;
    private String type;
    /**
     * reType is an int while type is a String; the two are stored separately and this class does
     * not keep them in step.
     */
    private int reType;

    private String watermeterIdno; // 水表设备号
    /**
     * Each meter (watermeter, watermeterOne, gasmeter, ammeter) has an idno String and an int
     * on/off state; the pairs are independent, so a state may be set while its idno is still null.
     */
    private int watermeterOnOffState; // 水表通断状态
    private String watermeterOneIdno; // 第一路水表设备号
    private int watermeterOneOnOffState; // 第一路水表通断状态
    private String gasmeterIdno; // 燃气表设备号
    private int gasmeterOnOffState; // 燃气表通断状态
    private String ammeterIdno; // 电表设备号
    private int ammeterOnOffState; // 电表通断状态

    private int pause;//是否暂停

    private String mobile;// 手机号
    private String realname;// 姓名

    /**
     * sumExcessPrice is not computed from the per-meter excess fields below: after setting
     * ammeterExcessPrice to 3.5 and watermeterExcessPrice to 1.25, it still returns whatever was
     * last set, or 0.0 if never set. As a double, 0.1 + 0.2 gives 0.30000000000000004, so round
     * before display or comparison.
     */
    private double sumExcessPrice;//超支总额

    private String endTime; //可用结束时间
    private int pattern; //计费模式
    /**
     * unitPrice is a String, unlike the double amounts, so arithmetic needs parsing:
     * Double.parseDouble("1.5") gives 1.5, non-numeric text throws NumberFormatException and null
     * throws NullPointerException.
     */
    private String unitPrice; //单价
    /**
     * expire is stored as given; nothing here compares endTime with nowTime to derive it.
     */
    private boolean expire; //是否已经过期
    /**
     * nowTime and the update times are ints, so they hold at most 2147483647.
     */
    private int nowTime; //当前时间
    private int state;


    /**
     * Each meter keeps its own refresh time and excess amount; updating one meter leaves the
     * others untouched.
     */
    private int ammeterUpdateTime;//刷新时间
    private double ammeterExcessPrice;//电超支
    private int watermeterUpdateTime;//刷新时间
    private double watermeterExcessPrice;//水超支
    private int gasmeterUpdateTime;//刷新时间
    private double gasmeterExcessPrice;//气超支
    private int watermeterOneUpdateTime; //第一路刷新时间
    private double watermeterOneExcessPrice;//第一路水超支


    /**
     * request and show are plain flags with no link to the other fields; both read false until
     * set.
     */
    private boolean request;
    private boolean show;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getWatermeterOneIdno() {
        return watermeterOneIdno;
    }

    public void setWatermeterOneIdno(String watermeterOneIdno) {
        this.watermeterOneIdno = watermeterOneIdno;
    }

    public String getWatermeterIdno() {
        return watermeterIdno;
    }

    public void setWatermeterIdno(String watermeterIdno) {
        this.watermeterIdno = watermeterIdno;
    }

    public String getGasmeterIdno() {
        return gasmeterIdno;
    }

    public void setGasmeterIdno(String gasmeterIdno) {
        this.gasmeterIdno = gasmeterIdno;
    }

    public String getAmmeterIdno() {
        return ammeterIdno;
    }

    public void setAmmeterIdno(String ammeterIdno) {
        this.ammeterIdno = ammeterIdno;
    }


    public boolean isRequest() {
        return request;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReType() {
        return reType;
    }

    public void setReType(int reType) {
        this.reType = reType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * isExpire reports only the stored flag, even while endTime is null.
     */
    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public int getPause() {
        return pause;
    }

    /**
     * pause is an int, not a boolean, so any int value is accepted; this class gives no meaning to
     * particular values.
     */
    public void setPause(int pause) {
        this.pause = pause;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getSumExcessPrice() {
        return sumExcessPrice;
    }

    public void setSumExcessPrice(double sumExcessPrice) {
        this.sumExcessPrice = sumExcessPrice;
    }

    public double getAmmeterExcessPrice() {
        return ammeterExcessPrice;
    }

    public void setAmmeterExcessPrice(double ammeterExcessPrice) {
        this.ammeterExcessPrice = ammeterExcessPrice;
    }

    public double getWatermeterExcessPrice() {
        return watermeterExcessPrice;
    }

    public void setWatermeterExcessPrice(double watermeterExcessPrice) {
        this.watermeterExcessPrice = watermeterExcessPrice;
    }

    public double getWatermeterOneExcessPrice() {
        return watermeterOneExcessPrice;
    }

    public void setWatermeterOneExcessPrice(double watermeterOneExcessPrice) {
        this.watermeterOneExcessPrice = watermeterOneExcessPrice;
    }

    public double getGasmeterExcessPrice() {
        return gasmeterExcessPrice;
    }

    public void setGasmeterExcessPrice(double gasmeterExcessPrice) {
        this.gasmeterExcessPrice = gasmeterExcessPrice;
    }

    public int getAmmeterUpdateTime() {
        return ammeterUpdateTime;
    }

    public void setAmmeterUpdateTime(int ammeterUpdateTime) {
        this.ammeterUpdateTime = ammeterUpdateTime;
    }

    public int getWatermeterUpdateTime() {
        return watermeterUpdateTime;
    }

    public void setWatermeterUpdateTime(int watermeterUpdateTime) {
        this.watermeterUpdateTime = watermeterUpdateTime;
    }

    public int getWatermeterOneUpdateTime() {
        return watermeterOneUpdateTime;
    }

    public void setWatermeterOneUpdateTime(int watermeterOneUpdateTime) {
        this.watermeterOneUpdateTime = watermeterOneUpdateTime;
    }

    public int getGasmeterUpdateTime() {
        return gasmeterUpdateTime;
    }

    public void setGasmeterUpdateTime(int gasmeterUpdateTime) {
        this.gasmeterUpdateTime = gasmeterUpdateTime;
    }

    public int getAmmeterOnOffState() {
        return ammeterOnOffState;
    }

    public void setAmmeterOnOffState(int ammeterOnOffState) {
        this.ammeterOnOffState = ammeterOnOffState;
    }

    public int getWatermeterOnOffState() {
        return watermeterOnOffState;
    }

    public void setWatermeterOnOffState(int watermeterOnOffState) {
        this.watermeterOnOffState = watermeterOnOffState;
    }

    public int getWatermeterOneOnOffState() {
        return watermeterOneOnOffState;
    }

    public void setWatermeterOneOnOffState(int watermeterOneOnOffState) {
        this.watermeterOneOnOffState = watermeterOneOnOffState;
    }

    public int getGasmeterOnOffState() {
        return gasmeterOnOffState;
    }

    public void setGasmeterOnOffState(int gasmeterOnOffState) {
        this.gasmeterOnOffState = gasmeterOnOffState;
    }

    public int getNowTime() {
        return nowTime;
    }

    /**
     * setNowTime overwrites the value without touching expire or any update time.
     */
    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }
}
