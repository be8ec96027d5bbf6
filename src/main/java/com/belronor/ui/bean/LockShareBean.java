/*
 * Carries a String amount and a list of ListBean entries holding mobile, nickname and uimg. There
 * are only getters, so the values stay null until they are filled from outside.
 */
package com.belronor.ui.bean;

import java.util.List;

public class LockShareBean {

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
        private String nickname;
        private String uimg;

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUimg() {
            return uimg;
        }
    }
}
