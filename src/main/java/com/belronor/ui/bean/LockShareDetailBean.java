/*
 * Read-only holder for an address, a city list, room, encryptId, shareCard, and start and end
 * times, with no setters.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockShareDetailBean {

    private String address;
    private List<String> city;
    private String encryptId;
    /**
     * Both times are plain Strings, so nothing here checks their format or whether start comes
     * before end.
     */
    private String endTime;
    private String room;
    private String shareCard;
    private String startTime;

    public String getAddress() {
        return address;
    }

    public List<String> getCity() {
        return city;
    }

    public String getEncryptId() {
        return encryptId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRoom() {
        return room;
    }

    public String getShareCard() {
        return shareCard;
    }

    public String getStartTime() {
        return startTime;
    }
}
