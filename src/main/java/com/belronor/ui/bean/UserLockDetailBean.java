/*
 * Carries the detail of one lock entry: address, room, houseId, start and end times, type and
 * utype, and a city list. It also has a device string paired with a has-flag for each of ammeter,
 * gasmeter, watermeter and watermeterOne. Every member is a plain getter, and nothing is computed
 * from the fields.
 */
package com.belronor.ui.bean;

import java.util.List;

public class UserLockDetailBean {

    private String address;
    private String ammeterDevice;
    /**
     * City comes as a list of strings rather than one value; it is null, not empty, when never
     * filled.
     */
    private List<String> city;
    private String endTime;
    private String gasmeterDevice;
    /**
     * Each has-flag defaults to false when never set, so a missing flag reads the same as an
     * explicit false; the matching device field is a separate string and is not checked against
     * the flag.
     */
    private boolean hasAmmeter;
    private boolean hasGasmeter;
    private boolean hasWatermeter;
    private boolean hasWatermeterOne;
    private String houseId;
    /**
     * reType is an int, so an absent value reads as 0 rather than null.
     */
    private int reType;
    private String renterCard;
    private String room;
    private boolean self;
    private String startTime;
    private String type;
    private String utype;
    private String watermeterDevice;
    private String watermeterOneDevice;

    public String getAddress() {
        return address;
    }

    public String getAmmeterDevice() {
        return ammeterDevice;
    }

    public List<String> getCity() {
        return city;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGasmeterDevice() {
        return gasmeterDevice;
    }

    /**
     * Boolean getters use the is-prefix form, which gives names like isHasAmmeter and isSelf.
     */
    public boolean isHasAmmeter() {
        return hasAmmeter;
    }

    public boolean isHasGasmeter() {
        return hasGasmeter;
    }

    public boolean isHasWatermeter() {
        return hasWatermeter;
    }

    public boolean isHasWatermeterOne() {
        return hasWatermeterOne;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getReType() {
        return reType;
    }

    public String getRenterCard() {
        return renterCard;
    }

    public String getRoom() {
        return room;
    }

    public boolean isSelf() {
        return self;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getUtype() {
        return utype;
    }

    public String getWatermeterDevice() {
        return watermeterDevice;
    }

    public String getWatermeterOneDevice() {
        return watermeterOneDevice;
    }
}
