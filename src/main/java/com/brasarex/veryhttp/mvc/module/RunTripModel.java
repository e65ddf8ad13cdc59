/*
 * Holds a trip's start and end as place names with primitive coordinates; TripDetailsModel extends
 * it, so both share these fields. A missing coordinate reads 0.0, which looks like a real point.
 */
package com.brasarex.veryhttp.mvc.module;

public class RunTripModel {

    private String start_place;
    private String end_place;
    private double start_lat;
    private double start_lng;
    private double end_lat;
    private double end_lng;

    public String getStart_place() {
        return start_place;
    }

    public String getEnd_place() {
        return end_place;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }
}
