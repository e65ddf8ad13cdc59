// Stand-in for the Baidu map SDK's BaiduMap: keeps what the app puts on the map (overlays, map status,
// my-location data and flag, marker click listener) so that the screen's state can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    /** The stand-in draws nothing, so animating is the same as setting. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }
}
