/*
 * Wraps a single string, setPassCard, read through its getter; it is null when never filled.
 */
package com.belronor.ui.bean;

public class UserLockControlBean {

    private String setPassCard;

    public String getSetPassCard() {
        return setPassCard;
    }
}
