/*
 * Wraps a String amount and a list of ListBean rows that add mobile and realname to the address,
 * city list, houseId and room fields.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockStatementRzyhBean {

    /**
     * amount is kept as text, so any sum or comparison must parse it first, and null must be
     * handled before parsing.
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
        private String address;
        private List<String> city;
        private String houseId;
        private String mobile;
        private String realname;
        private String room;

        public String getAddress() {
            return address;
        }

        public List<String> getCity() {
            return city;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getRoom() {
            return room;
        }
    }
}
