// Stand-in for the Baidu location SDK's LocationClient: after start() it hands a BDLocation (the place
// set by system properties, see BDLocation) to its listeners on the main thread, then again every scan
// span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(option.isNeedAddress);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stop() {
        handler.removeCallbacks(fix);
    }
}
