package com.belronor.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store kept across runs (SharedPreferences). Keys in use: "token" (the signed-in
 * user, sent with every request), "language" (ZH, US, AR or TW) and "result" ("0x001" asks a list
 * to reload once, "0x000" after it did).
 */
public class MyCache {
    private static final String NAME = "cache";

    public static void setParm(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The stored value, or "" when the key was never set.
     */
    public static String getParm(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
