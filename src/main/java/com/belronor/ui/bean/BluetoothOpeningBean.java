/*
 * Holds six String identifiers and labels, read through getters only; each is null until something
 * outside writes the field.
 */
package com.belronor.ui.bean;

public class BluetoothOpeningBean {

    private String blueIdno;
    private String houseId;
    private String landlordUid;
    private String lockIdno;
    private String room;
    private String rtcCard;

    public String getBlueIdno() {
        return blueIdno;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLandlordUid() {
        return landlordUid;
    }

    public String getLockIdno() {
        return lockIdno;
    }

    public String getRoom() {
        return room;
    }

    public String getRtcCard() {
        return rtcCard;
    }
}
