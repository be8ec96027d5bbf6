/*
 * Groups an address and a city list with a list of AmmeterListBean entries holding idno, title and
 * villageTitle. The outer object and each entry carry a checkd flag with a setter; every other
 * field is read-only.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectAmmeterBean {

    private String address;
    private List<AmmeterListBean> ammeterList;
    private boolean checkd;
    private List<String> city;

    public String getAddress() {
        return address;
    }

    public List<AmmeterListBean> getAmmeterList() {
        return ammeterList;
    }

    /**
     * The flag is read through getCheckd rather than isCheckd, unlike several sibling holders, so
     * callers must use this name.
     */
    public boolean getCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public List<String> getCity() {
        return city;
    }

    public static class AmmeterListBean {
        private boolean checkd;
        private String idno;
        private String title;
        private String villageTitle;

        public boolean getCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public String getIdno() {
            return idno;
        }

        public String getTitle() {
            return title;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
