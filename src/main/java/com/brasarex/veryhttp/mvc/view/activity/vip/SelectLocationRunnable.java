/*
 * Wraps one BDLocation with its listener so that calling run, on whichever thread executes the
 * runnable, passes that location to the listener's handleReceivedLocation.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.baidu.location.BDLocation;

/**
 * Defers delivering a location to the listener.
 */
final class SelectLocationRunnable implements Runnable {
    private final SelectLocationActivity.MyLocationListener listener;
    private final BDLocation location;

    public SelectLocationRunnable(SelectLocationActivity.MyLocationListener listener, BDLocation location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public final void run() {
        this.listener.handleReceivedLocation(this.location);
    }
}
