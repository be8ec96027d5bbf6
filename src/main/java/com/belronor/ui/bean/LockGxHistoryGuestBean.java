/*
 * Wraps an amount String and a list of ListBean rows, each holding five String fields: two times,
 * mobile, realname and utype. Getters return the stored list itself, and fields never written read
 * as null.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockGxHistoryGuestBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Times are Strings, so nothing here checks that startTime comes before endTime.
         */
        private String endTime;
        private String mobile;
        private String realname;
        private String startTime;
        private String utype;

        public String getEndTime() {
            return endTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUtype() {
            return utype;
        }
    }
}
