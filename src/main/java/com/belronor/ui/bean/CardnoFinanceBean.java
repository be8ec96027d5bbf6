/*
 * Models a two-level list result: a top-level amount and list of ListBean rows, where each row
 * carries its own amount, price strings, an int duration and a nested list of CardnosBean entries
 * with a title and village title. Every value is read through getters that return stored
 * references directly, so nested lists are shared with the caller. Prices and amounts are Strings,
 * so no arithmetic here links totalPrice to unitPrice or the row amounts to the outer one.
 */
package com.belronor.ui.bean;

import java.util.List;

public class CardnoFinanceBean {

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
         * Separate from the outer amount; each row keeps its own value, and nothing here relates
         * the two.
         */
        private String amount;
        private List<CardnosBean> cardnos;
        /**
         * The only int in a row; it reads 0 when never set.
         */
        private int duration;
        private String note;
        private String oid;
        private String regdate;
        private String title;
        private String totalPrice;
        private String unitPrice;

        public String getAmount() {
            return amount;
        }

        public List<CardnosBean> getCardnos() {
            return cardnos;
        }

        public int getDuration() {
            return duration;
        }

        public String getNote() {
            return note;
        }

        public String getOid() {
            return oid;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        /**
         * Innermost level; a row may hold several of these, none, or a null list.
         */
        public static class CardnosBean {
            private String title;
            private String villageTitle;

            public String getTitle() {
                return title;
            }

            public String getVillageTitle() {
                return villageTitle;
            }
        }
    }
}
