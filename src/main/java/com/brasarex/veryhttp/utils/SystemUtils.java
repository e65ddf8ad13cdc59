/*
 * Reports whether any process in the ActivityManager's list of running processes has exactly the
 * given name.
 */
package com.brasarex.veryhttp.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /** Whether a process of the given package is running. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may give null, and that counts as not running.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The whole name must match, case included, so a name that only starts with the
            // package does not count.
            if (process.processName.equals(packageName)) return true;
        }
        return false;
    }
}
