/*
 * Event object carrying a start and an end time string, both given to the constructor. Nothing
 * checks their format or that the start comes before the end.
 */
package com.brasarex.veryhttp.mvc.module.eventbus;

public class SelTimeEvent {
    private String starTime;
    private String endTime;

    public SelTimeEvent(String starTime, String endTime) {
        this.starTime = starTime;
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }
}
