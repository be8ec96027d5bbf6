/*
 * Holds a large record as a mutable bean: flat String, int and double fields, one each of the
 * nested beans Arr1Bean to Arr4Bean, a list of city strings and a list of UseArrayBean entries.
 * Every field is read and written only through its own getter and setter, with no computation,
 * validation or link between fields. Nested beans and lists are stored and returned by reference,
 * so a caller that edits a returned object edits this bean too. Fields never set read as null, 0,
 * 0.0 or false.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockControlBean {

    /**
     * houseId and the other id fields below (villageId, buildId, floorId) are Strings, so no
     * numeric form or range is enforced and an empty string is accepted as readily as a real id.
     */
    private String houseId;
    private String room;
    private String address;
    private String realname;
    private String mobile;
    private String idcard;
    private String startTime;
    private String endTime;
    /**
     * reType, duration and pattern are ints with no initializer, so an unset value reads 0 and
     * cannot be told apart from one explicitly set to 0.
     */
    private int reType;
    private int duration;
    /**
     * unitPrice is a double while price further down is a String. The two are separate fields and
     * setting one never changes the other.
     */
    private double unitPrice;
    /**
     * This pattern is independent of the pattern field inside each nested ArrNBean. Setting it
     * here does not reach arr1 to arr4, and they do not reach it.
     */
    private int pattern;
    /**
     * arr1 to arr4 start null. getArr1 to getArr4 return the stored instance itself, so reading a
     * nested value such as getArr1().getTitle() throws NullPointerException until the matching
     * setter has been called.
     */
    private Arr1Bean arr1;
    private Arr2Bean arr2;
    private Arr3Bean arr3;
    private Arr4Bean arr4;
    /**
     * The four card strings are stored as given. No relation between them, such as one being
     * cleared when another is set, is kept here.
     */
    private String authorizedcard;
    private String setHouseCard;
    private String clearHouseCard;
    private String setPassCard;
    private String villageId;
    private String buildId;
    private String floorId;
    /**
     * Each title is stored apart from its id (roomTitle beside houseId and room, villageTitle
     * beside villageId, and so on). Changing an id leaves its title as it was, so both must be set
     * together to stay consistent.
     */
    private String roomTitle;
    private String villageTitle;
    private String buildTitle;
    private String floorTitle;
    /**
     * underDays and underMinutes are Strings here, while LockSettingBean holds underDays as an
     * int. Moving a value between the two needs an explicit parse or format by the caller.
     */
    private String underDays;
    private String underMinutes;
    /**
     * autoSmsState and outageState are ints. No set of allowed values is checked, so any int,
     * negatives included, is stored.
     */
    private int autoSmsState;
    private int outageState;
    /**
     * leastDuration is a String even though duration above is an int, so the two cannot be
     * compared without converting one of them.
     */
    private String leastDuration;
    /**
     * longitude and latitude are kept as text, so whatever digits the caller supplies are kept
     * unchanged, and nothing checks that they form a valid coordinate.
     */
    private String longitude;
    private String latitude;
    private String price;
    private int pause;
    private String contents;
    private String phone;
    private String type;
    /**
     * nowTime is an int, so it cannot hold a value above 2147483647. A larger number must be
     * narrowed by the caller before setNowTime, since the parameter is an int.
     */
    private int nowTime;
    /**
     * The money fields are doubles, so binary rounding applies. For example, adding 0.1 and 0.2
     * gives 0.30000000000000004, and a sum built from these values may need rounding before
     * display.
     */
    private double startPayMoney;
    private double sumExcessPrice;
    private double useUnifyPrice;
    private String staffType;
    /**
     * city and useArray start null, not empty. A caller that iterates them must check for null
     * first.
     */
    private List<String> city;
    private List<UseArrayBean> useArray;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getReType() {
        return reType;
    }

    public void setReType(int reType) {
        this.reType = reType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * city list.
     */
    public List<String> getCity() {
        return city;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list also show up
     * through getCity.
     */
    public void setCity(List<String> city) {
        this.city = city;
    }

    /**
     * Returns the same Arr1Bean that was set. Editing it changes this bean's data without another
     * call to setArr1.
     */
    public Arr1Bean getArr1() {
        return arr1;
    }

    public void setArr1(Arr1Bean arr1) {
        this.arr1 = arr1;
    }

    public Arr2Bean getArr2() {
        return arr2;
    }

    public void setArr2(Arr2Bean arr2) {
        this.arr2 = arr2;
    }

    public Arr3Bean getArr3() {
        return arr3;
    }

    public void setArr3(Arr3Bean arr3) {
        this.arr3 = arr3;
    }

    public Arr4Bean getArr4() {
        return arr4;
    }

    public void setArr4(Arr4Bean arr4) {
        this.arr4 = arr4;
    }

    public String getAuthorizedcard() {
        return authorizedcard;
    }

    public void setAuthorizedcard(String authorizedcard) {
        this.authorizedcard = authorizedcard;
    }

    public String getSetHouseCard() {
        return setHouseCard;
    }

    public void setSetHouseCard(String setHouseCard) {
        this.setHouseCard = setHouseCard;
    }

    public String getClearHouseCard() {
        return clearHouseCard;
    }

    public void setClearHouseCard(String clearHouseCard) {
        this.clearHouseCard = clearHouseCard;
    }

    public String getSetPassCard() {
        return setPassCard;
    }

    public void setSetPassCard(String setPassCard) {
        this.setPassCard = setPassCard;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getVillageTitle() {
        return villageTitle;
    }

    public void setVillageTitle(String villageTitle) {
        this.villageTitle = villageTitle;
    }

    public String getBuildTitle() {
        return buildTitle;
    }

    public void setBuildTitle(String buildTitle) {
        this.buildTitle = buildTitle;
    }

    public String getFloorTitle() {
        return floorTitle;
    }

    public void setFloorTitle(String floorTitle) {
        this.floorTitle = floorTitle;
    }


    public String getUnderDays() {
        return underDays;
    }

    public void setUnderDays(String underDays) {
        this.underDays = underDays;
    }

    public String getUnderMinutes() {
        return underMinutes;
    }

    public void setUnderMinutes(String underMinutes) {
        this.underMinutes = underMinutes;
    }

    public int getAutoSmsState() {
        return autoSmsState;
    }

    public void setAutoSmsState(int autoSmsState) {
        this.autoSmsState = autoSmsState;
    }

    public int getOutageState() {
        return outageState;
    }

    public void setOutageState(int outageState) {
        this.outageState = outageState;
    }

    /**
     * Like getCity, this returns the stored list. Any change to it or to its UseArrayBean elements
     * is visible through this bean.
     */
    public List<UseArrayBean> getUseArray() {
        return useArray;
    }

    /**
     * Stores the given list reference as is. Passing null puts the field back to its initial
     * state.
     */
    public void setUseArray(List<UseArrayBean> useArray) {
        this.useArray = useArray;
    }

    public String getLeastDuration() {
        return leastDuration;
    }

    public void setLeastDuration(String leastDuration) {
        this.leastDuration = leastDuration;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPause() {
        return pause;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public double getStartPayMoney() {
        return startPayMoney;
    }

    public void setStartPayMoney(double startPayMoney) {
        this.startPayMoney = startPayMoney;
    }

    public double getSumExcessPrice() {
        return sumExcessPrice;
    }

    public void setSumExcessPrice(double sumExcessPrice) {
        this.sumExcessPrice = sumExcessPrice;
    }

    public double getUseUnifyPrice() {
        return useUnifyPrice;
    }

    public void setUseUnifyPrice(double useUnifyPrice) {
        this.useUnifyPrice = useUnifyPrice;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    /**
     * Static nested bean, so it can be created without a LockControlBean instance. Its fields
     * mirror those of Arr2Bean to Arr4Bean, except that the quantity fields are named battery,
     * useBattery and usePooledBattery.
     */
    public static class Arr1Bean {

        private int pattern;
        /**
         * updateTime is an int, while lastUpdateTime is a String. They are separate fields and
         * neither is derived from the other.
         */
        private int updateTime;
        /**
         * excessPrice is a double, like the usage prices, so a value such as 1.5 is kept.
         */
        private double excessPrice;
        /**
         * battery is a String, but useBattery and usePooledBattery are doubles, so the three hold
         * values of different types even though their names match.
         */
        private String battery;
        private int diverse;
        private int onOffState;
        private String title;
        private int sublevel;
        private String signals;
        private String device;
        private String idno;
        private double usePooledBattery;
        private double useBattery;
        private double usePooledPrice;
        private double usePrice;
        private String lastUpdateTime;
        /**
         * hasBind starts false. Because its getter is isHasBind, bean-style property lookup sees
         * the property name as hasBind.
         */
        private boolean hasBind;

        public double getExcessPrice() {
            return excessPrice;
        }

        public void setExcessPrice(double excessPrice) {
            this.excessPrice = excessPrice;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public double getUsePooledBattery() {
            return usePooledBattery;
        }

        /**
         * The parameter is named pooledBattery rather than after the field, but the value is still
         * stored in usePooledBattery.
         */
        public void setUsePooledBattery(double pooledBattery) {
            this.usePooledBattery = pooledBattery;
        }

        public double getUsePooledPrice() {
            return usePooledPrice;
        }

        public void setUsePooledPrice(double pooledPrice) {
            this.usePooledPrice = pooledPrice;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public double getUseBattery() {
            return useBattery;
        }

        /**
         * Inside this method the parameter battery hides the String field battery. The assignment
         * writes only to useBattery, so the String battery field keeps its old value.
         */
        public void setUseBattery(double battery) {
            this.useBattery = battery;
        }

        public double getUsePrice() {
            return usePrice;
        }

        /**
         * The parameter name matches LockControlBean's price field, but Arr1Bean is static and has
         * no price field of its own, so only usePrice is written.
         */
        public void setUsePrice(double price) {
            this.usePrice = price;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Static nested bean with the same field names and types as Arr3Bean. It uses tonnage,
     * useTonnage and usePooledTonnage where Arr1Bean uses its battery fields.
     */
    public static class Arr2Bean {

        private int pattern;
        private int updateTime;
        private double excessPrice;
        private int diverse;
        private int onOffState;
        private String title;
        private int sublevel;
        /**
         * tonnage is text, while useTonnage and usePooledTonnage are doubles. No conversion
         * between them happens here.
         */
        private String tonnage;
        private String signals;
        private String device;
        private String idno;
        private double usePooledTonnage;
        private double useTonnage;
        private double usePooledPrice;
        private double usePrice;
        private String lastUpdateTime;
        /**
         * hasBind defaults to false, as in the other nested beans, and is exposed through
         * isHasBind.
         */
        private boolean hasBind;

        public double getExcessPrice() {
            return excessPrice;
        }

        public void setExcessPrice(double excessPrice) {
            this.excessPrice = excessPrice;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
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

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Has exactly the fields of Arr2Bean, yet it is a separate class, so an Arr2Bean cannot be
     * passed where an Arr3Bean is expected. Copying between them has to go field by field.
     */
    public static class Arr3Bean {

        private int pattern;
        private int updateTime;
        private double excessPrice;
        private int diverse;
        private int onOffState;
        private String title;
        private int sublevel;
        private String tonnage;
        private String signals;
        private String device;
        private String idno;
        private double usePooledTonnage;
        private double useTonnage;
        private double usePooledPrice;
        private double usePrice;
        private String lastUpdateTime;
        /**
         * Starts false until setHasBind(true) is called. A freshly created Arr3Bean therefore
         * always reports not bound.
         */
        private boolean hasBind;

        public double getExcessPrice() {
            return excessPrice;
        }

        public void setExcessPrice(double excessPrice) {
            this.excessPrice = excessPrice;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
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

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Static nested bean shaped like the other three. Its quantity fields are stere, useStere and
     * usePooledStere.
     */
    public static class Arr4Bean {

        private int pattern;
        private int updateTime;
        private double excessPrice;
        private int diverse;
        private int onOffState;
        private String title;
        private int sublevel;
        /**
         * stere is a String, while useStere and usePooledStere are doubles, so the values need
         * explicit conversion to be compared.
         */
        private String stere;
        private String signals;
        private String device;
        private String idno;
        private double usePooledStere;
        private double useStere;
        private double usePooledPrice;
        private double usePrice;
        private String lastUpdateTime;
        /**
         * hasBind defaults to false and, as in the sibling beans, is read through isHasBind.
         */
        private boolean hasBind;

        public double getExcessPrice() {
            return excessPrice;
        }

        public void setExcessPrice(double excessPrice) {
            this.excessPrice = excessPrice;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getStere() {
            return stere;
        }

        public void setStere(String stere) {
            this.stere = stere;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public double getUsePooledStere() {
            return usePooledStere;
        }

        public void setUsePooledStere(double usePooledStere) {
            this.usePooledStere = usePooledStere;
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

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public double getUseStere() {
            return useStere;
        }

        public void setUseStere(double useStere) {
            this.useStere = useStere;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(double usePrice) {
            this.usePrice = usePrice;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Element type of LockControlBean's useArray list. Its realname, mobile, startTime and endTime
     * are separate from the outer fields of the same names, and setting one never changes the
     * other.
     */
    public static class UseArrayBean {

        private String renterId;
        private String mobile;
        private String realname;
        private String startTime;
        private String endTime;
        /**
         * state is an int, so 0 is what an entry reads when state was never set. utype is a free
         * String with no allowed values checked.
         */
        private int state;
        private String utype;

        public String getRenterId() {
            return renterId;
        }

        public void setRenterId(String renterId) {
            this.renterId = renterId;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }
    }
}
