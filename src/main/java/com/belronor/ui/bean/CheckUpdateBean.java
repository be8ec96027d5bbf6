/*
 * Holds three String values, apkUrl, updateContent and updateTitle, read through getters only and
 * null until set from outside.
 */
package com.belronor.ui.bean;

public class CheckUpdateBean {

    private String apkUrl;
    private String updateContent;
    private String updateTitle;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }
}
