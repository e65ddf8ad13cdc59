/*
 * Carries one int, countdown, which reads 0 when absent.
 */
package com.brasarex.veryhttp.mvc.module;

public class FindPhoneModul {

    private int countdown;

    public int getCountdown() {
        return countdown;
    }
}
