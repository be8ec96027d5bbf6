/*
 * Holds a card check result as mutable fields: seven Strings and one int. Each setter stores its
 * argument exactly as given, with no checks, so null or empty strings pass straight through to the
 * getters.
 */
package com.belronor.ui.bean;

public class CardnoCheckdBean {

    private String cardEndTime;
    private String cardno;
    private String device;
    /**
     * The only int field; it stays 0 until setDiverse is called.
     */
    private int diverse;
    private String idno;
    private String nfrom;
    private String title;
    private String villageTitle;

    public String getCardEndTime() {
        return cardEndTime;
    }

    /**
     * Stores the text unchanged; no date format is checked here.
     */
    public void setCardEndTime(String cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDiverse(int diverse) {
        this.diverse = diverse;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setNfrom(String nfrom) {
        this.nfrom = nfrom;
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
}
