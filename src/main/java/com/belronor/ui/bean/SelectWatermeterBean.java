/*
 * Groups an address and a city list with WatermeterListBean entries holding idno, title and
 * villageTitle. Both levels have a checkd flag with a setter, read through getCheckd; all other
 * fields are read-only.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectWatermeterBean {

    private String address;
    private boolean checkd;
    private List<String> city;
    private List<WatermeterListBean> watermeterList;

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

    public List<WatermeterListBean> getWatermeterList() {
        return watermeterList;
    }

    public static class WatermeterListBean {
        private boolean checkd;
        private String idno;
        private String title;
        private String villageTitle;

        public boolean getCheckd() {
            return checkd;
        }

        /**
         * Setting an entry's flag does not change the outer checkd, so a caller that keeps the two
         * in step must update each one itself.
         */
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
