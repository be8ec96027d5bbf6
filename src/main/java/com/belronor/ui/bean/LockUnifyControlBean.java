/*
 * Models a unified-charge record: outer fields give identity, pattern, time and money totals, and
 * four nested static beans (Arr1Bean to Arr4Bean) each carry one device's readings and prices.
 * Arr1Bean adds battery fields, Arr2Bean and Arr3Bean tonnage fields, and Arr4Bean stere fields;
 * their remaining fields match in name and type. The outer bean holds the nested beans by
 * reference and computes nothing from them, so its totals and each nested excessPrice are set
 * separately. All setters store values as given.
 */
package com.belronor.ui.bean;

/**
 * 统一收费
 */

public class LockUnifyControlBean {

    /**
     * arr1 to arr4 are null until set, each independently, so a caller must check before calling,
     * say, getArr2().getExcessPrice(), or a NullPointerException follows.
     */
    private Arr1Bean arr1;
    private Arr2Bean arr2;
    private Arr3Bean arr3;
    private Arr4Bean arr4;
    private String houseId;
    /**
     * nowTime is an int, so it holds at most 2147483647; the nested updateTime fields are separate
     * and not compared with it here.
     */
    private int nowTime;
    /**
     * This pattern is the record's own; each nested bean has its own pattern that is not kept
     * equal to it.
     */
    private int pattern;
    private String room;
    /**
     * startPayMoney, sumExcessPrice and useUnifyPrice are independent doubles; for example, arr1
     * excessPrice 12.75 and arr2 excessPrice 3.25 do not make sumExcessPrice 16.0 unless a caller
     * sets it.
     */
    private double startPayMoney;
    private double sumExcessPrice;
    private String type;
    /**
     * When comparing useUnifyPrice with startPayMoney, allow for rounding, since 0.1 + 0.2 != 0.3
     * in double arithmetic.
     */
    private double useUnifyPrice;
    /**
     * villageId is an int while houseId and room are Strings; none is validated.
     */
    private int villageId;
    /**
     * autoUnifySmsState is an int stored as given; this class fixes no values for it.
     */
    private int autoUnifySmsState;//自动提示的发送状态

    /**
     * underBalance is an int with no meaning fixed by this class; any value, negative included, is
     * stored.
     */
    private int underBalance;

    public int getUnderBalance() {
        return underBalance;
    }

    public void setUnderBalance(int underBalance) {
        this.underBalance = underBalance;
    }

    public int getAutoUnifySmsState() {
        return autoUnifySmsState;
    }

    public void setAutoUnifySmsState(int autoUnifySmsState) {
        this.autoUnifySmsState = autoUnifySmsState;
    }

    public Arr1Bean getArr1() {
        return arr1;
    }

    /**
     * setArr1 keeps the reference passed in, so later changes made through that reference, or
     * through getArr1, show in this bean; passing null clears it.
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

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    /**
     * Arr1Bean holds battery readings: battery is a String while useBattery and usePooledBattery
     * are doubles, so comparing them needs Double.parseDouble, which throws NumberFormatException
     * on non-numeric text and NullPointerException on null. As a static nested class it can be
     * created with new LockUnifyControlBean.Arr1Bean() without an outer instance.
     */
    public static class Arr1Bean {

        /**
         * battery is null until set; check it before parsing.
         */
        private String battery;
        private String device;
        /**
         * diverse and sublevel are ints stored as given; no range is enforced.
         */
        private int diverse;
        /**
         * excessPrice is a double, like the outer sumExcessPrice, so 12.75 is kept as it is.
         */
        private double excessPrice;
        /**
         * hasBind starts false until set.
         */
        private boolean hasBind;
        private String idno;
        private int onOffState;
        /**
         * This pattern is the device's own and is not kept equal to the outer pattern field.
         */
        private int pattern;
        /**
         * signals is a String, so any numeric use needs parsing by the caller.
         */
        private String signals;
        private int sublevel;
        private String title;
        /**
         * updateTime is per device and separate from the outer nowTime; as an int it cannot hold
         * values above 2147483647.
         */
        private int updateTime;
        /**
         * useBattery and usePooledBattery are doubles kept apart; neither is summed into the
         * other.
         */
        private double useBattery;
        private double usePooledBattery;
        /**
         * usePrice and usePooledPrice are separate doubles; neither is derived from useBattery,
         * usePooledBattery or excessPrice.
         */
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

