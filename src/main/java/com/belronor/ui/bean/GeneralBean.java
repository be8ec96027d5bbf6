/*
 * Holds three String values, address, generalCard and room, read through getters only and null
 * until set from outside.
 */
package com.belronor.ui.bean;

public class GeneralBean {

    private String address;
    private String generalCard;
    private String room;

    public String getAddress() {
        return address;
    }

    public String getGeneralCard() {
        return generalCard;
    }

    public String getRoom() {
        return room;
    }
}
