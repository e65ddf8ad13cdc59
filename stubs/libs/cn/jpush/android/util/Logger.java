// Stand-in for the JPush SDK's Logger, with the signatures the app's cn.jpush.android.location files call: the
// no-argument methods log, at their level under the tag "JPush", the place they were called from.
package cn.jpush.android.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "JPush";

    public static void error() {
        Log.e(TAG, caller());
    }

    public static void severe() {
        Log.e(TAG, caller());
    }

    public static void info() {
        Log.i(TAG, caller());
    }

    public static void debug() {
        Log.d(TAG, caller());
    }

    public static void trace() {
        Log.v(TAG, caller());
    }

    public static void verbose() {
        Log.v(TAG, caller());
    }

    public static void warn() {
        Log.w(TAG, caller());
    }

    public static void warnTagged(String tag, String message) {
        Log.w(tag, message);
    }

    private static String caller() {
        StackTraceElement element = new Throwable().getStackTrace()[2];
        return element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber();
    }
}
