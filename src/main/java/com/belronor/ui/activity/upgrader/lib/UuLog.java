/*
 * Wraps android.util.Log, prefixing each tag with LOG_PRE; the Object overloads take the tag from
 * a class's simple name, so callers can pass this or a Class.
 */
package com.belronor.ui.activity.upgrader.lib;

import android.util.Log;

public class UuLog {
    /**
     * Public and mutable, so setting it changes the tag of every later log call.
     */
    public static String LOG_PRE = "";

    /**
     * A String argument picks the String overload as the more specific match, so genTag never
     * receives a String.
     */
    public static void v(Object tag, String message) {
        Log.v(genTag(tag), message);
    }

    public static void v(String tag, String message) {
        Log.v(LOG_PRE + tag, message);
    }

    public static void d(Object tag, String message) {
        Log.d(genTag(tag), message);
    }

    public static void d(String tag, String message) {
        Log.d(LOG_PRE + tag, message);
    }

    public static void i(Object tag, String message) {
        Log.i(genTag(tag), message);
    }

    public static void i(String tag, String message) {
        Log.i(LOG_PRE + tag, message);
    }

    public static void w(Object tag, String message) {
        Log.w(genTag(tag), message);
    }

    public static void w(String tag, String message) {
        Log.w(LOG_PRE + tag, message);
    }

    public static void e(Object tag, String message) {
        Log.e(genTag(tag), message);
    }

    public static void e(String tag, String message) {
        Log.e(LOG_PRE + tag, message);
    }

    /**
     * Writes the current thread's stack to standard output, including the frames of this method
     * and of getStackTrace.
     */
    public static void printStackTrace() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements) {
            System.out.println(String.format("at %s.%s(%s:%s)",
                    element.getClassName(),
                    element.getMethodName(),
                    element.getFileName(),
                    element.getLineNumber()));
        }
    }

    /**
     * An anonymous class yields an empty simple name, leaving only the prefix; a null tag throws
     * NullPointerException.
     */
    private static String genTag(Object tag) {
        if (tag instanceof Class) {
            return LOG_PRE + ((Class) tag).getSimpleName();
        } else {
            return LOG_PRE + tag.getClass().getSimpleName();
        }
    }
}
