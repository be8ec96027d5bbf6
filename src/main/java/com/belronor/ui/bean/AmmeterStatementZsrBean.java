/*
 * Wraps an amount String and a list of ListBean rows, each holding seven String fields, among them
 * money, note and type. The getters expose the stored list reference, so callers share it with
 * this bean, and unset fields read as null.
 */
package com.belronor.ui.bean;

import java.util.List;

public class AmmeterStatementZsrBean {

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
         * A String, not a number; sums over rows need parsing first, and nothing here derives the
         * outer amount from them.
         */
        private String money;
        private String nickname;
        private String note;
        private String title;
        private String type;
        private String villageTitle;

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNote() {
            return note;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
