/*
 * Holds three separate lists of meter entries, one for ammeters, one for water meters and one for
 * gas meters. Each entry carries idno, device, cardno, diverse, cardEndTime, the two titles and a
 * checkd flag. The outer class only stores and returns the lists; nothing links them or checks
 * what they contain. Each nested class is static, so its instances are created on their own
 * without an outer instance.
 */
package com.belronor.ui.bean;

import java.util.List;

public class CardnoPayListBean {

    /**
     * Null until setAmmeterList runs, and the getter returns the same List reference that was
     * passed in, so adding to or removing from it changes what this bean holds. The water meter
     * and gas meter lists behave the same way.
     */
    private List<AmmeterListBean> ammeterList;
    private List<WatermeterListBean> watermeterList;
    private List<GasmeterListBean> gasmeterList;

    public List<AmmeterListBean> getAmmeterList() {
        return ammeterList;
    }

    public void setAmmeterList(List<AmmeterListBean> ammeterList) {
        this.ammeterList = ammeterList;
    }

    public List<WatermeterListBean> getWatermeterList() {
        return watermeterList;
    }

    public void setWatermeterList(List<WatermeterListBean> watermeterList) {
        this.watermeterList = watermeterList;
    }

    public List<GasmeterListBean> getGasmeterList() {
        return gasmeterList;
    }

    public void setGasmeterList(List<GasmeterListBean> gasmeterList) {
        this.gasmeterList = gasmeterList;
    }

    /**
     * AmmeterListBean, WatermeterListBean and GasmeterListBean declare the same eight fields and
     * accessors but share no supertype or interface. A field added to one is not present in the
     * other two, and code that walks entries needs a separate branch for each type.
     */
    public static class AmmeterListBean {
        private String idno;

        private String device;

        private String cardno;

        /**
         * diverse is a primitive int, so a value that was never set reads as 0, exactly like an
         * explicit 0.
         */
        private int diverse;

        /**
         * cardEndTime is kept as the text it was given, and it is null until set. Ordering or
         * comparing end times means parsing the text first.
         */
        private String cardEndTime;

        private String villageTitle;

        private String title;

        /**
         * checkd starts false on each new entry and changes only through setCheckd. Setting it on
         * one entry leaves every other entry and list untouched.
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

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

        public String getCardEndTime() {
            return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public String getVillageTitle() {
            return villageTitle;
        }

        public void setVillageTitle(String villageTitle) {
            this.villageTitle = villageTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * isCheckd uses the boolean "is" getter form, so accessor-based tools see the property as
         * checkd.
         */
        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }
    }

    /**
     * Matches AmmeterListBean field for field. diverse reads 0 and checkd reads false until set,
     * and the String fields stay null.
     */
    public static class WatermeterListBean {
        private String idno;

        private String device;

        private String cardno;

        private int diverse;

        private String cardEndTime;

        private String villageTitle;

        private String title;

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

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

        public String getCardEndTime() {
            return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public String getVillageTitle() {
            return villageTitle;
        }

        public void setVillageTitle(String villageTitle) {
            this.villageTitle = villageTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }
    }

    /**
     * Same layout again, so a gas meter entry differs from the other two only by its class and by
     * which list of the outer bean holds it.
     */
    public static class GasmeterListBean {
        private String idno;

        private String device;

        private String cardno;

        private int diverse;

        private String cardEndTime;

        private String villageTitle;

        private String title;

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

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public int getDiverse() {
            return diverse;
        }

        public void setDiverse(int diverse) {
            this.diverse = diverse;
        }

        public String getCardEndTime() {
            return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public String getVillageTitle() {
            return villageTitle;
        }

        public void setVillageTitle(String villageTitle) {
            this.villageTitle = villageTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }
    }
}
