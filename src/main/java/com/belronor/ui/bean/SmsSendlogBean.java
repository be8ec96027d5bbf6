/*
 * Wraps a String amount and a list of ListBean rows with mobile, regdate, room and type, all read
 * through getters.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SmsSendlogBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String mobile;
        /**
         * regdate is a String, so no date parsing or ordering happens here.
         */
        private String regdate;
        private String room;
        private String type;

        public String getMobile() {
            return mobile;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getRoom() {
            return room;
        }

        public String getType() {
            return type;
        }
    }
}
