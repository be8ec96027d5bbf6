/*
 * Wraps an amount String and a list of ListBean rows, each with idno, regdate, title and
 * villageTitle as Strings. Getters return stored references directly, so the list is shared with
 * callers, and unset fields read as null.
 */
package com.belronor.ui.bean;

import java.util.List;

public class GasmeterErrlogBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String idno;
        /**
         * A String, so any date ordering or parsing happens outside this class.
         */
        private String regdate;
        private String title;
        private String villageTitle;

        public String getIdno() {
            return idno;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getTitle() {
            return title;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
