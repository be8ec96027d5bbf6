/*
 * Plain mutable holder for a device, a card number, a card end time kept as text, and an int named
 * diverse, with getters and setters that store and return values unchanged.
 */
package com.belronor.ui.bean;

public class UserCardnoPayBean {
    private String device;
    private String cardno;
    private String cardEndTime;
    /**
     * Starts at 0 until setDiverse is called, while the three String fields start as null; no
     * setter checks for null, empty or out-of-range input.
     */
    private int diverse;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardEndTime() {
        return cardEndTime;
    }

    public void setCardEndTime(String cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public int getDiverse() {
        return diverse;
    }

    public void setDiverse(int diverse) {
        this.diverse = diverse;
    }
}
