package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.baidu.location.BDLocation;

/**
 * Defers delivering a location to the listener; both casts happen in run, so wrong types fail only
 * when it runs.
 */
final class SelectLocationRunnable implements Runnable {
    private final Object listener;
    private final Object location;

    public SelectLocationRunnable(Object listener, Object location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public final void run() {
        ((SelectLocationActivity.MyLocationListener) this.listener).handleReceivedLocation((BDLocation) this.location);
    }
}
