/*
 * Carries a point and its place name; lat and lng are boxed, so a missing coordinate reads as
 * null, not 0.
 */
package com.brasarex.veryhttp.mvc.module;

public class BookingCarNewModel {

    private Double lat;
    private Double lng;
    private String local_place;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLocal_place() {
        return local_place;
    }
}
