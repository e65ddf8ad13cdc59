package com.brasarex.veryhttp.utils;

public class StringUtils {

    /** True for null and for text of blanks only. */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.trim().isEmpty();
    }
}
