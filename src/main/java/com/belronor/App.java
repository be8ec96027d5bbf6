package com.belronor;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application. It keeps the application context for code that has no Activity at hand, and
 * sets up the libraries used everywhere: Logger needs an adapter before Logger.i prints anything,
 * and utilcode's ActivityUtils/ColorUtils need Utils.init.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
    }

    /**
     * The application context, set in onCreate; null before the application has started.
     */
    public static Context getContext() {
        return context;
    }
}
