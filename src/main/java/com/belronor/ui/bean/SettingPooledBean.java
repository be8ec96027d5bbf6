/*
 * Holds one item's idno, title and villageTitle with an int pooled. Only pooled has a setter, so
 * it can change after filling while the rest stay fixed.
 */
package com.belronor.ui.bean;

public class SettingPooledBean {

    private String idno;
    private int pooled;
    private String title;
    private String villageTitle;

    public String getIdno() {
        return idno;
    }

    public int getPooled() {
        return pooled;
    }

    public void setPooled(int pooled) {
        this.pooled = pooled;
    }

    public String getTitle() {
        return title;
    }

    public String getVillageTitle() {
        return villageTitle;
    }
}
