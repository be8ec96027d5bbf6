/*
 * Holds one String version value, set and read unchanged; it is null until set.
 */
package com.belronor.ui.bean;

public class LockVersionBean {

    private String newestVession;

    public String getNewestVession() {
        return newestVession;
    }

    public void setNewestVession(String newestVession) {
        this.newestVession = newestVession;
    }
}
