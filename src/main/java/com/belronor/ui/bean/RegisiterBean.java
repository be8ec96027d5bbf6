/*
 * Holds a single token string with only a getter, in the same shape as LoginBean.
 */
package com.belronor.ui.bean;

public class RegisiterBean {

    private String token;

    public String getToken() {
        return token;
    }
}
