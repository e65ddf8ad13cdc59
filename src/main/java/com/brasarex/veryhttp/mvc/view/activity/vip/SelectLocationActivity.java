/*
 * Lets the user confirm the phone's current position on a Baidu map. A LocationClient delivers
 * fixes; each fix is moved onto the UI thread, stored, written out as an address and drawn as the
 * my-location dot, with the map centred on it. The confirm button returns the latest stored fix to
 * the caller with result code 101, or shows a hint while no fix has arrived. The activity forwards
 * its own lifecycle calls to the map view.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;

/**
 * 地图选点：地图定位到手机所在位置，确定后返回该位置
 */
public class SelectLocationActivity extends BaseAppCompatActivity {

    private MapView mapView;
    private TextView tvAddress;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * The latest fix, null until the first one arrives.
     */
    private BDLocation location;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("选择位置");
    }

    @Override
    protected void initData() {
        mapView = findViewById(R.id.mapView);
        tvAddress = findViewById(R.id.tv_address);
        mBaiduMap = mapView.getMap();
        // Without this, the location data set on each fix would not be drawn on the map.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        // The listener is registered before start so that the first fix is not missed.
        mLocClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes are requested in bd09ll, the coordinate type Baidu maps use, so latitude and
        // longitude go to the map without conversion.
        option.setCoorType("bd09ll");
        // getAddrStr is filled only when addresses are requested, and both the address text and
        // the returned name and address depend on it.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (location == null) {
                showToast("正在定位，请稍候");
                return;
            }
            // Same result as SelectLocationAddressActivity: code 101 with name, address, latitude
            // and longitude.
            Intent intent = new Intent();
            intent.putExtra("name", location.getAddrStr());
            intent.putExtra("address", location.getAddrStr());
            intent.putExtra("latitude", location.getLatitude());
            intent.putExtra("longitude", location.getLongitude());
            setResult(101, intent);
            finish();
        });
    }

    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The field and the views are touched only on the UI thread, which also runs the
            // button's click handler; runOnUiThread runs at once if it is already on that thread.
            runOnUiThread(new SelectLocationRunnable(this, location));
        }

        void handleReceivedLocation(BDLocation location) {
            SelectLocationActivity.this.location = location;
            tvAddress.setText(location.getAddrStr());
            mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build());
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18f).build()));
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is destroyed, so no late fix reaches a destroyed
        // map view.
        mLocClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
