/*
 * Reports whether device location is on by reading the secure LOCATION_MODE setting; any mode
 * other than off counts as on, and a missing setting returns false.
 */
package com.belronor.ui.utils;

import android.content.Context;
import android.provider.Settings;

public class MyGps {

    public static boolean isOPen(final Context context) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }
}
