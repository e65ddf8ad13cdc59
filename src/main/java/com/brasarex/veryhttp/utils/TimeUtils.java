package com.brasarex.veryhttp.utils;

import java.util.Date;

public class TimeUtils {

    private static final long HOUR = 60 * 60 * 1000;

    /**
     * Whole hours from start to end, rounded down, so an end before the start (even by a minute)
     * gives a negative count.
     */
    public static long getGapCountHour(Date start, Date end) {
        long gap = end.getTime() - start.getTime();
        return gap >= 0 ? gap / HOUR : -((-gap + HOUR - 1) / HOUR);
    }
}
