/*
 * Read-only holder for an account's mobile, balance, alipayAccount, alipayRealname and hasAlipay
 * flag. balance is a String, and hasAlipay is read through getHasAlipay rather than an is-prefixed
 * getter.
 */
package com.belronor.ui.bean;

public class UserAccountBean {

    private String alipayAccount;
    private String alipayRealname;
    private String balance;
    private boolean hasAlipay;
    private String mobile;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayRealname() {
        return alipayRealname;
    }

    public String getBalance() {
        return balance;
    }

    public boolean getHasAlipay() {
        return hasAlipay;
    }

    public String getMobile() {
        return mobile;
    }
}
