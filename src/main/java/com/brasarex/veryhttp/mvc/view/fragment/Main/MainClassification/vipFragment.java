/*
 * Runs the map screen where the user picks a start and a destination, starts a trip record on the
 * server, and later finishes it. Meanwhile it swaps child fragments inside the vp_pager container.
 * initData reads the stored ManagerCode and page_Code preferences to decide which panels and which
 * child fragment appear, then sets up the map, the route search and a location client that reports
 * every 1000 ms. Coordinates come from the location listener, the address picker activity and
 * server responses, and are kept in shared fields that getStartTrip sends and planDrivingRoute
 * draws. EventBus events received between onStart and onStop rebuild the same panels when the page
 * code changes to 0 or 2.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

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
import com.baidu.mapapi.map.MapStatusUpdate;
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
import com.brasarex.veryhttp.mvc.view.fragment.Main.VipVehcleFragment;
import com.brasarex.veryhttp.mvc.view.fragment.base.BaseFragment;
import com.brasarex.veryhttp.utils.BaiduYinyan;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SensorEventListener so that heading changes reaching onSensorChanged can rotate the
 * location marker, using the position and accuracy already stored by the location listener.
 */
public class vipFragment extends BaseFragment implements SensorEventListener {
    /**
     * Its checked state decides use_type in getStartTrip: checked sends 1, unchecked sends 2.
     */
    @BindView(R.id.iv_selCar)
    SwitchButton ivSelCar;
    /**
     * Filled with the running trip's start and end place names when getStartEndLoc gets a
     * successful response.
     */
    @BindView(R.id.tv_star_loc)
    TextView tvStarLoc;
    @BindView(R.id.tv_over_loc)
    TextView tvOverLoc;
    @BindView(R.id.tv_yue_time)
    TextView tvYueTime;
    @BindView(R.id.tv_yue_dis)
    TextView tvYueDis;
    @BindView(R.id.tv_yue_money)
    TextView tvYueMoney;
    @BindView(R.id.btn_ok_trip)
    Button btnOkTrip;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.ic_anim_xiala)
    ImageView icAnimXiala;
    /**
     * Most panel switches below toggle this panel and rlCar in opposite directions, so only one of
     * the two is shown.
     */
    @BindView(R.id.ll_conter)
    LinearLayout llConter;
    /**
     * Each method below that shows llSelectLoc, llTripLoc or llTripLocSure also hides the other
     * two.
     */
    @BindView(R.id.ll_select_loc)
    LinearLayout llSelectLoc;
    @BindView(R.id.ll_trip_loc)
    LinearLayout llTripLoc;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Container that receives the child fragments added or replaced under the tags vip_mine_all,
     * vip_user_mine_all and vip_company_all.
     */
    @BindView(R.id.vp_pager)
    FrameLayout vpPager;
    private View view;
    /**
     * These are static, so the references are shared by every instance of this class; each setup
     * path assigns a fresh fragment before adding it.
     */
    private static MineCarFragment mainCar;
    private static UserMineCarFragment usermainCar;
    /**
     * Created in initData and destroyed in onDestroy; planDrivingRoute installs a new result
     * listener on it every time it runs.
     */
    private RoutePlanSearch mSearch;
    private CompanyFragment companyFragment;


    @BindView(R.id.ic_car_pic)
    ImageView icCarPic;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;


    @BindView(R.id.vip_fg_start_travel)
    Button vipFgStartTravel;
    @BindView(R.id.vip_fg_finish_travel)
    Button vipFgFinishTravel;
    @BindView(R.id.ll_trip_loc_sure)
    LinearLayout llTripLocSure;
    @BindView(R.id.rl_sel_star)
    RelativeLayout rlSelStar;
    @BindView(R.id.tv_sel_star_loc)
    TextView tvSelStarLoc;
    @BindView(R.id.rl_star_loc)
    RelativeLayout rlStarLoc;
    @BindView(R.id.rl_end_loc)
    RelativeLayout rlEndLoc;
    @BindView(R.id.tv_sel_over_loc)
    TextView tvSelOverLoc;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_sel_over)
    RelativeLayout rlSelOver;
    /**
     * Sent to the server as use_type when a trip starts; set only in getStartTrip.
     */
    private int use_type;
    /**
     * Start and end coordinates stay 0.0 until the address picker, a server response or the
     * current location fills them; getStartTrip and planDrivingRoute use whatever values they hold
     * at call time.
     */
    private double starLocLat;
    private double starLocLng;
    private double endLocLat;
    private double endLocLng;
    /**
     * Read once when the fragment is constructed, with an empty string when no user is stored;
     * finishTravel refuses to run while it is empty.
     */
    public String user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
    /**
     * Loaded from the zuche_id preference in getNoSelLoc and sent by getStartTrip, so it stays 0
     * if getNoSelLoc has not run.
     */
    public int zuche_id;
    /**
     * Mirrors the stored record_id preference; getStartEndLoc and finishTravel reload it before
     * use, and a value of 0 means no trip to query.
     */
    public int record_id = 0;
    /**
     * Chooses the layout in initData, getMineCar and getUserCar; push events and finishTravel
     * overwrite it and also store it in preferences.
     */
    private int page_Code;

    Unbinder unbinder;
    /**
     * Bound in onCreateView and released in onDestroyView, so the view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder1;
    // 定位相关
    private LocationClient mLocClient;
    private MyLocationData locData;
    //定位图层显示方式
    private MyLocationConfiguration.LocationMode mCurrentMode;
    public BDLocationListener myListener = new MyLocationListenner();
    /**
     * Only the first location fix recentres the map and captures location_adds; later fixes just
     * move the marker.
     */
    boolean isFirstLoc = true;// 是否首次定位

    private BaiduMap mBaiduMap;
    BitmapDescriptor mCurrentMarker = null;

    /**
     * Collects the UserMineCarFragment instances created by getMineCar, getUserCar,
     * onMainTabChanged and replaceloc, so the ManagerCode 1 reset in onMessageEvent can remove
     * each of them.
     */
    List<UserMineCarFragment> listUserMineCarFragment = new ArrayList<>();

    /**
     * Radius of the last location fix, reused by onSensorChanged when it rebuilds the marker data
     * without a new fix.
     */
    private float mCurrentAccracy;

    /**
     * Read once at construction with a default of 0; initData and onMessageEvent act only on the
     * values 1 and 2 and leave the layout untouched for any other value.
     */
    private int ManagerCode = (int) PrefUtils.get(BaseApp.context, "ManagerCode", 0);
    /**
     * Previous sensor reading; onSensorChanged redraws only when the new reading differs from it
     * by more than 1.0.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Starting coordinates used until the first location fix overwrites them; getNoSelLoc copies
     * them as the start point when it falls back to the current location.
     */
    private double mCurrentLat = 39.36;
    private double mCurrentLon = 116.2566;


    public static vipFragment newInstance() {
        return new vipFragment();
    }

    /**
     * Keeps the screen light on through PoweMangerLight, inflates fragment_vip and binds the
     * annotated fields to it; onCreateView binds again on the view that BaseFragment returns.
     */
    @Override
    public View initView() {
        PoweMangerLight.getPoweMangerLight(getActivity()).setLightON();
        view = View.inflate(getActivity(), R.layout.fragment_vip, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Remembers which location panel was open when the company tab was chosen in onMainTabChanged:
     * 1 for the selection panel, 2 for the trip panel, 0 for neither. Choosing the mine tab
     * restores that panel and resets the value.
     */
    private int chech_id = 0;

    /**
     * Sets the placeholder texts first, because onStartTripClicked compares against exactly these
     * strings. For example, with ManagerCode 2 and page_Code 3 it restarts tracing with the stored
     * record id, then getMineCar shows the running trip panel through getOkSelLoc. Map and
     * location setup follow every branch.
     */
    @Override
    public void initData() {
        LogUtils.getLogUtils().showLogInFo("vipFragment_初始化");
        tvSelStarLoc.setText("请选择始发地");
        tvSelOverLoc.setText("请选择目的地");
        page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);
        switch (ManagerCode) {
            case 1:
                switch (page_Code) {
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
                        // The stored record id is turned into text before tracing restarts; for a
                        // stored value of 57 the tracing receives "57", which is then appended to
                        // the stored phone.
                        startTraceByYiyan((int) PrefUtils.get(BaseApp.context, "record_id", record_id) + "");
                        getUserCar();
                        break;
                    case 4:
                        getUserCar();

                        break;

                }
                break;
            case 2:
                System.out.println("------" + page_Code);
                switch (page_Code) {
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
                        startTraceByYiyan((int) PrefUtils.get(BaseApp.context, "record_id", record_id) + "");
                        getMineCar();
                        break;
                    case 4:
                        getUserCar();
                        break;
                }
                break;
        }

        // The panel setup above only starts network requests; their callbacks run later, so the
        // map and location client are ready before any response is handled.
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);//不显示缩放按钮
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // Places the camera instantly at zoom 13 on fixed coordinates; the first location fix
        // later animates it to zoom 18 on the user.
        moveDeafaultCenter(mBaiduMap);
        //开启定位
        mLocClient = new LocationClient(getActivity());
        // 注册监听函数
        mLocClient.registerLocationListener(myListener);
        // GPS on, bd09ll coordinates, a fix every 1000 ms and address data turned on, because the
        // listener reads getAddress() from each fix.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置locationClientOption
        mLocClient.setLocOption(option);
        mLocClient.start();


        // Wired here by hand rather than through @OnClick; onStartTripClicked performs the checks
        // before any request is sent.
        vipFgStartTravel.setOnClickListener(v -> onStartTripClicked(v));

    }

    /**
     * The parameter hides the page_Code field. A value of 1 reopens the empty selection panel, and
     * any other value shows the trip panel by fetching the running trip. The cast needs the
     * fragment tagged vipVehcle in the activity to be a VipVehcleFragment. Map overlays are
     * cleared on every call.
     */
    public void AfreshSelMine(int page_Code) {
        if (page_Code == 1) {
            llSelectLoc.setVisibility(View.VISIBLE);
            llTripLoc.setVisibility(View.GONE);
            llTripLocSure.setVisibility(View.GONE);
        } else {
            getOkSelLoc();
        }
        ((VipVehcleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle"))
                .changLeftIcnMine();
        if (llConter.getVisibility() == View.GONE) {
            llConter.setVisibility(View.VISIBLE);
        }
        mBaiduMap.clear();
    }

    /**
     * Starts a trip only after both text views have moved off the placeholder texts set in
     * initData. The fast double-click guard is checked only after both checks pass.
     */
    void onStartTripClicked(View v) {
        if ("请选择始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先选择始发地");
            return;
        } else if ("请选择目的地".equals(EmptyUtils.getTextViewEmtity(tvSelOverLoc))) {
            showToast("请选择目的地");
            return;
        }
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        startTraval(0);
    }

    /**
     * Hides every location panel and the car bar, adds a new MineCarFragment, and wires the tabs
     * to onMainTabSwitched.
     */
    private void getNoCarData() {
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);
        icAnimXiala.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);

        mainCar = new MineCarFragment();
        addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
        rgMain.setOnCheckedChangeListener((group, checkedId) -> onMainTabSwitched(group, checkedId));

    }

    /**
     * Same layout as getNoCarData, but it also hides the radio group and registers no tab
     * listener.
     */
    private void getMineUser() {
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);
        icAnimXiala.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        rgMain.setVisibility(View.GONE);
        mainCar = new MineCarFragment();
        LogUtils.getLogUtils().showLogInFo("----------首页");
        addFragment(R.id.vp_pager, mainCar, "vip_mine_all");

    }

    /**
     * page_Code 2 shows the selection panel with a fresh request, 3 shows the running trip, and
     * any other value such as 4 hides all three panels. It then shows the car bar with the radio
     * group hidden and adds a new UserMineCarFragment.
     */
    private void getMineCar() {
        switch (page_Code) {
            case 2:
                getNoSelLoc();
                break;
            case 3:
                getOkSelLoc();
                break;
            default:
                getNoEver();
                break;
        }
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);
        rgMain.setVisibility(View.GONE);
        rlCar.setOnClickListener(v -> showMainPanel(v));

        usermainCar = new UserMineCarFragment();
        listUserMineCarFragment.add(usermainCar);
        addFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
    }

    /**
     * Same page_Code dispatch as getMineCar, but it leaves the radio group visibility unchanged,
     * toggles panels through the Back variants, and wires tab changes to onMainTabChanged.
     */
    public void getUserCar() {
        switch (page_Code) {
            case 2:
                getNoSelLoc();
                break;
            case 3:
                getOkSelLoc();
                break;
            default:
                getNoEver();
                break;
        }
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);


        rlCar.setOnClickListener(v -> showMainPanelBack(v));

        usermainCar = new UserMineCarFragment();
        listUserMineCarFragment.add(usermainCar);
        addFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
        rgMain.setOnCheckedChangeListener(((group, checkedId) -> onMainTabChanged(group, checkedId)));
    }

    /**
     * Hides all three location panels without touching the car bar, the main panel or the child
     * fragments.
     */
    public void getNoEver() {
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);

    }

    /**
     * Prefills the start point from the server. If the response has a vehicle location, that place
     * and its coordinates become the start. Otherwise the address of the first location fix and
     * the current coordinates are used, and the placeholder stays when no address is known yet. On
     * error the start text becomes a different prompt string.
     */
    public void getNoSelLoc() {
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);
        OkGo.<LwxResponse<BookingCarNewModel>>post(Urls.GET_YUYUE_INFO)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_id", zuche_id)
                .execute(new DialogCallback<LwxResponse<BookingCarNewModel>>(getActivity()) {
                    @Override
                    public void onError(Response<LwxResponse<BookingCarNewModel>> response) {
                        super.onError(response);
                        tvSelStarLoc.setText("请输入始发地");
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<BookingCarNewModel>> response) {
                        BookingCarNewModel model = response.body().data;
                        //在线车辆的位置
                        if (model != null && model.getLng() != null && 0.0 != model.getLat()) {

                            tvSelStarLoc.setText(model.getLocal_place());
                            starLocLat = model.getLat();
                            starLocLng = model.getLng();
                            LogUtils.getLogUtils().showLogInFo("获取车辆的最新位置" + model + "getNoSelLoc()");
                        } else {
                            // 当前位置
                            if (location_adds == null || "".equals(location_adds)) {
                                tvSelStarLoc.setText("请选择始发地");
                            } else {
                                tvSelStarLoc.setText(location_adds);
                                starLocLat = mCurrentLat;
                                starLocLng = mCurrentLon;
                                LogUtils.getLogUtils().showLogInFo("没有获取到车辆的最新位置"+model+"getNoSelLoc()");
                            }
                        }
                    }
                });
        // Runs right after the request is sent, so the selection panel appears before the start
        // text is filled.
        llSelectLoc.setVisibility(View.VISIBLE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
    }

    /**
     * Shows the trip panel immediately; its texts and coordinates fill in only when
     * getStartEndLoc's request succeeds.
     */
    public void getOkSelLoc() {
        getStartEndLoc();
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.VISIBLE);
        llTripLocSure.setVisibility(View.GONE);

    }

    /**
     * 查看最新的数据
     */
    private void getStartEndLoc() {
        // Reloads the field synchronously from preferences before any request is made, so callers
        // can read the fresh id right after this call. When it is 0, nothing is requested and the
        // trip panel keeps its old texts.
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if (record_id != 0) {
            OkGo.<LwxResponse<RunTripModel>>post(Urls.GET_RUNNING_STAT)
                    .tag(this)
                    .params("user_id", user_id)
                    .params("record_id", record_id)
                    .execute(new DialogCallback<LwxResponse<RunTripModel>>(getActivity()) {
                        @Override
                        public void onError(Response<LwxResponse<RunTripModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<LwxResponse<RunTripModel>> response) {
                            // Overwrites both start and end coordinates, so a later route or trip
                            // start uses the server's values rather than the picker's.
                            RunTripModel model = response.body().data;
                            tvStarLoc.setText(model.getStart_place());
                            tvOverLoc.setText(model.getEnd_place());
                            starLocLat = model.getStart_lat();
                            starLocLng = model.getStart_lng();
                            endLocLat = model.getEnd_lat();
                            endLocLng = model.getEnd_lng();
                        }
                    });
        }


    }

    /**
     * Only type 0 does anything; any other value returns without a request.
     */
    private void startTraval(int type) {
        if (type == 0) {
            getStartTrip();
        }
    }


    //开始行程
    private void getStartTrip() {

        // The trip also sends zuche_id and the start and end coordinates as they stand, plus the
        // texts currently shown in the two selection views.
        if (ivSelCar.isChecked()) {
            use_type = 1;
        } else {
            use_type = 2;
        }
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
                    public void onError(Response<LwxResponse<SaveRecordModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<SaveRecordModel>> response) {
                        // Setting this flag blocks both address pickers until finishTravel
                        // succeeds.
                        isTraveling = true;
                        LwxResponse<SaveRecordModel> model = response.body();
                        // Order matters: the new id is stored first, getStartEndLoc then copies it
                        // into the record_id field synchronously, and startTraceByYiyan uses that
                        // field. Without the store, tracing would start under the previous trip's
                        // id.
                        PrefUtils.put(BaseApp.context, "record_id", model.data.getRecord_id());
                        getStartEndLoc();
                        getOkSelLoc();
                        LogUtils.getLogUtils().showLogInFo("开始行程成功+record_id=" + model.data.getRecord_id());
                        ((VipVehcleFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle"))
                                .changLeftIcnMine();
                        startTraceByYiyan(record_id + "");
                    }
                });
    }

    /**
     * Swaps the car bar for the main panel and shows the arrow, whose click swaps them back
     * through showCarPanel.
     */
    void showMainPanel(View v) {
        rlCar.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        icAnimXiala.setVisibility(View.VISIBLE);
        icAnimXiala.setOnClickListener(v1 -> showCarPanel(v1));
    }

    void showCarPanel(View v) {
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);
    }


    /**
     * Behaves like showMainPanel, pairing the arrow with showCarPanelBack; getUserCar installs
     * this pair.
     */
    void showMainPanelBack(View v) {
        rlCar.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        icAnimXiala.setVisibility(View.VISIBLE);
        icAnimXiala.setOnClickListener(v1 -> showCarPanelBack(v1));
    }

    void showCarPanelBack(View v) {
        rlCar.setVisibility(View.VISIBLE);
        llConter.setVisibility(View.GONE);
    }

    /**
     * Example: with the selection panel open, choosing the company tab sets chech_id to 1, hides
     * the panels and shows a CompanyFragment. Choosing the mine tab again calls getNoSelLoc, so
     * the start point is fetched once more, then it puts in a new UserMineCarFragment and resets
     * chech_id to 0. When both panels are visible, the trip panel wins because it is checked last.
     */
    void onMainTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_mine:
                if (chech_id != 0) {
                    if (chech_id == 1) {
                        getNoSelLoc();
                    } else if (chech_id == 2) {
                        getOkSelLoc();
                    }
                }
                usermainCar = new UserMineCarFragment();
                listUserMineCarFragment.add(usermainCar);
                replaceFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
                chech_id = 0;
                break;
            case R.id.rb_company:
                if (llSelectLoc.getVisibility() == View.VISIBLE) {
                    chech_id = 1;//选择
                }
                if (llTripLoc.getVisibility() == View.VISIBLE) {
                    chech_id = 2;//行程
                }
                getNoEver();
                companyFragment = new CompanyFragment();
                replaceFragment(R.id.vp_pager, companyFragment, "vip_company_all");
                break;
        }
    }

    /**
     * The mine tab reuses the existing mainCar instance, while the company tab always builds a new
     * CompanyFragment.
     */
    void onMainTabSwitched(RadioGroup group, int checkedId) {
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
     * Same switching as onMainTabSwitched; onMessageEvent installs this one after it rebuilds
     * mainCar for ManagerCode 1.
     */
    void onMainTabSwitchedAgain(RadioGroup group, int checkedId) {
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
     * Result code 101 from the picker carries latitude, longitude, name and address. Request 100
     * sets the destination and draws a driving route; request 201 sets the start only. The shown
     * text is name and address joined with no separator.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 & resultCode == 101) {
            endLocLat = intent.getDoubleExtra("latitude", 0.0);
            endLocLng = intent.getDoubleExtra("longitude", 0.0);
            tvSelOverLoc.setText(intent.getStringExtra("name") + intent.getStringExtra("address"));
            // The route uses whatever start coordinates are current, such as the vehicle position
            // from getNoSelLoc or a picked start.
            planDrivingRoute(0);

        }

        if (requestCode == 201 & resultCode == 101) {
            starLocLat = intent.getDoubleExtra("latitude", 0.0);
            starLocLng = intent.getDoubleExtra("longitude", 0.0);
            tvSelStarLoc.setText(intent.getStringExtra("name") + intent.getStringExtra("address"));

        }
    }

    /**
     * Handles the selection rows and the finish button; the finish button only opens a
     * confirmation dialog, and the request is sent from its confirm action.
     */
    @OnClick({R.id.rl_sel_star, R.id.rl_sel_over, R.id.rl_star_loc, R.id.rl_end_loc, R.id.vip_fg_finish_travel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sel_star:
                ChoiceStartAddress();
                break;
            case R.id.rl_sel_over:
                ChoiceDestinationAddress();
                break;
            case R.id.vip_fg_finish_travel:
                showRemindDialog();
                break;
        }
    }

    /**
     * Refused while a trip is running; otherwise it opens the picker with flag 1 under request
     * code 201, which onActivityResult treats as the start point.
     */
    private void ChoiceStartAddress() {
        if (isTraveling) {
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

    /**
     * Boxed Boolean starting false; set true only when getStartTrip succeeds and false only when
     * finishTravel succeeds.
     */
    private Boolean isTraveling = false;

    /**
     * Refused while a trip is running, and also while the start text shows the prompt set by
     * getNoSelLoc's error path; otherwise it opens the picker under request code 100.
     */
    private void ChoiceDestinationAddress() {
        if (isTraveling) {
            showToast("当前行程正在进行中，不能设定地址!");
            return;
        }


        if ("请输入始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先输入始发地");
        } else {

            Intent intent = new Intent(getActivity(), SelectLocationAddressActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, 100);
        }

    }

    /**
     * The confirm button calls finishTravel and then closes the dialog; cancel only closes it.
     * Outside touches cannot close the dialog, so the user must press one of the two buttons.
     */
    public void showRemindDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vip_remindialog_item, null);
        ReMindDialog remindDialog = new ReMindDialog(getActivity(), view, R.style.customDialog);
        //确定离开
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
                //取消
                remindDialog.dismiss();
                remindDialog.cancel();

            }
        });

        //设置对话款show方法加弹出提示框
        remindDialog.show();
        //设置提示框的形态，点击提示框旁，不会dissmiss
        remindDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * The code argument only appears in the log. Each call replaces the listener on the shared
     * mSearch and starts a driving search from the current start coordinates to the current end
     * coordinates; only the driving callback does anything.
     */
    private void planDrivingRoute(int code) {

        LogUtils.getLogUtils().showLogInFo("开始计划线路code=" + code);

        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

            private DrivingRouteLine mtransitRouteLines;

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
                // A null result or any error shows the toast. Null and ambiguous-address results
                // then return, and other errors skip drawing because only NO_ERROR reaches the
                // overlay code.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未找到结果");
                }
                if (drivingRouteResult == null) {
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //创建DrivingRouteOverlay实例
                    mBaiduMap.clear();
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    //在地图上绘制DrivingRouteOverlay
                    overlay.addToMap();
                    //缩放地图，使所有Overlay都在合适的视野内
                    overlay.zoomToSpan();
                    mtransitRouteLines = drivingRouteResult.getRouteLines().get(0);
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

        };
        mSearch.setOnGetRoutePlanResultListener(listener);

        PlanNode stNode = PlanNode.withLocation(new LatLng(starLocLat, starLocLng));
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLocLat, endLocLng));
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }


    /**
     * While useDefaultIcon is true, which nothing in this class changes, the route's start and end
     * markers use the loc_star and loc_over drawables.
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
     * The id is reloaded from preferences before the double-click and login checks. On success the
     * page code 4 is stored, the trip panel closes, the address pickers unlock, a new
     * UserMineCarFragment replaces the child, and tracing stops.
     */
    private void finishTravel() {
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
                    // Does not call super.onError, so only the log and the toast run on failure.
                    @Override
                    public void onError(Response<LwxResponse<FinishTravel_Bean>> response) {
                        LogUtils.getLogUtils().showLogInFo("----finish_traveleoor" + response.getException().getMessage());
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<FinishTravel_Bean>> response) {
                        String fin = response.body().toString();
                        LogUtils.getLogUtils().showLogInFo("----finish_travel_result=" + fin);
                        PrefUtils.put(BaseApp.context, "page_Code", 4);
                        page_Code = 4;
                         stopTravelDismiss();
                         isTraveling = false;
                         usermainCar = new UserMineCarFragment();
                        replaceFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
                        //完成行程结束百度轨迹
                        BaiduYinyan.getInstance().setEntityName((String) PrefUtils.get(BaseApp.context, "userphone", "") + record_id).stopYinyanService();
                    }
                });

    }

    /**
     * Hides only the trip panel and the car bar and shows the main panel; the selection panels
     * keep whatever visibility they had.
     */
    private void stopTravelDismiss() {
        llTripLoc.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
    }


    ///////////////////////////百度地图///////////////////////////////////////
    private String location_adds;

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Every fix moves the marker and keeps the current coordinates, radius and sensor heading
         * in fields that getNoSelLoc and onSensorChanged read. The combined adds string is only
         * logged.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            String adds = location.getAddrStr() + "," + location.getAddress().address + "," + location.getStreet();
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {

                // A coordinate equal to Double.MIN_VALUE is treated as a failed fix and replaced
                // with fixed fallback coordinates before the map is centred.
                if (mCurrentLat == Double.MIN_VALUE || mCurrentLon == Double.MIN_VALUE) {
                    LogUtils.getLogUtils().showLogInFo("定位失败了");
                    mCurrentLat = 25.10630544;
                    mCurrentLon = 104.907837;
                }
                LogUtils.getLogUtils().showLogInFo("定位发生了变化，移动到新的定位中心");
                isFirstLoc = false;
                LatLng ll = new LatLng(mCurrentLat,
                        mCurrentLon);
                if (adds != null && !"".equals(adds)) {
                }
                //当前定位的地址
                String addr = location.getAddress().address;
                // Keeps the street address with every occurrence of 中国 removed; getNoSelLoc shows
                // this text when there is no vehicle position.
                location_adds = addr == null ? null : addr.replace("中国", "");

                LogUtils.getLogUtils().showLogInFo(adds + "当前经纬度=lat=" + ll.latitude + "long=" + ll.longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }


    //移动中心点
    private void moveDeafaultCenter(BaiduMap mBaiduMap) {
        //移动到默认位置
        LatLng ll = new LatLng(25.098207, 104.901454);
        // setMapStatus moves the camera without animation, unlike the animated move on the first
        // location fix.
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(13f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Stops location updates and the location layer before destroying the search and the map; the
     * listener also returns early once mapView is null.
     */
    @Override
    public void onDestroy() {
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        if (mSearch != null) {
            mSearch.destroy();
        }
        // onDestroyView's unbind has already cleared the bound field
        mapView = view.findViewById(R.id.mapView);
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        LogUtils.getLogUtils().showLogInFo("vip_fgment_onDestroy");
        super.onDestroy();
    }

    /**
     * Forwards the fragment's resume and pause to the MapView so the map rendering follows the
     * fragment lifecycle.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Unbinding here releases the binding made in onCreateView; onDestroy therefore looks the map
     * up again from the inflated view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.getLogUtils().showLogInFo("vip_fgment_onDestroyView");
        unbinder1.unbind();

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        LogUtils.getLogUtils().showLogInFo("vip_fgment_onstop");
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the annotated fields to the view returned by BaseFragment and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);//must be in the onCreateView method
        return view;
    }

    /**
     * Only the message "remove" acts. It calls getNoSelLoc on the first child fragment of the
     * fragment tagged vipVehcle, which must be a vipFragment for the cast to work. Then it swaps
     * in a new UserMineCarFragment, shows the car bar, clears the map and restores both
     * placeholder texts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replaceloc(String message) {
        LogUtils.getLogUtils().showLogInFo("remove_usermainCar");
        if (message.equals("remove")) {
            ((vipFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle")
                    .getChildFragmentManager().getFragments().get(0)).getNoSelLoc();
            removeFragment(usermainCar, null);
            usermainCar = new UserMineCarFragment();
            listUserMineCarFragment.add(usermainCar);
            replaceFragment(R.id.vp_pager, usermainCar, "vip_user_mine_all");
            rlCar.setVisibility(View.VISIBLE);
            llConter.setVisibility(View.GONE);
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            tvSelStarLoc.setText("请选择始发地");
            tvSelOverLoc.setText("请选择目的地");
        }
    }

    //接收极光的推送过来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JPushEvent event) {
        // Page 0 resets to the vehicle-less layout, page 2 stores the event id as zuche_id and
        // rebuilds the vehicle layout, and other pages only update the field. Example: ManagerCode
        // 2, page 2, id 8 stores page 2 and zuche_id 8, and getMineCar then lets getNoSelLoc fetch
        // data for vehicle 8.
        page_Code = event.getPage();
        LogUtils.getLogUtils().showLogInFo("-onMessageEvent-page_Code-->" + page_Code);
        if (page_Code == 0) {
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            switch (ManagerCode) {
                case 1:

                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);
                    icAnimXiala.setVisibility(View.GONE);
                    llConter.setVisibility(View.VISIBLE);

                    // Removes each tracked UserMineCarFragment, then clears the list so later
                    // resets don't remove them again.
                    for (int i = 0; i < listUserMineCarFragment.size(); i++) {
                        removeFragment(listUserMineCarFragment.get(i), null);
                    }
                    listUserMineCarFragment.clear();
                    removeFragment(usermainCar, null);

                    removeFragment(mainCar, null);

                    mainCar = null;
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");

                    // Rewires the tabs because mainCar was just replaced; the mine tab then shows
                    // this new instance.
                    rgMain.setOnCheckedChangeListener((group, checkedId) -> onMainTabSwitchedAgain(group, checkedId));

                    // The child count is only logged.
                    int size = vpPager.getChildCount();
                    LogUtils.getLogUtils().showLogInFo("vpPager。size" + size);
                    break;
                case 2:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    llSelectLoc.setVisibility(View.GONE);
                    llTripLoc.setVisibility(View.GONE);
                    llTripLocSure.setVisibility(View.GONE);
                    rlCar.setVisibility(View.GONE);
                    icAnimXiala.setVisibility(View.GONE);
                    llConter.setVisibility(View.VISIBLE);
                    rgMain.setVisibility(View.GONE);
                    removeFragment(null, usermainCar);
                    removeFragment(mainCar, null);
                    int size1 = vpPager.getChildCount();
                    mainCar = new MineCarFragment();
                    addFragment(R.id.vp_pager, mainCar, "vip_mine_all");
                    LogUtils.getLogUtils().showLogInFo("vpPager。size" + size1);
                    break;

            }

        }

        if (page_Code == 2) {
            // mainCar is removed before either ManagerCode branch rebuilds the vehicle layout,
            // which adds a UserMineCarFragment in its place.
            removeFragment(mainCar, null);
            switch (ManagerCode) {
                case 1:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    PrefUtils.put(BaseApp.context, "zuche_id", event.getId());
                    getUserCar();
                    break;
                case 2:
                    PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                    PrefUtils.put(BaseApp.context, "zuche_id", event.getId());
                    getMineCar();
                    break;
            }
        }
    }

    /**
     * Applies the same panel visibility as the ManagerCode 2 reset in onMessageEvent, without
     * changing any child fragment.
     */
    public void showPage2() {
        llSelectLoc.setVisibility(View.GONE);
        llTripLoc.setVisibility(View.GONE);
        llTripLocSure.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);
        icAnimXiala.setVisibility(View.GONE);
        llConter.setVisibility(View.VISIBLE);
        rgMain.setVisibility(View.GONE);
    }

    /**
     * The entity name is the stored phone text followed by the record id, with an empty phone when
     * none is stored; finishTravel stops the service under the same name.
     */
    public void startTraceByYiyan(String record_id) {
        String userphone = (String) PrefUtils.get(BaseApp.context, "userphone", "");
        BaiduYinyan.getInstance().setEntityName(userphone + record_id).startYinyanService();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Example: with lastX 10.0, a reading of 10.6 does not redraw, while 11.5 sets the
        // direction to 11. lastX is updated on every event, so each reading is compared with the
        // one just before it, not with the last value drawn.
        double x = event.values[0];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    /**
     * Accuracy changes are ignored; only onSensorChanged affects the marker.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
