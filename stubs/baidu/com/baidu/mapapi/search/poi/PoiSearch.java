// Stand-in for the Baidu search SDK's PoiSearch. searchInCity answers on the main thread with up to
// three places named after the keyword (keyword + 1, 2, 3) in the given city, a little apart
// (0.001 degrees each) from the phone's place (see com.baidu.location.BDLocation); all fit on page 0,
// and an empty keyword or a later page finds nothing (RESULT_NOT_FOUND). destroy() drops answers not
// yet delivered.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        BDLocation here = new BDLocation();
        List<PoiInfo> found = new ArrayList<>();
        int count = option.keyword == null || option.keyword.isEmpty() || option.pageNum > 0 ? 0 : Math.min(3, option.pageCapacity);
        for (int i = 1; i <= count; i++) {
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword + i;
            poi.city = option.city;
            poi.address = option.city + poi.name;
            poi.location = new LatLng(here.getLatitude() + 0.001 * i, here.getLongitude() + 0.001 * i);
            found.add(poi);
        }
        PoiResult result = new PoiResult(found);
        if (found.isEmpty()) {
            result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> listener.onGetPoiResult(result));
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
