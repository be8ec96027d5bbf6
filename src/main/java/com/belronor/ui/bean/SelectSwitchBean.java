/*
 * Groups an address and a city list with ListBean entries holding device, idno, title,
 * villageTitle and the ints nowTime, onOffState, pattern and updateTime. checkd on both levels is
 * the only settable field.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectSwitchBean {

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
        private String device;
        private String idno;
        /**
         * nowTime and updateTime are plain ints, so comparing them gives an int difference; for
         * example, 120 minus 100 gives 20, in whatever unit the values were filled with.
         */
        private int nowTime;
        /**
         * onOffState is returned as given; no range or allowed values are checked here.
         */
        private int onOffState;
        private int pattern;
        private String title;
        private int updateTime;
        private String villageTitle;

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public String getDevice() {
            return device;
        }

        public String getIdno() {
            return idno;
        }

        public int getNowTime() {
            return nowTime;
        }

        public int getOnOffState() {
            return onOffState;
        }

        public int getPattern() {
            return pattern;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
