/*
 * Holds a single token string, which is null until filled from outside.
 */
package com.belronor.ui.bean;

public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
