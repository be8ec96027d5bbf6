/*
 * Groups an address and a city list with ListBean entries holding idno, title, villageTitle,
 * pattern and unitPrice. The outer object and each entry have a settable checkd flag, read through
 * isCheckd.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectPriceBean {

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
        private String idno;
        private int pattern;
        private String title;
        /**
         * unitPrice is kept as a String, so a caller must parse it before any arithmetic and must
         * handle null when it was never filled.
         */
        private String unitPrice;
        private String villageTitle;

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public String getIdno() {
            return idno;
        }

        public int getPattern() {
            return pattern;
        }

        public String getTitle() {
            return title;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
