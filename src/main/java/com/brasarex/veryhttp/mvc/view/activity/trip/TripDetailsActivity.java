/*
 * Shows one finished trip: its totals, car details and a map with start and end markers plus the
 * driven track. initData reads a record id and a flag from the launching Intent and prepares the
 * map. It then sends two independent OkGo requests tagged with the activity: the route answer
 * fills the text views, car image and both markers, and the history answer draws the track and
 * recenters the map. Since the answers can arrive in either order, the history handler reads the
 * shared tripDetailsModel only if the route answer has already set it.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.HistoryTripModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.TripDetailsModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.btn_sup)
    Button btnSup;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.ll_user_car)
    LinearLayout llUserCar;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_selCar)
    ImageView ivSelCar;
    @BindView(R.id.cv_window)
    CardView cvWindow;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.tv_all_man)
    TextView tvAllMan;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Set in initData before either request is sent, so both callbacks can add overlays to it.
     */
    private BaiduMap mBaiduMap;
    private BitmapDescriptor startIcon;
    private BitmapDescriptor endIcon;
    private MarkerOptions startOption;
    private MarkerOptions endOption;
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Holds whichever marker was added last, so after the route answer it refers to the end
     * marker, while only the start marker carries the "name" extra.
     */
    private Marker marker;
    /**
     * Stays null until the route request succeeds; the history callback checks it to pick a zoom
     * level.
     */
    TripDetailsModel tripDetailsModel;
    private List<HistoryTripModel.ListBean> list;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_trip_details;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("行程详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The flag defaults to 0 when absent: 1 hides llUserCar, 2 shows it, and any other value
        // leaves the layout's own visibility.
        int flag = intent.getIntExtra("flag", 0);
        String record_id = intent.getStringExtra("record_id");
        String user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        // The map is centered on a default point first, so it has a view while the requests are
        // still pending.
        mBaiduMap = mapView.getMap();
        //默认中心位置
        moveDeafaultCenter(mBaiduMap);
        // 隐藏地图上的图标或缩放控件
        View child = mapView.getChildAt(1);
        // Only the map view's second child is checked, and it is hidden only if it is an ImageView
        // or a ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mapView.showScaleControl(false);
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        switch (flag) {
            case 1:
                llUserCar.setVisibility(View.GONE);
                break;
            case 2:
                llUserCar.setVisibility(View.VISIBLE);
                break;
        }
        // Route request: its answer supplies the totals, car fields and the start and end points
        // for the markers.
        OkGo.<LwxResponse<TripDetailsModel>>post(Urls.GET_ROUTE)
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<TripDetailsModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<TripDetailsModel>> response) {
                        super.onError(response);
                        // Only this request overrides onError, so a failed route answer shows the
                        // exception message as a toast.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<TripDetailsModel>> response) {
                        tripDetailsModel = response.body().data;
                        tvAllDis.setText(tripDetailsModel.getTotal_mileage() + " km");
                        tvAllMan.setText(tripDetailsModel.getRealname());
                        tvAllMoney.setText(tripDetailsModel.getTotal_fee() + " 元");
                        tvAllTime.setText(tripDetailsModel.getTotal_time() + "分钟");
                        tvCarName.setText(tripDetailsModel.getName());
                        tvPinpai.setText(tripDetailsModel.getPinpai());
                        tvCartypeName.setText(tripDetailsModel.getXinghao());
                        tvGear.setText(tripDetailsModel.getDangwei());
                        tvZkrs.setText(tripDetailsModel.getZkrs() + "座");
                        // Concatenating with "" turns the price into a String, so the CharSequence
                        // form of setText is used.
                        tvMoney.setText(tripDetailsModel.getPrice() + "");
                        //按用车类型显示图标
                        switch (tripDetailsModel.getUse_car_type()) {
                            case 1:
                                ivSelCar.setImageResource(R.drawable.icn_order_si);
                                break;
                            case 2:
                                ivSelCar.setImageResource(R.drawable.icn_order_gong);
                                break;
                        }
                        // demo_1 is shown while the picture loads and also replaces it if loading
                        // fails.
                        Glide.with(TripDetailsActivity.this).load(tripDetailsModel.getPic()).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
                        //添加起点覆盖物
                        startIcon = BitmapDescriptorFactory.fromResource(R.drawable.loc_star);
                        startLatLng = new LatLng(tripDetailsModel.getStart_lat(), tripDetailsModel.getStart_lng());
                        startOption = new MarkerOptions()
                                .position(startLatLng)
                                .icon(startIcon);

                        // addOverlay returns an Overlay that is cast to Marker, so the start place
                        // name can be attached under the key "name".
                        marker = (Marker) mBaiduMap.addOverlay(startOption);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("name", tripDetailsModel.getStart_place());
                        marker.setExtraInfo(mBundle);

                        //添加终点覆盖物
                        endIcon = BitmapDescriptorFactory.fromResource(R.drawable.loc_over);
                        endLatLng = new LatLng(tripDetailsModel.getEnd_lat(), tripDetailsModel.getEnd_lng());
                        endOption = new MarkerOptions()
                                .position(endLatLng)
                                .icon(endIcon);
                        // The end marker gets no extra info, and assigning it here replaces the
                        // start marker in the field.
                        marker = (Marker) mBaiduMap.addOverlay(endOption);
                    }
                });
        // History request: its list of raw points becomes the track polyline and decides where the
        // map is centered.
        OkGo.<LwxResponse<HistoryTripModel>>post(Urls.GET_HISTORY)
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<HistoryTripModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<HistoryTripModel>> response) {
                        HistoryTripModel historyTripModel = response.body().data;
                        list = historyTripModel.getList();
                        // With no points the method returns early, so no polyline is drawn and the
                        // map keeps its default center.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        LogUtils.getLogUtils().showLogInFo("经纬度集合大小" + list.size());
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each raw point is converted from GPS coordinates into the map SDK's
                            // own system, using a new converter per point.
                            CoordinateConverter converter = new CoordinateConverter();
                            converter.from(CoordinateConverter.CoordType.GPS);
                            converter.coord(new LatLng(list.get(i).getLat(), list.get(i).getLng()));
                            latLngs.add(converter.convert());
                        }
                        PolylineOptions options = new PolylineOptions()
                                .width(13)
                                .color(TripDetailsActivity.this.getResources().getColor(R.color.top_blue))
                                .points(latLngs);
                        mBaiduMap.addOverlay(options);
                        //移动地图到中间位置
                        double startLat = 0;
                        double startLng = 0;
                        double endLat = 0;
                        double endLng = 0;
                        startLat = latLngs.get(0).latitude;
                        startLng = latLngs.get(0).longitude;
                        endLat = latLngs.get(latLngs.size() - 1).latitude;
                        endLng = latLngs.get(latLngs.size() - 1).longitude;
                        // The center is the midpoint of the first and last converted points, e.g.
                        // (30, 100) and (32, 104) give (31, 102).
                        LatLng latLng = new LatLng((startLat + endLat) / 2, (startLng + endLng) / 2);
                        int zoomLevel = 8;
                        // Without the route's answer (not come yet, or failed) the distance is unknown: zoom 8.
                        double distaences = tripDetailsModel == null ? -1 : tripDetailsModel.getTotal_mileage();
                        // Mileage 5 matches the first test and gives 16, 7 gives 15, 12 gives 13,
                        // and 20 or more keeps 8.
                        if (distaences <= 5 && distaences >= 0) {
                            zoomLevel = 16;
                        } else if (distaences >= 5 && distaences < 10) {
                            zoomLevel = 15;
                        } else if (distaences >= 10 && distaences < 20) {
                            zoomLevel = 13;
                        }

                        LogUtils.getLogUtils().showLogInFo("行程轨迹地图缩放比例：" + zoomLevel);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(zoomLevel).build());
                        // This replaces the default view set by moveDeafaultCenter, but only when
                        // the history request returned points.
                        mBaiduMap.setMapStatus(mapStatusUpdate);
                    }
                });
    }

    /**
     * Moves the map to a fixed point at zoom 13; initData calls it before any request is sent.
     */
    private void moveDeafaultCenter(BaiduMap mBaiduMap) {
        LatLng latLng = new LatLng(25.098207, 104.901454);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(13).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown, after which no map call
        // may be made.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing and resuming are forwarded so the map view follows the activity's lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * While the button is selected, a click shows cvWindow; while unselected, it hides it; in both
     * cases the selection then flips, so clicks alternate between hiding and showing.
     */
    @OnClick(R.id.btn_sup)
    public void onViewClicked() {
        if (btnSup.isSelected()) {
            cvWindow.setVisibility(View.VISIBLE);
        } else {
            cvWindow.setVisibility(View.GONE);
        }
        btnSup.setSelected(!btnSup.isSelected());
    }
}
