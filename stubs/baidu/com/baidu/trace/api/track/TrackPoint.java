// Stand-in for the Baidu trace (Yingyan) SDK's TrackPoint: one recorded point of a track. The
// stand-in records none, so it only gives the type the app reads.
package com.baidu.trace.api.track;

import com.baidu.mapapi.model.LatLng;

public abstract class TrackPoint {
    public abstract long getCreateTime();

    public abstract LatLng getLocation();
}
