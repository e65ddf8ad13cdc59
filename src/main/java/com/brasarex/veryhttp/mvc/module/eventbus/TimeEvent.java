/*
 * Wraps a single time string passed to the constructor.
 */
package com.brasarex.veryhttp.mvc.module.eventbus;

public class TimeEvent {
    private String time;

    public TimeEvent(String time) {
        this.time = time;
    }
}
