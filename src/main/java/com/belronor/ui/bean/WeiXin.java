/*
 * A mutable holder, unlike the getter-only beans: code, errCode and type each have a setter, so
 * code can fill it directly. Both ints read 0 until set.
 */
package com.belronor.ui.bean;

public class WeiXin {

    private String code;
    private int errCode;
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
