package com.brasarex.veryhttp.utils;

import android.util.Log;

/**
 * The app's log, written at info level under one tag.
 */
public class LogUtils {

    private static final String TAG = "veryhttp";
    private static final LogUtils LOG_UTILS = new LogUtils();

    public static LogUtils getLogUtils() {
        return LOG_UTILS;
    }

    public void showLogInFo(String msg) {
        Log.i(TAG, msg);
    }
}
