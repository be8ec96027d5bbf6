package com.belronor.base.mvp;

/**
 * Envelope of every server answer: {"result": ..., "msg": ..., "data": ...}. result "1" means
 * success; msg is the text to show; data is shaped as the type argument.
 */
public class BaseModel<T> {
    private String result;
    private String msg;
    private T data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
