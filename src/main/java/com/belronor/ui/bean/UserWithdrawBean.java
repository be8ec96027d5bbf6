/*
 * Holds an amount string and a list of withdraw entries, with money, regdate and type as strings
 * and state as an int.
 */
package com.belronor.ui.bean;

import java.util.List;

public class UserWithdrawBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String regdate;
        /**
         * state is an int and reads 0 when the field is absent, so a 0 state can't be told apart
         * from a missing one.
         */
        private int state;
        private String type;

        public String getMoney() {
            return money;
        }

        public String getRegdate() {
            return regdate;
        }

        public int getState() {
            return state;
        }

        public String getType() {
            return type;
        }
    }
}
