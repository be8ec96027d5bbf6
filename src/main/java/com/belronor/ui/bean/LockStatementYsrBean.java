/*
 * Wraps a String amount and a list of ListBean rows with mobile, nickname, note, note1, title,
 * totalPrice and type, all Strings read through getters.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockStatementYsrBean {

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
        private String nickname;
        private String note;
        private String note1;
        private String title;
        /**
         * totalPrice is text like amount. A value such as "12.50" must be parsed before any
         * arithmetic, and it reads null when it was never filled.
         */
        private String totalPrice;
        private String type;

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNote() {
            return note;
        }

        public String getNote1() {
            return note1;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getType() {
            return type;
        }
    }
}
