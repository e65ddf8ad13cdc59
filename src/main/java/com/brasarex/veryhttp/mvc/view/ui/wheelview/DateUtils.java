package com.brasarex.veryhttp.mvc.view.ui.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Turns a picked time (given with its pattern, e.g. "yyyy-MM-dd HH:mm") into the forms the
 * screens show and send. Text that does not parse gives "".
 */
public class DateUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The weekday ("周三") of a text starting with yyyy-MM-dd. */
    public static String getWeek(String date) {
        Date d = parse(date, "yyyy-MM-dd");
        if (d == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Month and day, "MM月dd日". */
    public static String formateStringM(String date, String pattern) {
        return format(date, pattern, "MM月dd日");
    }

    /** Hour and minute, "HH:mm". */
    public static String formateStringHour(String date, String pattern) {
        return format(date, pattern, "HH:mm");
    }

    /** The form sent to the server, "yyyy-MM-dd HH:mm:ss". */
    public static String formateStringH(String date, String pattern) {
        return format(date, pattern, "yyyy-MM-dd HH:mm:ss");
    }

    /** The short form shown with a booking, "MM-dd HH:mm". */
    public static String formateStringHHmmMMdd(String date, String pattern) {
        return format(date, pattern, "MM-dd HH:mm");
    }

    private static String format(String date, String pattern, String outPattern) {
        Date d = parse(date, pattern);
        return d == null ? "" : new SimpleDateFormat(outPattern).format(d);
    }

    /** Reads the start of the text, so trailing parts (such as seconds) are ignored. */
    private static Date parse(String date, String pattern) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
