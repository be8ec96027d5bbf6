/*
 * Holds one lock record: seven String fields, an int pattern and city as a List of String. Only
 * getters exist; getCity returns the stored list itself, so a caller's changes to it appear in
 * this bean.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockBean {

    private String address;
    /**
     * Its size and order are not checked here, and it is null if never set.
     */
    private List<String> city;
    private String houseCard;
    private String houseId;
    private String landlordUid;
    /**
     * Defaults to 0 until written from outside; no range is enforced here.
     */
    private int pattern;
    private String room;
    private String staffType;
    private String type;

    public String getAddress() {
        return address;
    }

    public List<String> getCity() {
        return city;
    }

    public String getHouseCard() {
        return houseCard;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLandlordUid() {
        return landlordUid;
    }

    public int getPattern() {
        return pattern;
    }

    public String getRoom() {
        return room;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getType() {
        return type;
    }
}
