/*
 * Holds three strings, img, source and thumb, each read through a getter and null until filled.
 */
package com.belronor.ui.bean;

public class UploadImgBean {

    private String img;
    private String source;
    private String thumb;

    public String getImg() {
        return img;
    }

    public String getSource() {
        return source;
    }

    public String getThumb() {
        return thumb;
    }
}
