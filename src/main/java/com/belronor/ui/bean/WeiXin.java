package com.belronor.ui.bean;

public class WeiXin {

    private String code;
    private int errCode;
    private int type;

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }
}
