// Stand-in for the Baidu map SDK's CoordinateConverter. It does no real datum transform: from GPS
// (WGS-84) to BD-09 it adds a fixed shift of +0.0060 degrees latitude and +0.0065 degrees longitude
// (about the size of BD-09's offset in China); without a source type it returns the point as given.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { GPS }

    private CoordType from;
    private LatLng point;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        this.point = point;
        return this;
    }

    public LatLng convert() {
        return from == CoordType.GPS ? new LatLng(point.latitude + 0.0060, point.longitude + 0.0065) : point;
    }
}
