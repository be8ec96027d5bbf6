/*
 * Routes info, warning and error logs to android.util.Log. With DEBUG and CANCEL_TAG both fixed
 * true, every call logs under the "mvpwork:" tag. The two-argument forms discard their tag and
 * delegate to the one-argument ones.
 */
package com.belronor.utils;

import android.util.Log;

/**
 * 日志信息统一管理类.
 *
 */
public class L {
	private static final String TAG = "mvpwork:";
	private static final boolean DEBUG = true;
	private static final boolean CANCEL_TAG = true;

	public static void i(String msg) {
		if (DEBUG){
			Log.i(TAG, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (CANCEL_TAG) {
			i(msg);
		} else {
			if (DEBUG)
				Log.i(tag, msg);
		}
	}

	public static void w(String msg) {
		if (DEBUG){
			Log.w(TAG, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (CANCEL_TAG) {
			w(msg);
		} else {
			if (DEBUG)
				Log.w(tag, msg);
		}
	}

	public static void e(String msg) {
		if (DEBUG){
			Log.e(TAG, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (CANCEL_TAG) {
			e(msg);
		} else {
			if (DEBUG)
				Log.e(tag, msg);
		}
	}

}
