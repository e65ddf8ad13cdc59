// Stand-in for the Baidu search SDK's GeoCoder. reverseGeoCode answers on the main thread with one
// place at the given point, named after the street and carrying the address and city of the phone's
// place setting (see com.baidu.location.BDLocation). destroy() drops answers not yet delivered.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation place = new BDLocation();
        PoiInfo poi = new PoiInfo();
        poi.name = place.getStreet();
        poi.address = place.getAddrStr();
        poi.city = place.getCity();
        poi.location = option.location;
        List<PoiInfo> pois = new ArrayList<>();
        pois.add(poi);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(pois);
        handler.post(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
