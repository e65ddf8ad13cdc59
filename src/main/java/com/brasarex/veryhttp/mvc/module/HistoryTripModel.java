/*
 * Holds a list of points, each a primitive lat and lng pair; a point missing either value reads
 * 0.0, not null.
 */
package com.brasarex.veryhttp.mvc.module;

import java.util.List;

public class HistoryTripModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
