/*
 * Holds the list of trips, one RoutelistBean per row, each a summary of a trip rather than a full
 * TripDetailsModel. routelist stays null unless the response sets it.
 */
package com.brasarex.veryhttp.mvc.module;

import java.util.List;

public class TripListModel {

    private List<RoutelistBean> routelist;

    public List<RoutelistBean> getRoutelist() {
        return routelist;
    }

    public static class RoutelistBean {

        /**
         * id is a String here, while the other models use int ids, so callers handle it as text.
         */
        private String id;
        private String name;
        private String pinpai;
        private String realname;
        /**
         * These are the trip's real start and end places, under different keys from RunTripModel's
         * start_place and end_place.
         */
        private String real_start_place;
        private String real_end_place;
        private String start_time;
        private int use_car_type;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinpai() {
            return pinpai;
        }

        public String getRealname() {
            return realname;
        }

        public String getReal_start_place() {
            return real_start_place;
        }

        public String getReal_end_place() {
            return real_end_place;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getUse_car_type() {
            return use_car_type;
        }

        public String getPic() {
            return pic;
        }
    }
}
