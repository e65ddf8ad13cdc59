/*
 * Shows the trip in progress on a Baidu map. The record_id saved in preferences picks the trip,
 * and a POST to GET_RUNNING_STAT fills the start and end place texts, drops a marker on each end
 * and centres the camera on the start. A LocationClient meanwhile asks for a fix every second;
 * each fix moves the map's position dot and refreshes myLatLng, which onContentViewClicked uses to
 * bring the phone back into view. Without a saved trip the activity closes before location or
 * network work starts. The activity forwards its own pause, resume and destroy calls to the
 * MapView.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.RunTripModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 行程监督：进行中行程的起点、终点和手机的实时位置
 */
public class TravelSupervisionActivity extends BaseAppCompatActivity {

    private MapView mapView;
    private TextView tvStartPlace;
    private TextView tvEndPlace;
    private BaiduMap mBaiduMap;
    /**
     * Created in initData before the record check, so onDestroy still has a client to stop when
     * the activity finishes at once.
     */
    private LocationClient mLocClient;
    /**
     * The phone's latest place, null until the first fix.
     */
    private LatLng myLatLng;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_travel_supervision;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("行程监督");
    }

    @Override
    protected void initData() {
        mapView = findViewById(R.id.mapView);
        tvStartPlace = findViewById(R.id.tv_start_place);
        tvEndPlace = findViewById(R.id.tv_end_place);
        mBaiduMap = mapView.getMap();
        // Turns on the map's own-position layer, which setMyLocationData feeds; without it no
        // position dot is drawn.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        // Runs on each fix: it stores the point for the recentring tap and moves the position dot,
        // using the fix radius as the accuracy circle.
        mLocClient.registerLocationListener(location -> {
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build());
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for Baidu's own lat/lng coordinates, and the 1000 ms scan span asks for a
        // fresh fix about once a second.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        int record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        // A stored 0, or no stored value at all, means no trip is running, so the activity shows a
        // toast and closes before location or the request start.
        if (record_id == 0) {
            showToast("暂无进行中的行程");
            finish();
            return;
        }
        mLocClient.start();
        // The listener gets this activity, so its clicks can reach onContentViewClicked.
        findViewById(R.id.ll_content).setOnClickListener(new TravelSupervisionClickListener(this));
        // Asks for the running trip by user_id and record_id, with the call tagged with this
        // activity.
        OkGo.<LwxResponse<RunTripModel>>post(Urls.GET_RUNNING_STAT)
                .tag(this)
                .params("user_id", (String) PrefUtils.get(BaseApp.context, "user_id", ""))
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<RunTripModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<RunTripModel>> response) {
                        RunTripModel trip = response.body().data;
                        tvStartPlace.setText(trip.getStart_place());
                        tvEndPlace.setText(trip.getEnd_place());
                        LatLng start = new LatLng(trip.getStart_lat(), trip.getStart_lng());
                        mBaiduMap.addOverlay(new MarkerOptions().position(start)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.loc_star)));
                        mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(trip.getEnd_lat(), trip.getEnd_lng()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.loc_over)));
                        // Centres on the start point at zoom 13, a wider view than the zoom 18
                        // that the recentring tap uses.
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(start).zoom(13).build()));
                    }

                    @Override
                    public void onError(Response<LwxResponse<RunTripModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * A tap on the screen brings the phone's latest place back to the map's centre.
     */
    void onContentViewClicked(View view) {
        if (myLatLng != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(myLatLng).zoom(18f).build()));
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first ends the fix callbacks before the map they draw on is
        // destroyed.
        mLocClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // MapView has to get the activity's pause, resume and destroy calls passed on to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
