// Stand-in for DrivingRouteOverlay from Baidu's map demo code (not part of the SDK), written anew:
// puts a driving route on a BaiduMap as its line plus start and terminal markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** The start marker's icon; null leaves the marker without an icon. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The terminal marker's icon; null leaves the marker without an icon. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        List<LatLng> points = route.getWayPoints();
        map.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA3F80FF));
        map.addOverlay(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
        map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
    }

    /** Centers the map on the middle of the route's bounding box, keeping the zoom level. */
    public void zoomToSpan() {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : route.getWayPoints()) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        MapStatus.Builder builder = new MapStatus.Builder().target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2));
        if (map.getMapStatus() != null) {
            builder.zoom(map.getMapStatus().zoom);
        }
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /** Route markers carry nothing to show, so a click on one is left to the map. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
