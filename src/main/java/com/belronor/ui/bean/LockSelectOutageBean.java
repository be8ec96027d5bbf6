/*
 * Pairs an address and a city list with a list of LockListBean entries. Both levels carry a checkd
 * flag that, unlike every other field, has a setter and can change after the object is filled. All
 * other values keep Java defaults (null or 0) until they are set from outside.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockSelectOutageBean {

    private String address;
    /**
     * checkd starts false and only setCheckd changes it. Each nested entry has its own independent
     * flag, so setting one does not touch the other.
     */
    private boolean checkd;
    private List<String> city;
    private List<LockListBean> lockList;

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

    public List<LockListBean> getLockList() {
        return lockList;
    }

    public static class LockListBean {
        private boolean checkd;
        private String idno;
        private int outageState;
        private int pattern;
        private String room;

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public String getIdno() {
            return idno;
        }

        public int getOutageState() {
            return outageState;
        }

        public int getPattern() {
            return pattern;
        }

        public String getRoom() {
            return room;
        }
    }
}
