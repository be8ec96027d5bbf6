/*
 * Holds one record built from an outer object plus four nested groups, arr1 to arr4, each a static
 * nested bean held by reference. Every field in the outer and nested classes has a getter and a
 * setter with no logic: setters store their argument without checks and getters return it as
 * stored. The nested classes repeat a common set of fields and differ in one quantity: Arr1Bean
 * carries battery amounts, Arr2Bean and Arr3Bean tonnage, and Arr4Bean stere. No method reads one
 * field to set another, so totals and per-group values stay consistent only if callers keep them
 * so.
 */
package com.belronor.ui.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves arr1 to arr4, houseId, room
 * and type null and every number at 0 until a setter runs.
 */
public class UnifyBean {
    /**
     * Each group starts null, so getArr1 to getArr4 return null until set, and a caller must check
     * before reading a nested field or a NullPointerException follows.
     */
    private Arr1Bean arr1;
    private Arr2Bean arr2;
    private Arr3Bean arr3;
    private Arr4Bean arr4;
    private String houseId;
    /**
     * An int, so it holds at most 2147483647; nothing here compares it with nowTime or updates
     * either one.
     */
    private int lockExpire;
    /**
     * Stored as given; no code here reads the clock to fill it.
     */
    private int nowTime;
    /**
     * Independent of the pattern field in each nested group; setting one changes no other.
     */
    private int pattern;
    /**
     * An int with no range check; no code here branches on its value.
     */
    private int reType;
    /**
     * renterId is an int while houseId and room are Strings, so an id arriving as text must be
     * parsed before setRenterId.
     */
    private int renterId;
    private String room;
    /**
     * Amounts here are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and comparisons need a tolerance or rounding for display.
     */
    private double startPayMoney;
    /**
     * Stored on its own; nothing here derives it from the excessPrice fields of arr1 to arr4, so
     * with group values 1.5 and 2.0 it holds 3.5 only if a caller sets that.
     */
    private double sumExcessPrice;
    /**
     * A free String with no check, unlike the int reType and pattern.
     */
    private String type;
    /**
     * Kept separately from the usePrice of each group; setUseUnifyPrice updates only this field.
     */
    private double useUnifyPrice;

    public Arr1Bean getArr1() {
        return arr1;
    }

    /**
     * Stores the caller's object itself, not a copy, so later changes made through that reference
     * show through getArr1; the same holds for setArr2 to setArr4.
     */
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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getLockExpire() {
        return lockExpire;
    }

