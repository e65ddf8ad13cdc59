/*
 * Drives a map screen where a user picks start and destination points, starts a trip record on the
 * server, watches the running trip and ends it. initData reads ManagerCode and page_Code from
 * preferences to choose which address rows and overlays are visible, and which child fragment
 * fills the vp_pager container: MineCarFragment or UserMineCarFragment, swapped with
 * CompanyFragment by the radio group. Later state changes arrive over EventBus as sticky
 * JPushEvent messages and string events, and delivery is active only between onStart and onStop. A
 * location client feeds MyLocationListenner, which updates the my-location layer and centres the
 * map once, while onSensorChanged updates the heading. The start and end coordinates held in
 * fields are shared by route planning and the save-trip request, and the persisted record_id lets
 * later calls fetch or finish the trip.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.BookingCarNewModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.RunTripModel;
import com.brasarex.veryhttp.mvc.module.SaveRecordModel;
import com.brasarex.veryhttp.mvc.module.bean.FinishTravel_Bean;
import com.brasarex.veryhttp.mvc.module.eventbus.JPushEvent;
import com.brasarex.veryhttp.mvc.view.activity.vip.mine.SelectLocationAddressActivity;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar.CompanyFragment;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar.MineCarFragment;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar.UserMineCarFragment;
import com.brasarex.veryhttp.mvc.view.fragment.base.BaseFragment;
import com.brasarex.veryhttp.utils.DoubleClickUtils;
import com.brasarex.veryhttp.utils.EmptyUtils;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PoweMangerLight;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.brasarex.veryhttp.utils.StringUtils;
import com.brasarex.veryhttp.utils.weigit.ReMindDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that also acts as a SensorEventListener, so heading readings delivered to
 * onSensorChanged redraw the location marker with the last known position and accuracy.
 */
public class vipFragment_copy extends BaseFragment implements SensorEventListener {


