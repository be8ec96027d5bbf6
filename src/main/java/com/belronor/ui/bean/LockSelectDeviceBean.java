/*
 * Holds one device entry as a mutable bean: five strings describing it and a checkd flag. All of
 * them are set and read through plain accessors with no validation, so any of the strings may be
 * null.
 */
package com.belronor.ui.bean;

public class LockSelectDeviceBean {

    private String idno;
    private String device;
    private String title;
    private String villageTitle;
    private String villageId;
    /**
     * checkd starts false because it has no initializer, and only setCheckd changes it. Since its
     * getter is isCheckd, bean-style lookup sees the property as checkd.
     */
    private boolean checkd;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVillageTitle() {
        return villageTitle;
    }

    public void setVillageTitle(String villageTitle) {
        this.villageTitle = villageTitle;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }
}
