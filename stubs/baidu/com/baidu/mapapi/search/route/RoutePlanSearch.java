// Stand-in for the Baidu search SDK's RoutePlanSearch. drivingSearch answers on the main thread with
// one route: a straight line of five evenly spaced points from the start node to the end node (no
// roads are known). destroy() drops answers not yet delivered.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        LatLng from = option.from.location;
        LatLng to = option.to.location;
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            points.add(new LatLng(from.latitude + (to.latitude - from.latitude) * i / 4,
                    from.longitude + (to.longitude - from.longitude) * i / 4));
        }
        DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(points)));
        handler.post(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
