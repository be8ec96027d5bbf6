/*
 * Groups an address and a city list with ListBean entries, each holding idno, title, villageTitle,
 * pattern, stage1, stage2 and three unit price strings. checkd on both levels is the only state
 * with a setter.
 */
package com.belronor.ui.bean;

import java.util.List;

public class SelectLadderBean {

    private String address;
    private boolean checkd;
    private List<String> city;
    private List<ListBean> list;

    public String getAddress() {
        return address;
    }

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public List<String> getCity() {
        return city;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean checkd;
        private String idno;
        private int pattern;
        /**
         * stage1 and stage2 are Strings, so nothing here enforces a numeric order between them,
         * and a caller comparing them must parse both.
         */
        private String stage1;
        private String stage2;
        private String title;
        /**
         * unitPrice, unitPrice1 and unitPrice2 are also text and are returned unchanged, so any
         * parsing or formatting happens in the caller.
         */
        private String unitPrice;
        private String unitPrice1;
        private String unitPrice2;
        private String villageTitle;

        public boolean isCheckd() {
            return checkd;
        }

        public void setCheckd(boolean checkd) {
            this.checkd = checkd;
        }

        public String getIdno() {
            return idno;
        }

        public int getPattern() {
            return pattern;
        }

        public String getStage1() {
            return stage1;
        }

        public String getStage2() {
            return stage2;
        }

        public String getTitle() {
            return title;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnitPrice1() {
            return unitPrice1;
        }

        public String getUnitPrice2() {
            return unitPrice2;
        }

        public String getVillageTitle() {
            return villageTitle;
        }
    }
}
