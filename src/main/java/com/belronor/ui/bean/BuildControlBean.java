/*
 * Holds four String card values, read through getters only and null until something outside writes
 * them.
 */
package com.belronor.ui.bean;

public class BuildControlBean {

    private String authorizedcard;
    private String clearBuildCard;
    private String setBuildCard;
    private String setPassCard;

    public String getAuthorizedcard() {
        return authorizedcard;
    }

    public String getClearBuildCard() {
        return clearBuildCard;
    }

    public String getSetBuildCard() {
        return setBuildCard;
    }

    public String getSetPassCard() {
        return setPassCard;
    }
}
