/*
 * Groups an address and a city list with ListBean entries, each described by idno, room, title,
 * villageTitle, type, pattern, hasUnify, autoSmsState and three under-prefixed values. checkd on
 * both levels is the only settable field.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectSmsBean {

    private String address;
    private boolean checkd;
    private List<String> city;
    private List<ListBean> list;

    public String getAddress() {
        return address;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public List<String> getCity() {
        return city;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * autoSmsState, hasUnify and pattern are ints, so an entry missing them reads 0, while the
         * String fields read null in the same case.
         */
        private int autoSmsState;
        private boolean checkd;
        private int hasUnify;
        private String idno;
        private int pattern;
        private String room;
        private String title;
        private String type;
        /**
         * underBalance, underDays and underMinutes are all text, so a caller must parse them, for
         * example turning "30" into 30, before comparing them with a number.
         */
        private String underBalance;
        private String underDays;
        private String underMinutes;
        private String villageTitle;

        public int getAutoSmsState() {
            return autoSmsState;
        }

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public int getHasUnify() {
            return hasUnify;
        }

        public String getIdno() {
            return idno;
        }

        public int getPattern() {
            return pattern;
        }

        public String getRoom() {
            return room;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUnderBalance() {
            return underBalance;
        }

        public String getUnderDays() {
            return underDays;
        }

        public String getUnderMinutes() {
            return underMinutes;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