    public void setLockExpire(int lockExpire) {
        this.lockExpire = lockExpire;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getReType() {
        return reType;
    }

    public void setReType(int reType) {
        this.reType = reType;
    }

    public int getRenterId() {
        return renterId;
    }

    public void setRenterId(int renterId) {
        this.renterId = renterId;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUseUnifyPrice() {
        return useUnifyPrice;
    }

    public void setUseUnifyPrice(double useUnifyPrice) {
        this.useUnifyPrice = useUnifyPrice;
    }

    /**
     * Static, so it holds no link to a UnifyBean and can be built on its own as new
     * UnifyBean.Arr1Bean(); with no declared constructor its strings start null, its numbers 0 and
     * hasBind false.
     */
    public static class Arr1Bean {

        /**
         * Kept as a String beside the doubles useBattery and usePooledBattery; nothing here parses
         * it or keeps the two forms in step.
         */
        private String battery;
        private String device;
        /**
         * An int with no range check; the same field appears in every group.
         */
        private int diverse;
        /**
         * A double in every nested group, like the use prices, so a fractional amount is kept.
         */
        private double excessPrice;
        /**
         * Read through isHasBind and starts false; setHasBind may change it either way.
         */
        private boolean hasBind;
        private String idno;
        /**
         * An int rather than a boolean, so any int is accepted; nothing here limits it to two
         * values.
         */
        private int onOffState;
        private int pattern;
        /**
         * A String, so its value is carried as text and any numeric use needs parsing by the
         * caller.
         */
        private String signals;

        private int sublevel;
        private String title;
        /**
         * An int, so it holds at most 2147483647 and a larger value cannot be stored here; it
         * changes only through setUpdateTime.
         */
        private int updateTime;
        private double useBattery;
        /**
         * Pooled and plain amounts are separate doubles; no method here adds them, so a total such
         * as useBattery 1.2 plus usePooledBattery 0.8 giving 2.0 is left to the caller.
         */
        private double usePooledBattery;
        private double usePooledPrice;
        private double usePrice;

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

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

        public int getOnOffState() {
            return onOffState;
        }

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public double getUseBattery() {
            return useBattery;
        }

        public void setUseBattery(double useBattery) {
            this.useBattery = useBattery;
        }

        public double getUsePooledBattery() {
            return usePooledBattery;
        }

        public void setUsePooledBattery(double usePooledBattery) {
            this.usePooledBattery = usePooledBattery;
        }

        public double getUsePooledPrice() {
            return usePooledPrice;
        }

        public void setUsePooledPrice(double usePooledPrice) {
            this.usePooledPrice = usePooledPrice;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(double usePrice) {
            this.usePrice = usePrice;
        }
    }

    /**
     * Shares the common fields of Arr1Bean but carries tonnage in place of battery. As a separate
     * class with no common supertype, a change to a shared field must be repeated in each group
     * class.
     */
    public static class Arr2Bean {

        private String device;
        private int diverse;
        private double excessPrice;
        private boolean hasBind;
        private String idno;
        private int onOffState;
        private int pattern;
        private String signals;
        private int sublevel;
        private String title;
        /**
         * Kept as a String while useTonnage and usePooledTonnage are doubles; nothing here
         * converts between them, so null or non-numeric text passes through unchanged.
         */
        private String tonnage;
        private int updateTime;
        private double usePooledPrice;
        /**
         * usePooledTonnage and useTonnage are independent doubles: values such as 3.0 and 1.5 stay
         * as set, and no method here combines them.
         */
        private double usePooledTonnage;
        private double usePrice;
        private double useTonnage;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

        public double getExcessPrice() {
            return excessPrice;
        }

        /**
         * Stores the value as given, including a negative one; no setter in these groups checks
         * sign or range.
         */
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

        public int getOnOffState() {
            return onOffState;
        }

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTonnage() {
            return tonnage;
        }

        public void setTonnage(String tonnage) {
            this.tonnage = tonnage;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public double getUsePooledPrice() {
            return usePooledPrice;
        }

        public void setUsePooledPrice(double usePooledPrice) {
            this.usePooledPrice = usePooledPrice;
        }

        public double getUsePooledTonnage() {
            return usePooledTonnage;
        }

        public void setUsePooledTonnage(double usePooledTonnage) {
            this.usePooledTonnage = usePooledTonnage;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(double usePrice) {
            this.usePrice = usePrice;
        }

        public double getUseTonnage() {
            return useTonnage;
        }

        public void setUseTonnage(double useTonnage) {
            this.useTonnage = useTonnage;
        }
    }

    /**
     * Has exactly the same fields and accessors as Arr2Bean, yet the two are distinct types: an
     * Arr2Bean cannot be passed where an Arr3Bean is expected, and edits to one class do not carry
     * over to the other.
     */
    public static class Arr3Bean {

        private String device;
        private int diverse;
        private double excessPrice;
        private boolean hasBind;
        private String idno;
        private int onOffState;
        private int pattern;
        private String signals;
        private int sublevel;
        private String title;
        /**
         * A text form kept apart from the double use amounts below, as in Arr2Bean.
         */
        private String tonnage;
        /**
         * An int, so at most 2147483647, as in the other groups.
         */
        private int updateTime;
        private double usePooledPrice;
        private double usePooledTonnage;
        private double usePrice;
        private double useTonnage;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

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

        public int getOnOffState() {
            return onOffState;
        }

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTonnage() {
            return tonnage;
        }

        public void setTonnage(String tonnage) {
            this.tonnage = tonnage;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public double getUsePooledPrice() {
            return usePooledPrice;
        }

        public void setUsePooledPrice(double usePooledPrice) {
            this.usePooledPrice = usePooledPrice;
        }

        public double getUsePooledTonnage() {
            return usePooledTonnage;
        }

        public void setUsePooledTonnage(double usePooledTonnage) {
            this.usePooledTonnage = usePooledTonnage;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(double usePrice) {
            this.usePrice = usePrice;
        }

        public double getUseTonnage() {
            return useTonnage;
        }

        public void setUseTonnage(double useTonnage) {
            this.useTonnage = useTonnage;
        }
    }

    /**
     * Follows the same pattern with stere amounts instead of battery or tonnage; the static nested
     * form lets it be created and filled without any UnifyBean instance.
     */
    public static class Arr4Bean {

        private String device;
        private int diverse;
        private double excessPrice;
        private boolean hasBind;
        private String idno;
        private int onOffState;
        private int pattern;
        private String signals;
        /**
         * A String beside the doubles useStere and usePooledStere; nothing here parses it, so even
         * a numeric string stays text until the caller converts it.
         */
        private String stere;
        private int sublevel;
        private String title;
        private int updateTime;
        private double usePooledPrice;
        /**
         * Separate from useStere: with usePooledStere 0.4 and useStere 1.6 the bean holds both as
         * set and reports no 2.0 total.
         */
        private double usePooledStere;
        /**
         * Set independently of the outer useUnifyPrice and sumExcessPrice; changing it here does
         * not change those fields.
         */
        private double usePrice;
        private double useStere;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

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

        public int getOnOffState() {
            return onOffState;
        }

        public void setOnOffState(int onOffState) {
            this.onOffState = onOffState;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public String getSignals() {
            return signals;
        }

        public void setSignals(String signals) {
            this.signals = signals;
        }

        public String getStere() {
            return stere;
        }

        public void setStere(String stere) {
            this.stere = stere;
        }

        public int getSublevel() {
            return sublevel;
        }

        public void setSublevel(int sublevel) {
            this.sublevel = sublevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public double getUsePooledPrice() {
            return usePooledPrice;
        }

        public void setUsePooledPrice(double usePooledPrice) {
            this.usePooledPrice = usePooledPrice;
        }

        public double getUsePooledStere() {
            return usePooledStere;
        }

        public void setUsePooledStere(double usePooledStere) {
            this.usePooledStere = usePooledStere;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(double usePrice) {
            this.usePrice = usePrice;
        }

        /**
         * Returns the stored double as is, or 0.0 if setUseStere was never called.
         */
        public double getUseStere() {
            return useStere;
        }

        /**
         * Accepts any double, including NaN or infinity, since nothing here validates it.
         */
        public void setUseStere(double useStere) {
            this.useStere = useStere;
        }
    }
}
