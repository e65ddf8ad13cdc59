/*
 * Shows one rental car and its pickup and return times taken from the fragment arguments, and lets
 * the user pick another car, book it or cancel the booking. init, run from operation, fills the
 * views from the arguments and switches to the booked layout when the stored page_Code is 1.
 * Picking a car goes through SelectCarActivity and comes back in onActivityResult, which redraws
 * the car and asks the server for its place. Booking and cancelling are OkGo posts whose callbacks
 * change the views, the order_id field and the shared preferences.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.CarNewModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.UserCarModel;
import com.brasarex.veryhttp.mvc.module.bean.CancelOrder_Bean;
import com.brasarex.veryhttp.mvc.module.eventbus.JPushEvent;
import com.brasarex.veryhttp.mvc.view.activity.vip.mine.SelectCarActivity;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class LocSelFragment extends BasicFragment {
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_car_loc)
    TextView tvCarLoc;
    @BindView(R.id.tv_car_sure)
    TextView tvCarSure;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.rl_car_loc)
    RelativeLayout rlCarLoc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.btn_yuyue_car)
    Button btnYuyueCar;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.locsel_fg)
    LinearLayout locselFg;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    Unbinder unbinder;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    private Bundle bundle;
    private int car_id;
    private String name;
    private String pinpai;
    private String dangwei;
    private String xinghao;
    private String chexiang;
    private String zkrs;
    private String place;
    private String pic;
    private String price;
    /**
     * The fields ending in 1 are sent to the server as car_out_date and car_back_date and passed
     * on to SelectCarActivity; the fields without the suffix are only shown in tvStartTime and
     * tvEndTime.
     */
    private String requetStartTime1;
    private String requetEndTime1;
    private String requetStartTime;
    private String requetEndTime;
    private String user_id;
    /**
     * Comes from the arguments, is replaced by the order id returned after a booking, and is the
     * id that cancelOrder sends.
     */
    int order_id;
    /**
     * Read once when the fragment object is made, so a later change to the stored value only shows
     * in a new instance; init treats 1 as the booked state.
     */
    private int page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);
    Unbinder unbinder1;
    Unbinder unbinder2;



    /**
     * 取消
     */

    public void cancelOrder(){

        // Posts the current user_id and order_id, so order_id must hold the booked order before
        // this is called.
        OkGo.<LwxResponse<CancelOrder_Bean>>post(Urls.CANCEL_ORDER)
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<CancelOrder_Bean>>(getActivity()) {
                    @Override
                    public void onError(Response<LwxResponse<CancelOrder_Bean>> response) {
                        // The superclass handler runs first, then the exception message is shown
                        // as a toast.
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CancelOrder_Bean>> response) {
                        showToast("取消成功");
                        // Sets the stored page_Code back to 0, so the next instance made opens in
                        // the unbooked layout.
                        PrefUtils.put(BaseApp.context, "page_Code", 0);
                        // Posted as sticky, so a subscriber that registers after the cancel still
                        // gets this event.
                        EventBus.getDefault().postSticky(new JPushEvent(0,0));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_sel_car;
    }


    /**
     * Writes to the bound views, so it must run only after onCreateView has bound them.
     */
    public void init() {
        LogUtils.getLogUtils().showLogInFo("LocSelFragment_初始化");
        // An empty string is used when no user_id has been stored.
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        // Each key is read from the arguments; a missing int key such as car_id or order_id gives
        // 0, and a missing string gives null.
        bundle = getArguments();
        requetStartTime = bundle.getString("requetStartTime");
        requetEndTime = bundle.getString("requetEndTime");
        requetStartTime1 = bundle.getString("requetStartTime1");
        requetEndTime1 = bundle.getString("requetEndTime1");
        car_id = bundle.getInt("car_id");
        name = bundle.getString("name");
        pinpai = bundle.getString("pinpai");
        dangwei = bundle.getString("dangwei");
        xinghao = bundle.getString("xinghao");
        chexiang = bundle.getString("chexiang");
        pic = bundle.getString("pic");
        zkrs = bundle.getString("zkrs");
        price = bundle.getString("price");
        place = bundle.getString("place");
        order_id = bundle.getInt("order_id");
        //赋值
        tvStartTime.setText(requetStartTime);
        tvEndTime.setText(requetEndTime);
        tvCarName.setText("车牌号:" + name);
        tvPinpai.setText(pinpai);
        tvMoney.setText(price);
        tvCartypeName.setText(xinghao);
        tvGear.setText(dangwei);
        tvZkrs.setText(zkrs + "座");
        // A null or empty place shows the fallback text instead of the word null.
        if ("".equals(place) || place == null) {
            tvCarLoc.setText("所在位置: " + "暂无车辆信息位置");
        } else {
            tvCarLoc.setText("所在位置: " + place);
        }
        // The same local drawable stands in while the image loads and when pic fails to load or is
        // null.
        Glide.with(getActivity()).load(pic).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
        //处理显示
        if (page_Code == 1) {
            llTimeBack.setEnabled(false);//默认不点击
            tvCarSure.setVisibility(View.GONE);
            btnYuyueCar.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.VISIBLE);
            rlCarLoc.setEnabled(false);
            ivCy.setImageResource(R.drawable.select_dlq);

        }
    }
    /**
     * 从选择车辆界面返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        从选择车辆界面传回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the selection started from tv_car_sure (request 200) with result code
        // 101 is handled; any other pair is ignored.
        if (requestCode == 200 && resultCode == 101) {
            LogUtils.getLogUtils().showLogInFo("onActivityResult" + resultCode);
            if (data != null) {
                name = data.getStringExtra("car_name");
                dangwei = data.getStringExtra("gear");
                xinghao = data.getStringExtra("model");
                // Seats and price come back as ints and become strings, with 0 when the extra is
                // missing, so a missing seat count shows as 0座.
                zkrs = data.getIntExtra("zkrs", 0) + "";
                price = data.getIntExtra("price", 0) + "";
                pinpai = data.getStringExtra("pinpai");
                car_id = data.getIntExtra("car_id", 0);
                pic = data.getStringExtra("pic");
                tvCarName.setText("车牌号:" + name);
                tvPinpai.setText(pinpai);
                tvMoney.setText(price);
                tvCartypeName.setText(xinghao);
                tvGear.setText(dangwei);
                tvZkrs.setText(zkrs + "座");
                Glide.with(getActivity()).load(pic).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
                // The new car's place is not in the result intent, so it is fetched by car_id and
                // shown once the response arrives.
                OkGo.<LwxResponse<CarNewModel>>post(Urls.GET_CAR_PLACE)
                        .tag(this)
                        .params("user_id", user_id)
                        .params("car_id", car_id)
                        .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {
                            @Override
                            public void onError(Response<LwxResponse<CarNewModel>> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<CarNewModel>> response) {

                                // The local name shadows the Intent parameter data inside this
                                // callback.
                                CarNewModel data = response.body().data;
                                place = data.getLocal_place();
                                if ("".equals(place) || place == null) {
                                    tvCarLoc.setText("所在位置: " + "暂无车辆信息位置");
                                } else {
                                    tvCarLoc.setText("所在位置: " + place);
                                }

                            }
                        });

            }
        }


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound views and click listeners.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a callback that finishes after the view is gone
        // must not touch them.
        unbinder2.unbind();
    }

    @Override
    public void onStop() {

        super.onStop();
        LogUtils.getLogUtils().showLogInFo("LocSelFragment_onStop");
    }


    @Override
    public void operation() {
        init();
    }
    @OnClick({R.id.ll_time_back, R.id.tv_car_sure, R.id.btn_yuyue_car, R.id.cancel_order, R.id.rl_car_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_back:
                // Takes the first child fragment of the fragment tagged vipVehcle, then its child
                // tagged vip_mine_all, and calls replaceLoc on it as a MineCarFragment; any
                // missing link in this chain throws.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);
                ((MineCarFragment)
                        fragment.getChildFragmentManager()
                                .findFragmentByTag("vip_mine_all")).replaceLoc();
                break;
            // Has a click binding but does nothing here.
            case R.id.rl_car_loc:
                break;
            case R.id.tv_car_sure:
                // car_type 1 is sent with the times; the answer comes back through
                // onActivityResult with request code 200.
                Intent intent = new Intent(getActivity(), SelectCarActivity.class);
                intent.putExtra("requetStartTime", requetStartTime)
                        .putExtra("requetEndTime", requetEndTime)
                        .putExtra("requetStartTime1", requetStartTime1)
                        .putExtra("requetEndTime1", requetEndTime1)
                        .putExtra("car_type", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_yuyue_car://预约
                // Books the current car_id for the server-format times with zuche_type 1.
                OkGo.<LwxResponse<UserCarModel>>post(Urls.SAVE_YUYUE_CAR)
                        .tag(this)
                        .params("user_id", user_id)
                        .params("car_id", car_id)
                        .params("car_out_date", requetStartTime1)
                        .params("car_back_date", requetEndTime1)
                        .params("zuche_type", 1)
                        .execute(new DialogCallback<LwxResponse<UserCarModel>>(getActivity()) {
                            @Override
                            public void onError(Response<LwxResponse<UserCarModel>> response) {
                                super.onError(response);
                                LogUtils.getLogUtils().showLogInFo("eroor" + response.getException().getMessage());
                                        showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<UserCarModel>> response) {
                                UserCarModel data = response.body().data;
                                LogUtils.getLogUtils().showLogInFo("UserCarModel_result"+response.body().data.toString());

                                // The returned order id is kept for a later cancel and stored
                                // under order_id in the preferences.
                                order_id = data.getOrder_id();
                                PrefUtils.put(BaseApp.context, "order_id", order_id);
                                // Puts the views in the same booked layout that init uses when
                                // page_Code is 1.
                                llTimeBack.setEnabled(false);//默认不点击
                                tvCarSure.setVisibility(View.GONE);
                                btnYuyueCar.setVisibility(View.GONE);
                                cancelOrder.setVisibility(View.VISIBLE);
                                rlCarLoc.setEnabled(false);
                                ivCy.setImageResource(R.drawable.select_dlq);
                                showToast("预约成功");

                            }
                        });
                break;
            case R.id.cancel_order://预约--取消
                cancelOrder();
                break;
            default:
                break;

        }
    }
}
