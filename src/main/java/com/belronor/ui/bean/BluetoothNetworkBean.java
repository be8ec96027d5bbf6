/*
 * Holds ten device settings: eight int fields, such as the state flags, pattern, timer and the
 * under thresholds, plus two double prices. No setters exist, so each value stays 0 or 0.0 unless
 * something outside writes the field.
 */
package com.belronor.ui.bean;

public class BluetoothNetworkBean {

    private int autoOffState;
    private int autoOnState;
    /**
     * Held as double, unlike the int thresholds beside it, so prices keep their fractional part.
     */
    private double excessPrice;
    private int onOffState;
    private int pattern;
    private int timer;
    private int underBattery;
    private int underStere;
    private int underTonnage;
    private double unitPrice;

    public int getAutoOffState() {
        return autoOffState;
    }

    public int getAutoOnState() {
        return autoOnState;
    }

    public double getExcessPrice() {
        return excessPrice;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public int getPattern() {
        return pattern;
    }

    public int getTimer() {
        return timer;
    }

    public int getUnderBattery() {
        return underBattery;
    }

    public int getUnderStere() {
        return underStere;
    }

    public int getUnderTonnage() {
        return underTonnage;
    }

    public double getUnitPrice() {
        return unitPrice;
    }
}
