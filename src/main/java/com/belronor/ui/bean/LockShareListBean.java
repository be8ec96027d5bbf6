/*
 * Holds one share record: address, city list, room, mobile and shareMobile, shareNickname, note,
 * shareId, start and end time strings, and two int markers, cancel and finish.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockShareListBean {

    private String address;
    /**
     * cancel is the only field with a setter, so it alone can change after the object is filled.
     * finish and the rest keep whatever they were given, and an int never set reads as 0.
     */
    private int cancel;
    private List<String> city;
    private String endTime;
    private int finish;
    private String mobile;
    private String note;
    private String room;
    private String shareId;
    private String shareMobile;
    private String shareNickname;
    private String startTime;

    public String getAddress() {
        return address;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public List<String> getCity() {
        return city;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFinish() {
        return finish;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNote() {
        return note;
    }

    public String getRoom() {
        return room;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public String getShareNickname() {
        return shareNickname;
    }

    public String getStartTime() {
        return startTime;
    }
}
