/*
 * Holds seven String ids and labels plus one int pattern, read through getters only. pattern stays
 * 0 and the Strings stay null until something outside writes them.
 */
package com.belronor.ui.bean;

public class LockAllBean {

    private String buildId;
    private String floorId;
    private String houseId;
    private String nfrom;
    /**
     * The only numeric field; its allowed values are not checked or listed here.
     */
    private int pattern;
    private String room;
    private String type;
    private String villageId;

    public String getBuildId() {
        return buildId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getNfrom() {
        return nfrom;
    }

    public int getPattern() {
        return pattern;
    }

    public String getRoom() {
        return room;
    }

    public String getType() {
        return type;
    }

    public String getVillageId() {
        return villageId;
    }
}
