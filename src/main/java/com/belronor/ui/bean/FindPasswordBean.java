/*
 * Holds one String token, read through its getter and null until set.
 */
package com.belronor.ui.bean;

public class FindPasswordBean {

    private String token;

    public String getToken() {
        return token;
    }
}
