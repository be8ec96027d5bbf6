/*
 * Holds four String card values, read through getters only and null until something outside writes
 * them.
 */
package com.belronor.ui.bean;

public class FloorControlBean {

    private String authorizedcard;
    private String clearFloorCard;
    private String setFloorCard;
    private String setPassCard;

    public String getAuthorizedcard() {
        return authorizedcard;
    }

    public String getClearFloorCard() {
        return clearFloorCard;
    }

    public String getSetFloorCard() {
        return setFloorCard;
    }

    public String getSetPassCard() {
        return setPassCard;
    }
}
