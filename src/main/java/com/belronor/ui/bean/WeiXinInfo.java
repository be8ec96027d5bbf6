/*
 * Holds only headimgurl as a string; it is null until filled.
 */
package com.belronor.ui.bean;

public class WeiXinInfo {

    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }
}
