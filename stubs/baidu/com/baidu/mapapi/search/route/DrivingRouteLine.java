// Stand-in for the Baidu search SDK's DrivingRouteLine: one driving route, as the points it passes,
// from the start (first) to the end (last).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> wayPoints;

    DrivingRouteLine(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
