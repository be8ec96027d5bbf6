/*
 * Carries one floor record: its own id and title, the ids and titles of its building and village,
 * address and room text, several card and device identifiers, a landlord uid, a city list and a
 * staffType. Every value is stored and returned unchanged, with no checks and no derived fields.
 * Any agreement between an id and its title, such as buildId and buildTitle, depends entirely on
 * whoever fills the bean.
 */
package com.belronor.ui.bean;

import java.util.List;

public class FloorBean {
    /**
     * floorId, buildId and villageId are Strings, so leading zeros or non-numeric text pass
     * through as given, and comparing two ids means comparing text.
     */
    private String floorId;
    private String title;
    private String buildId;
    private String buildTitle;
    private String villageId;
    private String villageTitle;
    private String address;
    private String room;
    private String floorCard;
    private String rtcCard;
    private String blueIdno;
    private String landlordUid;
    private String lockIdno;
    /**
     * city is the only collection here. It is null until setCity runs, and getCity hands back that
     * same List reference, so edits made through it change this bean.
     */
    private List<String> city;
    /**
     * staffType is text, not a numeric code, so its value is kept exactly as set and is null until
     * then.
     */
    private String staffType;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildTitle() {
        return buildTitle;
    }

    public void setBuildTitle(String buildTitle) {
        this.buildTitle = buildTitle;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageTitle() {
        return villageTitle;
    }

    public void setVillageTitle(String villageTitle) {
        this.villageTitle = villageTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getFloorCard() {
        return floorCard;
    }

    public void setFloorCard(String floorCard) {
        this.floorCard = floorCard;
    }

    public String getRtcCard() {
        return rtcCard;
    }

    public void setRtcCard(String rtcCard) {
        this.rtcCard = rtcCard;
    }

    public String getBlueIdno() {
        return blueIdno;
    }

    public void setBlueIdno(String blueIdno) {
        this.blueIdno = blueIdno;
    }

    public String getLandlordUid() {
        return landlordUid;
    }

    public void setLandlordUid(String landlordUid) {
        this.landlordUid = landlordUid;
    }

    public String getLockIdno() {
        return lockIdno;
    }

    public void setLockIdno(String lockIdno) {
        this.lockIdno = lockIdno;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }
}
