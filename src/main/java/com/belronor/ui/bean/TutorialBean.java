/*
 * Holds a titled group with a special flag, a settable checkd flag, and a list of SubListBean
 * items, each a title and url pair.
 */
package com.belronor.ui.bean;

import java.util.List;

public class TutorialBean {

    private boolean checkd;
    private boolean special;
    private List<SubListBean> subList;
    private String title;

    public boolean isCheckd() {
        return checkd;
    }

    public void setCheckd(boolean checkd) {
        this.checkd = checkd;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * Returns the stored list itself, not a copy, so a null result means no items were ever
     * filled.
     */
    public List<SubListBean> getSubList() {
        return subList;
    }

    public String getTitle() {
        return title;
    }

    public static class SubListBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
