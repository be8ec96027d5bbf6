/*
 * Builds a bracketed summary of a meter's features from its bean, with one static method for each
 * electric, water or gas meter bean and its control variant. Each method appends tags in a fixed
 * order, reads the cached language setting, and joins the tags with a space when that setting is
 * "US" and with no separator otherwise, wrapping the result in 【 and 】. The electric versions add
 * a phase tag and an optional diverse1 tag that the water and gas versions lack; all share the
 * network, flag and pattern rules.
 */
package com.belronor.ui.utils;

import android.content.Context;

import com.belronor.R;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterControlBean;

import java.util.ArrayList;
import java.util.List;

public class MyMeter {
    /**
     * Example: diverse 2, three items, diverse1 1, hasLadder 0, hasCharger 1, hasUnify 0 and
     * pattern 1 give NB, the zb_sanxiang_0 text, the zb_chazuo_0 text, the zb_chongdian_0 text and
     * the zb_keyong_0 text, in that order, joined per language.
     */
    public static String getAmmeterPattern(Context mContext, AmmeterBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        // Only 2 and 4 add a network tag; any other value leaves it out.
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        // One of the two phase tags is always added, so an electric summary never has fewer than
        // two tags.
        if (bean.isThreeItems()) {
            jointList.add(getStringResource(mContext, R.string.zb_sanxiang_0));
        } else {
            // Same lookup as getStringResource, written out directly.
            jointList.add(mContext.getResources().getString(R.string.zb_danxiang_0));
        }
        // Values other than 1 and 2 add no tag here.
        if (bean.getDiverse1() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_chazuo_0));
        } else if (bean.getDiverse1() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_hugan_0));
        }
        // Each of these three flags adds its tag only when greater than zero, so zero and negative
        // values count as absent.
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        // Pattern always yields a tag: 2 and 1 have their own, and every other value, including 0
        // or a negative one, falls to the last.
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        // For "US" the tags are spaced; any other value, or null, joins them directly.
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Mirrors getAmmeterPattern rule for rule, reading the same getters from the control bean, so
     * a change to one belongs in both.
     */
    public static String getAmmeterControlPattern(Context mContext, AmmeterControlBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        if (bean.isThreeItems()) {
            jointList.add(getStringResource(mContext, R.string.zb_sanxiang_0));
        } else {
            jointList.add(mContext.getResources().getString(R.string.zb_danxiang_0));
        }
        if (bean.getDiverse1() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_chazuo_0));
        } else if (bean.getDiverse1() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_hugan_0));
        }
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Water summaries skip the phase and diverse1 tags; for example diverse 4, hasCharger 1, the
     * other flags 0 and pattern 0 give 4G, the zb_chongdian_0 text and the zb_ziyong_0 text.
     */
    public static String getWatermeterPattern(Context mContext, WatermeterBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Same tag rules as getWatermeterPattern, applied to the control bean.
     */
    public static String getWatermeterControlPattern(Context mContext, WatermeterControlBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Gas summaries follow the water rules exactly, so the shortest output is the pattern tag
     * alone, when diverse is neither 2 nor 4 and all three flags are zero or below.
     */
    public static String getGasmeterPattern(Context mContext, GasmeterBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Same tag rules as getGasmeterPattern, applied to the control bean.
     */
    public static String getGasmeterControlPattern(Context mContext, GasmeterControlBean bean) {
        String language = MyCache.getParm(mContext, "language");
        List<String> jointList = new ArrayList<>();
        if (bean.getDiverse() == 2) {
            jointList.add("NB");
        } else if (bean.getDiverse() == 4) {
            jointList.add("4G");
        }
        if (bean.getHasLadder() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_jieti_0));

        }
        if (bean.getHasCharger() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_chongdian_0));
        }
        if (bean.getHasUnify() > 0) {
            jointList.add(getStringResource(mContext, R.string.zb_tongfu_0));
        }
        if (bean.getPattern() == 2) {
            jointList.add(getStringResource(mContext, R.string.zb_gongtan_0));
        } else if (bean.getPattern() == 1) {
            jointList.add(getStringResource(mContext, R.string.zb_keyong_0));
        } else {
            jointList.add(getStringResource(mContext, R.string.zb_ziyong_0));
        }
        return "【" + String.join("US".equals(language) ? " " : "", jointList) + "】";
    }

    /**
     * Looks up a string resource through the context, so tag text follows the context's resources,
     * while the cached language only picks the separator.
     */
    private static String getStringResource(Context mContext, int id) {
        return mContext.getResources().getString(id);
    }
}
