/*
 * Wraps an amount String and a list of ListBean rows, each holding four String fields. Getters
 * return stored references directly, so the list is shared with callers, and fields never written
 * read as null.
 */
package com.belronor.ui.bean;

import java.util.List;

public class GasmeterStatementLxqbBean {

    /**
     * Text value; parse it before arithmetic, since nothing here ties it to the row count.
     */
    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String device;
        private String idno;
        private String title;
        private String villageTitle;

        public String getDevice() {
            return device;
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
