/*
 * Throttles clicks to one per 800 ms with a static timestamp shared by all callers.
 */
package com.brasarex.veryhttp.utils;

/**
 * 防止重复点击
 */
public class DoubleClickUtils {
    
    private static long mLastClickTime;
    
    private static final long SPACE_TIME = 800;
    
    public static boolean isFastDoubleClick(){
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A rejected click leaves mLastClickTime unchanged: clicks at 1000, 1500 and 1900 ms give
        // false, true, false, since 1900 is measured from 1000. A zero or negative gap counts as
        // accepted, as does the first click, measured from 0.
        if (0 < timeD && timeD < SPACE_TIME) {
            LogUtils.getLogUtils().showLogInFo("---小于800毫秒，重复点击");
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
