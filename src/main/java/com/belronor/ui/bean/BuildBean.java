/*
 * Holds one building record: eight String fields plus city as a List of String. Only getters
 * exist, and getCity returns the stored list itself, so changes a caller makes to it appear in
 * this bean.
 */
package com.belronor.ui.bean;

import java.util.List;

public class BuildBean {

    private String address;
    private String buildCard;
    private String buildId;
    /**
     * A list rather than one string; its size and order are not checked here, and it is null if
     * never set.
     */
    private List<String> city;
    private String room;
    private String staffType;
    private String title;
    private String villageId;
    private String villageTitle;

    public String getAddress() {
        return address;
    }

    public String getBuildCard() {
        return buildCard;
    }

    public String getBuildId() {
        return buildId;
    }

    public List<String> getCity() {
        return city;
    }

    public String getRoom() {
        return room;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getTitle() {
        return title;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageTitle() {
        return villageTitle;
    }
}