    @BindView(R.id.ic_anim_xiala)
    ImageView icAnimXiala;
    @BindView(R.id.tv_sel_star_loc)
    TextView tvSelStarLoc;
    @BindView(R.id.rl_sel_star)
    RelativeLayout rlSelStar;
    @BindView(R.id.tv_sel_over_loc)
    TextView tvSelOverLoc;
    @BindView(R.id.rl_sel_over)
    RelativeLayout rlSelOver;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_selCar)
    SwitchButton ivSelCar;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.vip_fg_finish_travel)
    Button vipFgFinishTravel;
    @BindView(R.id.ll_trip_loc_sure)
    LinearLayout llTripLocSure;
    @BindView(R.id.tv_over_loc)
    TextView tvOverLoc;
    @BindView(R.id.rl_end_loc)
    RelativeLayout rlEndLoc;
    @BindView(R.id.tv_star_loc)
    TextView tvStarLoc;
    @BindView(R.id.rl_star_loc)
    RelativeLayout rlStarLoc;
    @BindView(R.id.ll_trip_loc)
    LinearLayout llTripLoc;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.ll_select_loc)
    LinearLayout llSelectLoc;
    @BindView(R.id.ll_conter)
    LinearLayout llConter;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.ic_car_pic)
    ImageView icCarPic;
    @BindView(R.id.tv_yue_dis)
    TextView tvYueDis;
    @BindView(R.id.tv_yue_time)
    TextView tvYueTime;
    @BindView(R.id.tv_yue_money)
    TextView tvYueMoney;
    @BindView(R.id.btn_ok_trip)
    Button btnOkTrip;
    @BindView(R.id.vip_fg_start_travel)
    Button vipFgStartTravel;
    @BindView(R.id.vp_pager)
    FrameLayout vpPager;

    private View view;
    /**
     * Read from preferences once, when the instance is constructed. The empty-string default makes
     * finishTravel stop with a login-expired toast before any request is sent.
     */
    public String user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
    private int use_type;
    Unbinder unbinder;
    /**
     * Refreshed from preferences before each use in getStartEndLoc and finishTravel. A value of 0
     * makes getStartEndLoc skip its request entirely.
     */
    public int record_id = 0;
    /**
     * Start coordinates, written by the start picker (request 201), by the getNoSelLoc reply or by
     * getStartEndLoc. They are read by planDrivingRoute and getStartTrip and stay 0.0 until one of
     * these writes them.
     */
    private double starLocLat, starLocLng;
    /**
     * End coordinates, written by the destination picker (request 100) or by getStartEndLoc, and
     * read by route planning and the save request.
     */
    private double endLocLat, endLocLng;
    /**
     * Selects which panel layout is shown. It is loaded from preferences in initData, overwritten
     * by JPushEvent and set to 4 after a trip finishes successfully.
     */
    private int page_Code;

    public static vipFragment_copy newInstance() {
        return new vipFragment_copy();
    }


    @Override
    public View initView() {
        PoweMangerLight.getPoweMangerLight(getActivity()).setLightON();
        // initData and every click handler use the views bound here, so inflation and binding must
        // happen before initData runs.
        view = View.inflate(getActivity(), R.layout.fragment_vip, null);
        ButterKnife.bind(this, view);

        return view;
    }


    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker = null;

    /**
     * Read once at construction. Only the values 1 and 2 have branches in initData and in the
     * event handlers; any other value leaves the panels in their layout defaults.
     */
    private int ManagerCode = (int) PrefUtils.get(BaseApp.context, "ManagerCode", 0);
    /**
     * Last raw sensor value. A heading redraw happens only when a new reading differs from it by
     * more than 1.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Default position, used by sensor updates until the first location fix overwrites it.
     */
    private double mCurrentLat = 39.36;
    private double mCurrentLon = 116.2566;

    /**
     * Accuracy radius of the last fix, reused by onSensorChanged so that a heading-only update
     * keeps the same accuracy circle.
     */
    private float mCurrentAccracy;

    private BaiduMap mBaiduMap;

    //定位相关
    private LocationClient mLocClient;
    /**
     * Registered with the location client in initData. Every fix it receives updates the shared
     * position fields.
     */
    public BDLocationListener myListener = new MyLocationListenner();
    private MyLocationData locData;

    @Override
    public void initData() {
        // onStartTravelClick compares the start and destination texts against these exact
        // placeholder strings to detect an unset address, so any change here must be mirrored
        // there.
        tvSelStarLoc.setText("请选择始发地");
        tvSelOverLoc.setText("请选择目的地");

        page_Code = (int)PrefUtils.get(BaseApp.context,"page_Code",0);

        // With ManagerCode 2, pages 0 and 1 call getMineUser, pages 2 and 3 call getMineCar and
        // page 4 calls getUserCar. With ManagerCode 1, pages 0 and 1 call getNoCarData and pages 2
        // to 4 call getUserCar. Any other combination changes no panel, but the map setup below
        // still runs.
        switch (ManagerCode) {
            case 2:
                System.out.println("------" + page_Code);
                switch (page_Code){
                    case 0:
                        getMineUser();
                        break;
                    case 1:
                        getMineUser();
                        break;
                    case 2:
                        getMineCar();
                        break;
                    case 3:
                        getMineCar();
                        break;
                    case 4://结束行程
                        getUserCar();
                        break;
                }
                break;
            case 1:
                switch (page_Code){
                    case 0:
                        getNoCarData();
                        break;
                    case 1:
                        getNoCarData();
                        break;
                    case 2:
                        getUserCar();
                        break;
                    case 3:
                        getUserCar();
                        break;
                    case 4://结束行程
                        getUserCar();
                        break;
                }
                break;
        }
        // The map is configured after the panel switch. Both depend on the views bound in
        // initView.
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);

        // Created here and used by planDrivingRoute, so a destination result that arrives before
        // initData has run would find no search object.
        mSearch = RoutePlanSearch.newInstance();

        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        // GPS is on, coordinates come as bd09ll, and a 1000 ms scan span asks for a fix about once
        // per second in high-accuracy mode. Each fix reaches MyLocationListenner.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，设置定位模式，默认高精度
        mLocClient.setLocOption(option);
        mLocClient.start();

        // The start button's click is wired here in code rather than through the @OnClick list at
        // the end of the class.
        vipFgStartTravel.setOnClickListener(v -> onStartTravelClick(v));
    }
    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Stores latitude, longitude and radius for later sensor updates and pushes a
         * MyLocationData that carries the current heading. Only the first fix also moves the
         * camera.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null){
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(mCurrentDirection).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                // A Double.MIN_VALUE in either coordinate is treated as a failed fix, and fixed
                // fallback coordinates are used for the first centring instead.
                if (mCurrentLat == Double.MIN_VALUE || mCurrentLon == Double.MIN_VALUE) {
                    LogUtils.getLogUtils().showLogInFo("定位失败了");
                    mCurrentLat = 25.10630544;
                    mCurrentLon = 104.907837;
                }
                LogUtils.getLogUtils().showLogInFo("定位发生了变化，移动到新的定位中心");
                // Cleared before the camera moves, so later fixes update only the marker and leave
                // the user's panning alone.
                isFirstLoc = false;
                LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
                LogUtils.getLogUtils().showLogInFo("当前经纬度=lat" + "=" + ll.latitude + "long" + "=" + ll.longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                // The first fix animates to the fix, or to the fallback position, at zoom 18.
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    boolean isFirstLoc = true; //是否是第一次定位

    /**
     * Hides every address row, the car overlay and the arrow, shows the fragment container and
     * adds a new MineCarFragment. It then wires the radio group so the tabs swap between that
     * fragment and CompanyFragment.
     */
    private void getNoCarData() {
        //没选择车辆的时候只显示用户新地址
        //设置默认导航界面
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
        icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
        llConter.setVisibility(View.VISIBLE); //LinearLayout
        mainCar = new MineCarFragment();
        addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            onMainTabCheckedMine(group, checkedId);
        });

    }


    /**
     * Same panel state as getNoCarData, except that the radio group is hidden, so no tab switching
     * is possible and only MineCarFragment is shown.
     */
    private void getMineUser() {
        //设置默认导航界面
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
        icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
        llConter.setVisibility(View.VISIBLE); //LinearLayout
        rgMain.setVisibility(View.GONE);
        mainCar = new MineCarFragment();
        LogUtils.getLogUtils().showLogInFo("----------首页");
        addFragment(R.id.vp_pager, mainCar, "vip_mine_all");

    }

    //判断预约界面的时候
    public void getNoEver() {
        // Hides all three address rows without touching the child fragments or the car overlay.
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
    }

    //判断是否显示了预约地的时候
    public void getNoSelLoc() {
        //显示车辆选的地址和车辆的内容，同时只显示下一个始发地的地址
        //选择好车辆之后
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);
        // Asks the server for the selected car's location. On success the start text and start
        // coordinates take the car's place; a null body only logs; an error sets a different
        // prompt, the one ChoiceDestinationAddress checks for.
        OkGo.<LwxResponse<BookingCarNewModel>>post(Urls.GET_YUYUE_INFO)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_id", zuche_id)
                .execute(new DialogCallback<LwxResponse<BookingCarNewModel>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<BookingCarNewModel>> response) {
                        BookingCarNewModel data = response.body().data;
                        if (data != null) {
                            tvSelStarLoc.setText(data.getLocal_place());
                            starLocLat = data.getLat();
                            starLocLng = data.getLng();
                        } else {
                            LogUtils.getLogUtils().showLogInFo("获取车辆的最新位置" + data + "getNoSelLoc()");
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<BookingCarNewModel>> response) {
                        super.onError(response);
                        tvSelStarLoc.setText("请输入始发地");
                    }

                });
        // Visibility changes right away, before the reply arrives, so the row briefly shows the
        // previous start text.
        llSelectLoc.setVisibility(View.VISIBLE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
    }

    //判断行程点击开始之后
    public void getOkSelLoc() {
        // Fetches the running trip only when a non-zero record_id is stored, then shows the trip
        // row in place of the picking row.
        getStartEndLoc();
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.VISIBLE);
        llTripLocSure.setVisibility(View.GONE);

    }

    private void getMineCar() {
        //设置默认导航界面
        switch (page_Code){
            default:
                getNoEver();
                break;
            case 2:
                getNoSelLoc();
                break;
            case 3:
                getOkSelLoc();
                break;
        }
        // The car overlay covers the container. Tapping it calls onOpenPanelClick, which uncovers
        // the container and shows the arrow that closes it again.
        rlCar.setVisibility(View.VISIBLE);  //遮罩覆盖的rl
        llConter.setVisibility(View.GONE); //LinearLayout
        rgMain.setVisibility(View.GONE);
        rlCar.setOnClickListener(v -> {
            onOpenPanelClick(v);

        });
       // A new UserMineCarFragment is added on every call, and the static field is repointed to
       // it.
       usermainCar = new UserMineCarFragment();
        addFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");

    }
    public void getUserCar() {
        //设置默认导航界面
        switch (page_Code){
            default:
                getNoEver();
                break;
            case 2:
                getNoSelLoc();
                break;
            case 3:
                getOkSelLoc();
                break;
        }
        rlCar.setVisibility(View.VISIBLE);  //遮罩覆盖的rl
        llConter.setVisibility(View.GONE); //LinearLayout

        rlCar.setOnClickListener(v -> {
            onOpenPanelArrowClick(v);

        });
       usermainCar = new UserMineCarFragment();
        addFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
        // Tab changes here have to remember and restore the address row state, which is why this
        // uses a different listener from getNoCarData.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            onMainTabCheckedWithCar(group, checkedId);
        });

    }


    /**
     * Static, so every instance of this class shares these two child fragments. The event handlers
     * remove and recreate them.
     */
    private static MineCarFragment mainCar;
    private static UserMineCarFragment usermainCar;
    private CompanyFragment companyFragment;
    public int zuche_id;

    void onStartTravelClick(View v) {
        // An address counts as set when its text differs from the placeholder set in initData. The
        // fast-click guard runs only after both texts pass, so a rejected tap shows a toast each
        // time.
        if ("请选择始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先选择始发地");
            return;
        }
        if ("请选择目的地".equals(EmptyUtils.getTextViewEmtity(tvSelOverLoc))) {
            showToast("请选择目的地");
            return;
        }
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        startTraval(0);
    }


    /**
     * Opens the container over the map and shows the arrow, whose click restores the overlay. The
     * arrow itself stays visible after closing.
     */
    void onOpenPanelClick(View v) {
        rlCar.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        icAnimXiala.setVisibility(View.VISIBLE);
        icAnimXiala.setOnClickListener(v1 -> onClosePanelClick(v1));
    }

    void onClosePanelClick(View v) {
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);
    }

    /**
     * Same behaviour as onOpenPanelClick. It is wired by getUserCar, while onOpenPanelClick is
     * wired by getMineCar.
     */
    void onOpenPanelArrowClick(View v) {
        rlCar.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        icAnimXiala.setVisibility(View.VISIBLE);
        icAnimXiala.setOnClickListener(v1 -> onClosePanelArrowClick(v1));
    }

    void onClosePanelArrowClick(View v) {
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);
    }

    void onMainTabCheckedMine(RadioGroup group, int checkedId) {
        // rb_mine shows the existing shared mainCar again, while rb_company builds a new
        // CompanyFragment on every switch.
        switch (checkedId) {
            case R.id.rb_mine:
                replaceFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                break;
            case R.id.rb_company:
                companyFragment = new CompanyFragment();
                replaceFragment(R.id.vp_pager, companyFragment, "vip_company_all");
                break;
        }
    }

    void onMainTabCheckedWithCar(RadioGroup group, int checkedId) {
        // Going to the company tab records which address row was showing: 1 for the picking row, 2
        // for the trip row, and the trip row wins when both are visible. Coming back restores that
        // row, calling getNoSelLoc (which re-requests the car location) or getOkSelLoc, and then
        // resets the marker to 0.
        switch (checkedId) {
            case R.id.rb_mine:
                if (chech_id!=0){
                    if (chech_id==1) {
                        getNoSelLoc();
                    }else if (chech_id==2){
                        getOkSelLoc();
                    }
                }
                usermainCar = new UserMineCarFragment();
                replaceFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
                chech_id=0;
                break;
            case R.id.rb_company:
                if (llSelectLoc.getVisibility() == View.VISIBLE){
                    chech_id=1;
                }
                if (llTripLoc.getVisibility()==View.VISIBLE){
                    chech_id=2;
                }
                // The address rows are hidden while the company list is shown, so they do not
                // overlap it.
                getNoEver();
                companyFragment = new CompanyFragment();
                replaceFragment(R.id.vp_pager, companyFragment, "vip_company_all");
                break;
        }
    }
    /**
     * Holds 0, 1 or 2 between the two tab branches of onMainTabCheckedWithCar. It is reset to 0
     * once the mine tab is restored.
     */
    private int chech_id=0;//点击车辆回到首页的时候，判断点击到车辆的哪一个页面了

    /**
     * 移除掉我中的车辆列表后，fg重新赋值
     */
    void onMainTabCheckedMineAfterRemove(RadioGroup group, int checkedId) {
        // Wired after a page-0 event under ManagerCode 1. It swaps the freshly recreated mainCar
        // with a new CompanyFragment.
        switch (checkedId) {
            case R.id.rb_mine:
                replaceFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                break;
            case R.id.rb_company:
                companyFragment = new CompanyFragment();
                replaceFragment(R.id.vp_pager, companyFragment, "vip_company_all");
                break;
        }
    }

    /**
     * 点击图标定位，返回首页的重新定位
     */
    void onMainTabCheckedMineAfterReset(RadioGroup group, int checkedId) {
        // Wired by removeSelectCarFg, and it swaps fragments the same way
        // onMainTabCheckedMineAfterRemove does.
        switch (checkedId) {
            case R.id.rb_mine:
                replaceFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                break;
            case R.id.rb_company:
                companyFragment = new CompanyFragment();
                replaceFragment(R.id.vp_pager, companyFragment, "vip_company_all");
                break;
        }
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is used as the heading. For example, with lastX 44.8 and x 45.3 the difference
        // is 0.5, so nothing is redrawn, yet lastX still becomes 45.3. A drift of under 1 per
        // event therefore never redraws.
        double x = sensorEvent.values[0];
        if (Math.abs(x - lastX) > 1.0) {
            // Truncated to int for the location data, so 45.9 becomes 45.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * A flag of 1 shows only the picking row; any other value calls getOkSelLoc to fetch and show
     * the running trip. Then the parent tagged vipVehcle switches its icon, the container is made
     * visible and all map overlays, including a drawn route, are cleared.
     */
    public void AfreshSelMine(int flag) {
         if (flag ==1){
             llSelectLoc.setVisibility(View.VISIBLE);
             llTripLoc.setVisibility(View.GONE);
             llTripLocSure.setVisibility(View.GONE);
        } else {
            getOkSelLoc();
        }
       ((VipVehcleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle")).changLeftIcnMine();
               if (llConter.getVisibility()==View.GONE){
                   llConter.setVisibility(View.VISIBLE);
               }
        mBaiduMap.clear();

    }
    private void getStartEndLoc() {
        // Re-read from preferences, so a record_id saved by getStartTrip just before this call is
        // picked up.
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if(record_id != 0){
            OkGo.<LwxResponse<RunTripModel>>post(Urls.GET_RUNNING_STAT)
                    .tag(this)
                    .params("user_id", user_id)
                    .params("record_id", record_id)
                    .execute(new DialogCallback<LwxResponse<RunTripModel>>(getActivity()) {
                        @Override
                        public void onSuccess(Response<LwxResponse<RunTripModel>> response) {
                            RunTripModel data = response.body().data;
                            // Fills the trip row and overwrites the start and end coordinates with
                            // the server's values, which replaces any picked points.
                            tvStarLoc.setText(data.getStart_place());
                            tvOverLoc.setText(data.getEnd_place());
                            starLocLat = data.getStart_lat();
                            starLocLng = data.getStart_lng();
                            endLocLat = data.getEnd_lat();
                            endLocLng = data.getEnd_lng();
                        }

                        @Override
                        public void onError(Response<LwxResponse<RunTripModel>> response) {
                            super.onError(response);
                            // The failure message comes from the response's exception and is shown
                            // as a toast.
                            showToast(response.getException().getMessage());
                        }
                    });

        }
    }
    /**
     * 开始行程
     */
    private void getStartTrip() {
        // A checked switch sends use_type 1 and an unchecked one sends 2.
        if (ivSelCar.isChecked()) {
            use_type = 1;
        } else
            use_type = 2;

        // The start and end places are sent as the texts in the picking row, together with
        // whatever coordinates the fields hold at that moment.
        OkGo.<LwxResponse<SaveRecordModel>>post(Urls.SAVE_TRAVEL_RECORD)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_id", zuche_id)
                .params("use_type", use_type)
                .params("start_place", EmptyUtils.getTextViewEmtity(tvSelStarLoc))
                .params("start_lng", starLocLng)
                .params("start_lat", starLocLat)
                .params("end_place", EmptyUtils.getTextViewEmtity(tvSelOverLoc))
                .params("end_lng", endLocLng)
                .params("end_lat", endLocLat)
                .execute(new DialogCallback<LwxResponse<SaveRecordModel>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<SaveRecordModel>> response) {
                        // isTraveling makes both address pickers refuse changes until finishTravel
                        // succeeds.
                        isTraveling = true;
                        LwxResponse<SaveRecordModel> lwxResponse = response.body();
                        // Must be stored before getStartEndLoc, because that method reads
                        // record_id back from preferences, not from this response.
                        PrefUtils.put(BaseApp.context, "record_id", lwxResponse.data.getRecord_id());
                        getStartEndLoc();
                        getOkSelLoc();
                        LogUtils.getLogUtils().showLogInFo("开始行程成功+record_id=" + lwxResponse.data.getRecord_id());
                        //设置开始行程的时候  ，我切换到的我的界面
                        ((VipVehcleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle")).changLeftIcnMine();

                    }

                    @Override
                    public void onError(Response<LwxResponse<SaveRecordModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });

    }


    private void startTraval(int type) {
        // Only type 0 starts a trip; any other value does nothing.
        if (type == 0) {
            getStartTrip();
        }
    }

    private RoutePlanSearch mSearch;    // 搜索模块

    /**
     * Not persisted, so a newly created instance starts as not travelling even if a trip is still
     * running on the server.
     */
    private Boolean isTraveling =false;


    /**
     * code is only logged. The result listener is replaced on each call and the search runs
     * asynchronously, so the route is drawn later in onGetDrivingRouteResult.
     */
    private void planDrivingRoute(int code) {
        LogUtils.getLogUtils().showLogInFo("开始计划线路code=" + code);

        //设置路线监听
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result or any error code shows a "no result" toast and leaves the map
                // unchanged.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未找到结果");
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Clears earlier overlays first, so only one route is visible at a time. The
                    // overlay also becomes the marker click listener.
                    mBaiduMap.clear();
                    MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    // Only the first of the returned route lines is drawn and kept.
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan(); // 自动适应缩放
                    mtransitRouteLines = drivingRouteResult.getRouteLines().get(0);

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
        //创建起点信息对象，需要使用LatLng对象封装经纬度信息，交给PlanNode对象生成
        //设置创建路径的开始起点
        PlanNode stNode = PlanNode.withLocation(new LatLng(starLocLat, starLocLng));

        //设置创建路径的结束起点
        PlanNode edNode = PlanNode.withLocation(new LatLng(endLocLat, endLocLng));
        //发起路线搜索
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(edNode));
    }
    private DrivingRouteLine mtransitRouteLines;
    /**
     * Route overlay that supplies its own drawables for the start and end markers. useDefaultIcon
     * is never changed in this class, so both resource icons are always used.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        boolean useDefaultIcon = true;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.loc_star);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.loc_over);
            }
            return null;
        }


    }

    /**
     * 结束行程
     */
    private void finishTravel() {
        // record_id is read before the fast-click and login checks, and it is sent even when it is
        // 0.
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        if (StringUtils.isEmptyOrNull(user_id)) {
            showToast("登录失效，请重新登录!");
            return;
        }
        LogUtils.getLogUtils().showLogInFo("user_id=" + user_id + ",record_id=" + record_id);
        LogUtils.getLogUtils().showLogInFo("Urls.FINISH_TRAVEL=" + Urls.FINISH_TRAVEL);
        OkGo.<LwxResponse<FinishTravel_Bean>>post(Urls.FINISH_TRAVEL)
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<FinishTravel_Bean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FinishTravel_Bean>> response) {
                        String result = response.body().toString();
                        LogUtils.getLogUtils().showLogInFo("----finish_travel_result=" + result);
                        // page_Code 4 is both persisted and set on the field, so a later initData
                        // for either ManagerCode goes to getUserCar.
                        PrefUtils.put(BaseApp.context, "page_Code", 4);
                        page_Code =4;
                        // Hides the trip row and the overlay, shows the container and then adds a
                        // new UserMineCarFragment. The stored record_id is left as it is.
                        stopTravelDismiss();
                        isTraveling = false;
                        usermainCar = new UserMineCarFragment();
                        addFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
                    }

                    @Override
                    public void onError(Response<LwxResponse<FinishTravel_Bean>> response) {
                        LogUtils.getLogUtils().showLogInFo("----finish_traveleoor" + response.getException().getMessage());
                        showToast(response.getException().getMessage());
                    }
                });

    }


    private void ChoiceStartAddress() {
        // Changing addresses is blocked while isTraveling is true. Otherwise the picker opens with
        // request 201, which onActivityResult treats as the start point.
        if (isTraveling){
            showToast("当前行程正在进行中，不能设定地址!");
            return;
        }
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), SelectLocationAddressActivity.class);
        intent.putExtra("flag", 1);
        startActivityForResult(intent, 201);
    }

    private void ChoiceDestinationAddress() {
        // Besides the travelling check, this refuses when the start text is the prompt that
        // getNoSelLoc sets on error. Otherwise the picker opens with request 100 for the
        // destination. There is no fast-click guard here.
        if (isTraveling){
            showToast("当前行程正在进行中，不能设定地址!");
            return;
        }
        if ("请输入始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先输入始发地");
            return;
        } else {
            Intent intent = new Intent(getActivity(), SelectLocationAddressActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries latitude, longitude, name and address extras, and missing
        // coordinates default to 0. A destination result also starts route planning from the
        // current start fields.
        if (requestCode == 100 & resultCode == 101) {//目的地
            endLocLat = data.getDoubleExtra("latitude", 0);
            endLocLng = data.getDoubleExtra("longitude", 0);
            tvSelOverLoc.setText(data.getStringExtra("name") + data.getStringExtra("address"));
            planDrivingRoute(0);
        }
        // A start result only stores the point and its text; no route is planned until a
        // destination comes back.
        if (requestCode == 201 & resultCode == 101) {//出发地
            starLocLat = data.getDoubleExtra("latitude", 0);
            starLocLng = data.getDoubleExtra("longitude", 0);
            tvSelStarLoc.setText(data.getStringExtra("name") + data.getStringExtra("address"));
        }
    }


    Unbinder unbinder1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps a second binder, which onDestroyView uses to unbind.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stops location updates, turns off the location layer, releases the route search and destroys
     * the map view. It depends on initData having created the client and the search.
     */
    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mSearch != null) {
            mSearch.destroy();
        }
        // onDestroyView's unbind has already cleared the bound field
        mapView = view.findViewById(R.id.mapView);
        if (mapView != null) {
            mapView.onDestroy();
            mapView=null;
        }
        LogUtils.getLogUtils().showLogInFo("vip_fgment_onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * Sticky, so an event posted before registration is still delivered when onStart registers.
     * Page 0 resets to the no-car state: ManagerCode 1 keeps the radio group and wires the
     * after-remove listener, while ManagerCode 2 hides it and empties the container. Page 2 stores
     * the page and car id, then shows the car screen. Any other page only updates the field.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JPushEvent event) {
        page_Code = event.getPage();
        LogUtils.getLogUtils().showLogInFo("--page_Code-->"+page_Code);
        if (page_Code==0){
            switch (ManagerCode) {
                case 1:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
                    icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
                    llConter.setVisibility(View.VISIBLE); //LinearLayout
                   // Both shared child fragments are removed before a new MineCarFragment is
                   // added, so the old car list does not stay under the new one.
                   removeFragment(usermainCar,null);//先移除掉已经选择了车辆的界面；
                    removeFragment(mainCar,null);
                    mainCar=null;
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                    rgMain.setOnCheckedChangeListener((group, checkedId) -> {//控制底部切换的问题
                        onMainTabCheckedMineAfterRemove(group, checkedId);
                    });
                    int childCount = vpPager.getChildCount();
                    LogUtils.getLogUtils().showLogInFo("vpPager。size"+childCount);
                    break;
                case 2:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
                    icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
                    llConter.setVisibility(View.VISIBLE); //LinearLayout
                    rgMain.setVisibility(View.GONE);
                    removeFragment(null,usermainCar);//先移除掉已经选择了车辆的界面；
                    removeFragment(mainCar,null);
                    int childCount1 = vpPager.getChildCount();
                    // Clears every view left in the container before the new fragment is added,
                    // beyond the two removals above.
                    vpPager.removeAllViews();
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                    LogUtils.getLogUtils().showLogInFo("vpPager。size"+childCount1);
                    break;
            }
        }
          if (page_Code==2){
            switch (ManagerCode) {
                case 2:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    // Saved before getMineCar, because getNoSelLoc reads zuche_id from
                    // preferences, not from the event.
                    PrefUtils.put(BaseApp.context, "zuche_id", event.getId());
                    getMineCar();
                    break;
                case 1:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    PrefUtils.put(BaseApp.context, "zuche_id", event.getId());
                    getUserCar();
                    break;
            }
        }
    }

    //生命周期的管理
    @Override
    public void onPause() {
        // The map view follows the fragment's pause and resume, as MapView requires.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration on start and unregistration on stop limit event delivery to when the
        // fragment is visible. Sticky events are handed over at registration.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        LogUtils.getLogUtils().showLogInFo("vip_fgment_onstop");
        super.onStop();
    }

    //移除根据ID获取到的车辆fg，同时设置底部的水换图标
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void removeSelectCarFg() {
        // Repeats the page-0 reset of onMessageEvent based on the current page_Code field, but
        // wires onMainTabCheckedMineAfterReset to the radio group.
        LogUtils.getLogUtils().showLogInFo("--page_Code-->"+page_Code);
        if (page_Code==0){
            switch (ManagerCode) {
                case 1:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
                    icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
                    llConter.setVisibility(View.VISIBLE); //LinearLayout
                    removeFragment(usermainCar,null);//先移除掉已经选择了车辆的界面；
                    removeFragment(mainCar,null);
                    mainCar=null;
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                    rgMain.setOnCheckedChangeListener((group, checkedId) -> {//控制底部切换的问题
                        onMainTabCheckedMineAfterReset(group, checkedId);//获取到的改变底部样式
                    });
                    int childCount = vpPager.getChildCount();
                    LogUtils.getLogUtils().showLogInFo("vpPager。size"+childCount);
                    break;
                case 2:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
                    icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
                    llConter.setVisibility(View.VISIBLE); //LinearLayout
                    rgMain.setVisibility(View.GONE);
                    removeFragment(null,usermainCar);//先移除掉已经选择了车辆的界面；
                    removeFragment(mainCar,null);
                    int childCount1 = vpPager.getChildCount();
                    vpPager.removeAllViews();
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                    LogUtils.getLogUtils().showLogInFo("vpPager。size"+childCount1);
                    break;
            }
        }

    }

    /**
     * @DES    在别的fg里面跳转了之后，返回来的提示，重新加载了fg
     **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replaceloc(String loc) {
        // Only the string "remove" is handled; any other string is ignored. It calls getNoSelLoc
        // on the first child fragment of the fragment tagged vipVehcle, drops the car list,
        // restores the overlay, clears the map and puts back the placeholder texts that
        // onStartTravelClick checks.
        if (loc.equals("remove")){
          ((vipFragment_copy)getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0)).getNoSelLoc();//获取到导航页面
          removeFragment(usermainCar,null);
          rlCar.setVisibility(View.VISIBLE);
          llConter.setVisibility(View.GONE);
            if (mBaiduMap!=null){
                mBaiduMap.clear();
            }
            tvSelStarLoc.setText("请选择始发地");
            tvSelOverLoc.setText("请选择目的地");
        }

    }


    public void showPage2(){
        // Gives the same panel state as getMineUser without touching any child fragment.
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
        icAnimXiala.setVisibility(View.GONE);  //遮罩覆盖的icon
        llConter.setVisibility(View.VISIBLE); //LinearLayout
        rgMain.setVisibility(View.GONE);
    }

    //结束行程的时候调用
    public void showRemindDialog() {
        // Confirming calls finishTravel and then closes the dialog, while cancelling only closes
        // it. Touches outside the dialog are disabled after it is shown.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vip_remindialog_item, null);
        ReMindDialog remindDialog = new ReMindDialog<View>(getActivity(), contentView, R.style.customDialog);
        remindDialog.setEnSureText("确定", R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTravel();
                remindDialog.dismiss();
                remindDialog.cancel();
            }
        });
        remindDialog.setCancelText("取消", R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindDialog.dismiss();
                remindDialog.cancel();
            }
        });
        remindDialog.show();
        remindDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 结束行程后更改当前页面界面
     */
    private void stopTravelDismiss() {
        // Shows the container in place of the trip row and the car overlay. The picking rows keep
        // their current visibility.
        llTripLoc.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);  //遮罩覆盖的rl
        llConter.setVisibility(View.VISIBLE); //LinearLayout
    }

    @OnClick({R.id.rl_sel_star, R.id.rl_sel_over, R.id.rl_star_loc, R.id.rl_end_loc, R.id.vip_fg_finish_travel})
    public void onViewClicked(View view) {
        // Start and destination taps open the address picker with their request codes, and the
        // finish button asks for confirmation before ending the trip.
        switch (view.getId()) {
           case R.id.rl_sel_star://始发地
                ChoiceStartAddress();
                break;
            case R.id.rl_sel_over://目的地
               ChoiceDestinationAddress();
               break;
            case R.id.vip_fg_finish_travel://结束行程
                showRemindDialog();
                break;

        }
    }
}
