package com.belronor.ui.bean;

import java.util.List;

/**
 * Holds an amount string and a list of error rows, each pairing a current reading with its limit,
 * a regdate string and the title and village title that identify the meter. Fields keep Java
 * defaults unless set.
 */
public class AmmeterErrlogBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String currents;
        private String idno;
        /**
         * limitCurrents is an int while currents is a string, so comparing the two needs parsing
         * first.
         */
        private int limitCurrents;
        private String regdate;
        private String title;
        private String villageTitle;

        public String getCurrents() {
            return currents;
        }

        public String getIdno() {
            return idno;
        }

        public int getLimitCurrents() {
            return limitCurrents;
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
