/*
 * Holds a user's own profile: address, authCode, birthday, email, gender, idcardState, mobile,
 * nickname and uimg as strings, with hasAdmin and hasStaff as ints. There are only getters, so
 * nothing here changes a value once it is filled.
 */
package com.belronor.ui.bean;

public class UserSelfInfoBean {

    private String address;
    private String authCode;
    private String birthday;
    private String email;
    private String gender;
    /**
     * hasAdmin and hasStaff are ints, not booleans, so callers compare values; both read 0 when
     * absent.
     */
    private int hasAdmin;
    private int hasStaff;
    private String idcardState;
    private String mobile;
    private String nickname;
    private String uimg;

    public String getAddress() {
        return address;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getHasAdmin() {
        return hasAdmin;
    }

    public int getHasStaff() {
        return hasStaff;
    }

    public String getIdcardState() {
        return idcardState;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUimg() {
        return uimg;
    }
}
