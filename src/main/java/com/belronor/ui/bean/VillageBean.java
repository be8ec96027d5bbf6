/*
 * Describes one village: address, room, staffType, title, villageCard and villageId as strings,
 * plus city and code as string lists. Every member is a getter returning the stored value as
 * filled.
 */
package com.belronor.ui.bean;

import java.util.List;

public class VillageBean {

    private String address;
    private List<String> city;
    /**
     * code is a list like city; nothing here ties positions in the two lists together or checks
     * their lengths.
     */
    private List<String> code;
    private String room;
    private String staffType;
    private String title;
    private String villageCard;
    private String villageId;

    public String getAddress() {
        return address;
    }

    public List<String> getCity() {
        return city;
    }

    public List<String> getCode() {
        return code;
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

    public String getVillageCard() {
        return villageCard;
    }

    public String getVillageId() {
        return villageId;
    }
}
