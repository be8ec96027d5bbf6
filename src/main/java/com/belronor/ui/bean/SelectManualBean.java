/*
 * Holds one selectable entry as plain mutable fields with no logic: every field has a getter
 * (isCheckd for the boolean) and a setter. Each setter stores its argument without checks and each
 * getter returns it as stored. No constructor is declared, so the implicit no-argument one is used
 * and, until a setter runs, the strings are null, the numbers 0 and checkd false. Battery, tonnage
 * and stere amounts sit side by side as plain and pooled pairs in one flat object, and nothing
 * here ties one field to another.
 */
package com.belronor.ui.bean;

public class SelectManualBean {
    /**
     * Read through isCheckd, the is-prefixed form JavaBeans allows for a boolean, and starts
     * false; setCheckd may flip it either way any number of times.
     */
    private boolean checkd;
    private String device;
    /**
     * A double like the prices below, so a fractional amount such as 2.9 is kept.
     */
    private double excessPrice;
    /**
     * An int rather than a boolean, so any int value may be stored; no code here gives its values
     * a meaning, and a fresh bean holds 0.
     */
    private int hasUnify;
    private String idno;
    private int pattern;
    private int sublevel;
    private String title;
    private String uid;
    /**
     * From here to useTonnage the amounts are doubles stored exactly as given. No code here adds a
     * pooled amount to its plain counterpart, so a total such as usePrice 2.5 plus usePooledPrice
     * 1.0 giving 3.5 has to be computed by the caller.
     */
    private double useBattery;
    private double usePooledBattery;
    private double usePooledPrice;
    private double usePooledStere;
    private double usePooledTonnage;
    private double usePrice;
    private double useStere;
    private double useTonnage;
    private String villageTitle;

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public double getExcessPrice() {
        return excessPrice;
    }

    public void setExcessPrice(double excessPrice) {
        this.excessPrice = excessPrice;
    }

    public int getHasUnify() {
        return hasUnify;
    }

    public void setHasUnify(int hasUnify) {
        this.hasUnify = hasUnify;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getVillageTitle() {
        return villageTitle;
    }

    public void setVillageTitle(String villageTitle) {
        this.villageTitle = villageTitle;
    }

    public double getUsePooledStere() {
        return usePooledStere;
    }

    public void setUsePooledStere(double usePooledStere) {
        this.usePooledStere = usePooledStere;
    }

    public double getUseStere() {
        return useStere;
    }

    public void setUseStere(double useStere) {
        this.useStere = useStere;
    }

    public double getUsePooledTonnage() {
        return usePooledTonnage;
    }

    public void setUsePooledTonnage(double usePooledTonnage) {
        this.usePooledTonnage = usePooledTonnage;
    }

    public double getUseTonnage() {
        return useTonnage;
    }

    public void setUseTonnage(double useTonnage) {
        this.useTonnage = useTonnage;
    }
}
