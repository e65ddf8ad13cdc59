package com.brasarex.veryhttp.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * Checks that TimeUtils.getGapCountHour gives whole hours between two dates, negative when the end
 * comes first.
 */
public class TimeUtilsTest {

    @Test
    public void gapIsInWholeHoursAndNegativeWhenTheEndComesFirst() throws Exception {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 25 h 30 m apart gives 25, so the part hour is dropped.
        assertEquals(25, TimeUtils.getGapCountHour(sf.parse("2024-05-15 09:00"), sf.parse("2024-05-16 10:30")));
        // Half an hour backwards gives -1, so a negative gap is rounded down rather than toward
        // zero.
        assertEquals(-1, TimeUtils.getGapCountHour(sf.parse("2024-05-15 09:00"), sf.parse("2024-05-15 08:30")));
    }
}
