/*
 * Holds one feedback entry: note, reply, type and regdate strings, plus a list of ImgsBean items,
 * each pairing a source and a thumb string.
 */
package com.belronor.ui.bean;

import java.util.ArrayList;

public class UserFeedbackBean {

    private ArrayList<ImgsBean> imgs;
    private String note;
    private String regdate;
    private String reply;
    private String type;

    /**
     * Declared as ArrayList rather than List, so callers get the concrete type and the stored
     * object itself, not a copy.
     */
    public ArrayList<ImgsBean> getImgs() {
        return imgs;
    }

    public String getNote() {
        return note;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getReply() {
        return reply;
    }

    public String getType() {
        return type;
    }

    public static class ImgsBean {
        private String source;
        private String thumb;

        public String getSource() {
            return source;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
