/*
 * Groups an address and a city list with ListBean entries, each holding idno, title, villageTitle,
 * pattern, hasUnify and startPayMoney. The outer object and each entry have a checkd flag that can
 * be set; all other fields are read-only.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectChargeBean {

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
        private boolean checkd;
        /**
         * hasUnify and pattern are ints, so an entry filled without them reads 0, which looks the
         * same as an explicit 0.
         */
        private int hasUnify;
        private String idno;
        private int pattern;
        /**
         * startPayMoney is a double, so it reads 0.0 when never set and can carry binary rounding;
         * for example, 0.1 is stored only approximately.
         */
        private double startPayMoney;
        private String title;
        private String villageTitle;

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

        public double getStartPayMoney() {
            return startPayMoney;
        }

        public String getTitle() {
            return title;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
