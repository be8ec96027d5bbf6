/*
 * Holds a boolean sign flag, false by default, plus a sign date and sign image kept as Strings.
 */
package com.belronor.ui.bean;

public class ContractBean {

    private boolean sign;
    private String signDate;
    private String signImg;

    public boolean isSign() {
        return sign;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getSignImg() {
        return signImg;
    }
}
