/*
 * Carries a single debugCard string, which stays null until setDebugCard is called.
 */
package com.belronor.ui.bean;

public class LockDebugBean {

    private String debugCard;

    public String getDebugCard() {
        return debugCard;
    }

    public void setDebugCard(String debugCard) {
        this.debugCard = debugCard;
    }
}
