package com.belronor.ui.utils;

import android.content.Context;

public class MyUtil {
    /**
     * Converts dp to pixels for this screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
