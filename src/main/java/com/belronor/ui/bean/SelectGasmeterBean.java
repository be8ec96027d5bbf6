/*
 * Groups an address and a city list with GasmeterListBean entries holding idno, title and
 * villageTitle. The outer object and each entry have a settable checkd flag, read through
 * getCheckd; the other fields are read-only.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectGasmeterBean {

    private String address;
    private boolean checkd;
    private List<String> city;
    private List<GasmeterListBean> gasmeterList;

    public String getAddress() {
        return address;
    }

    public boolean getCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public List<String> getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so setting checkd on an element reached through this list
     * changes the bean's own entries.
     */
    public List<GasmeterListBean> getGasmeterList() {
        return gasmeterList;
    }

    public static class GasmeterListBean {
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
