/*
 * Holds a notice text with first and show flags, both false until filled from outside.
 */
package com.belronor.ui.bean;

public class SiteNoticeBean {

    private boolean first;
    private boolean show;
    private String text;

    public boolean isFirst() {
        return first;
    }

    public boolean isShow() {
        return show;
    }

    public String getText() {
        return text;
    }
}
