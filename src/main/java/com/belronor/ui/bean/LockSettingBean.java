/*
 * Holds two int settings. underDays is written only by setUnderBalance, and there is no
 * setUnderDays method.
 */
package com.belronor.ui.bean;

public class LockSettingBean {

    private int underDays;
    private int autoSmsState;

    public int getUnderDays() {
        return underDays;
    }

    public void setUnderBalance(int underDays) {
        this.underDays = underDays;
    }

    public int getAutoSmsState() {
        return autoSmsState;
    }

    public void setAutoSmsState(int autoSmsState) {
        this.autoSmsState = autoSmsState;
    }
}
