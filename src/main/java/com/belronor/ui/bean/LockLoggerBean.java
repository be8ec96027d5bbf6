/*
 * Holds a log list: a String amount and ListBean rows, each with a note and a regdate, read
 * through getters that return the stored list itself.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockLoggerBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String note;
        private String regdate;

        public String getNote() {
            return note;
        }

        public String getRegdate() {
            return regdate;
        }
    }
}
