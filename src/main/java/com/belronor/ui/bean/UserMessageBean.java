/*
 * Holds an amount string and a list of message entries, each with money, note and regdate as
 * strings.
 */
package com.belronor.ui.bean;

import java.util.List;

public class UserMessageBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Nested static, so entries can be built without an enclosing UserMessageBean instance.
     */
    public static class ListBean {
        private String money;
        private String note;
        private String regdate;

        public String getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }

        public String getRegdate() {
            return regdate;
        }
    }
}
