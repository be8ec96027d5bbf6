/*
 * Read-only holder for a payment url, filled field by field.
 */
package com.belronor.ui.bean;

public class AlipayPay {

    private String url;

    public String getUrl() {
        return url;
    }
}
