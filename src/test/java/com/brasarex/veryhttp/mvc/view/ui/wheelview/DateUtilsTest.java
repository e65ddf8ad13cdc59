/*
 * Plain JVM tests of how DateUtils turns a picked "yyyy-MM-dd HH:mm" string into the weekday,
 * date, time and full-seconds forms, and how it treats longer server strings, null and text that
 * does not parse.
 */
package com.brasarex.veryhttp.mvc.view.ui.wheelview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    @Test
    public void aPickedTimeGivesTheShownAndSentForms() {
        String picked = "2024-05-15 09:05";
        // 15 May 2024 fell on a Wednesday.
        assertEquals("周三", DateUtils.getWeek(picked));
        assertEquals("05月15日", DateUtils.formateStringM(picked, PATTERN));
        assertEquals("09:05", DateUtils.formateStringHour(picked, PATTERN));
        // The sent form adds ":00" seconds to the picked minute.
        assertEquals("2024-05-15 09:05:00", DateUtils.formateStringH(picked, PATTERN));
        assertEquals("05-15 09:05", DateUtils.formateStringHHmmMMdd(picked, PATTERN));
    }

    @Test
    public void serverDayStringsAndBadTextAreTakenLeniently() {
        // A string with seconds still parses; 19 May 2024 was a Sunday.
        assertEquals("周日", DateUtils.getWeek("2024-05-19 18:00:00"));
        assertEquals("", DateUtils.getWeek(null));
        // Text without a year does not parse against the pattern and gives an empty string rather
        // than an exception.
        assertEquals("", DateUtils.formateStringM("05-15", PATTERN));
    }
}
