/*
 * Holds what a lock payment screen reads: address, a city list, room, img and unitPrice as text,
 * plus duration and reType as ints. Because unitPrice is a string, it must be parsed before any
 * arithmetic with the int fields.
 */
package com.belronor.ui.bean;

import java.util.List;

public class UserLockPayBean {

    private String address;
    private List<String> city;
    private int duration;
    private String img;
    private int reType;
    private String room;
    private String unitPrice;

    public String getAddress() {
        return address;
    }

    public List<String> getCity() {
        return city;
    }

    public int getDuration() {
        return duration;
    }

    public String getImg() {
        return img;
    }

    public int getReType() {
        return reType;
    }

    public String getRoom() {
        return room;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