        /**
         * isHasBind reads the hasBind flag; under JavaBeans naming the property is hasBind, so
         * renaming this getter changes the property name seen by bean introspection.
         */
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
     * Arr2Bean drops Arr1Bean's battery fields and adds tonnage fields: tonnage is a String, while
     * useTonnage and usePooledTonnage are doubles, so Double.parseDouble("4.5") giving 4.5 is
     * needed for arithmetic with them.
     */
    public static class Arr2Bean {

        private String device;
        private int diverse;
        /**
         * Like Arr1Bean, excessPrice is a double, so a fraction is kept.
         */
        private double excessPrice;
        private boolean hasBind;
        /**
         * idno and device are Strings stored as given; nothing checks that they are non-null or
         * that they match.
         */
        private String idno;
        /**
         * onOffState is an int with no fixed meaning here; any value is stored as given.
         */
        private int onOffState;
        private int pattern;
        private String signals;
        private int sublevel;
        private String title;
        /**
         * tonnage stays null until set and may hold text that does not parse, so parse it
         * defensively.
         */
        private String tonnage;
        private int updateTime;
        /**
         * usePooledPrice and usePrice are not computed from usePooledTonnage or useTonnage; a
         * caller sets each one.
         */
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

        /**
         * isHasBind returns false until setHasBind(true) is called.
         */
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
     * Arr3Bean mirrors Arr2Bean field for field, including the double excessPrice and the String
     * tonnage.
     */
    public static class Arr3Bean {

        private String device;
        private int diverse;
        /**
         * Arr3Bean values are stored apart from Arr2Bean's; setting one's excessPrice leaves the
         * other's unchanged, and neither feeds sumExcessPrice.
         */
        private double excessPrice;
        private boolean hasBind;
        private String idno;
        private int onOffState;
        /**
         * Arr3Bean's pattern, diverse and sublevel are ints stored unchecked and independent of
         * Arr2Bean's.
         */
        private int pattern;
        private String signals;
        private int sublevel;
        private String title;
        private String tonnage;
        /**
         * updateTime here belongs to this device and may differ from Arr2Bean's and from nowTime.
         */
        private int updateTime;
        private double usePooledPrice;
        private double usePooledTonnage;
        private double usePrice;
        /**
         * A caller adding this useTonnage to Arr2Bean's should round the result, since for example
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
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
     * Arr4Bean replaces the tonnage fields with stere fields: stere is a String, while useStere
     * and usePooledStere are doubles; converting stere, as Double.parseDouble("2.5") gives 2.5,
     * throws NumberFormatException on non-numeric text.
     */
    public static class Arr4Bean {

        private String device;
        private int diverse;
        /**
         * excessPrice is a double, so it keeps fractional amounts, the same as in the other nested
         * beans.
         */
        private double excessPrice;
        private boolean hasBind;
        private String idno;
        /**
         * onOffState here belongs to this device alone; the outer bean keeps no combined state.
         */
        private int onOffState;
        private int pattern;
        private String signals;
        /**
         * stere is null until set, so check it before parsing, or a NullPointerException follows.
         */
        private String stere;
        private int sublevel;
        private String title;
        /**
         * updateTime is an int, so any int is accepted, negatives included.
         */
        private int updateTime;
        private double usePooledPrice;
        /**
         * usePooledStere and useStere are held apart from usePrice and usePooledPrice; none is
         * derived here.
         */
        private double usePooledStere;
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

        /**
         * setUsePooledPrice stores the value as given, negative included.
         */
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

        public double getUseStere() {
            return useStere;
        }

        /**
         * setUseStere leaves the related prices unchanged; they must be set on their own.
         */
        public void setUseStere(double useStere) {
            this.useStere = useStere;
        }
    }
}
