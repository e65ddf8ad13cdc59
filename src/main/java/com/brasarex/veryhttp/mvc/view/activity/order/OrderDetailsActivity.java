/*
 * Shows one order's details and lets the user cancel it. initData reads the launch extras and the
 * saved user_id, sets the cancel button's visibility, then posts user_id and order_id to
 * Urls.GET_ORDER and fills the bound views from the returned OrderDetailsModel. A button click
 * reaches cancelOrder, which posts the same two fields to Urls.CANCEL_ORDER and, on success,
 * returns result code 1001 and closes. order_id is shared state: it starts as the intent value,
 * the details reply replaces it with the server's id, and cancelOrder sends whatever it holds at
 * click time.
 */
package com.brasarex.veryhttp.mvc.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.OrderDetailsModel;
import com.brasarex.veryhttp.mvc.module.bean.CancelOrder_Bean;
import com.brasarex.veryhttp.mvc.module.eventbus.JPushEvent;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.ui.wheelview.DateUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below are set by OrderDetailsActivity_ViewBinding from the layout returned by
 * initView, so they are null before binding and again after unbind.
 */
public class OrderDetailsActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.ll_huan_time)
    LinearLayout llHuanTime;
    @BindView(R.id.tv_huan_time_hour)
    TextView tvHuanTimeHour;
    @BindView(R.id.tv_key_huan_time)
    TextView tvKeyHuanTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.tv_qu_time_mouth)
    TextView tvQuTimeMouth;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_all_fee)
    TextView tvAllFee;
    @BindView(R.id.tv_key_qu_time)
    TextView tvKeyQuTime;
    @BindView(R.id.tv_huan_time_mouth)
    TextView tvHuanTimeMouth;
    @BindView(R.id.tv_all_time_day)
    TextView tvAllTimeDay;
    @BindView(R.id.btn_trip_details)
    Button btnTripDetails;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_qu_time)
    LinearLayout llQuTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_qu_time_hour)
    TextView tvQuTimeHour;
    /**
     * Launch extras copied in initData, each 0 when the caller omits it; car_status only picks the
     * button's visibility and type only decides whether cancelOrder posts an event.
     */
    private int code;
    private int car_status;
    private int type;
    /**
     * Read from PrefUtils with "" as fallback and sent with both requests.
     */
    private String user_id;
    private int order_id;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("订单详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        code = intent.getIntExtra("code", 0);
        car_status = intent.getIntExtra("car_status", 0);
        order_id = intent.getIntExtra("order_id", 0);

        type = intent.getIntExtra("type", 0);


        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        // Visibility follows the car_status extra, not the status returned later, so a caller
        // passing 0 shows the cancel button whatever the server reports.
        if (car_status == 0) {
            //  待领取
            btnTripDetails.setVisibility(View.VISIBLE);
        } else {
            btnTripDetails.setVisibility(View.GONE);
        }

        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo.<LwxResponse<OrderDetailsModel>>post(Urls.GET_ORDER)
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<OrderDetailsModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<OrderDetailsModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<OrderDetailsModel>> response) {
                        OrderDetailsModel orderDetails = response.body().data;
                        // Only codes 0 to 3 set a label; any other value leaves tvStatus with its
                        // layout text.
                        switch (orderDetails.getCar_status()) {
                            case 0:
                                tvStatus.setText("待领取");
                                break;
                            case 1:
                                tvStatus.setText("用车中");
                                break;
                            case 2:
                                tvStatus.setText("已完成");
                                break;
                            case 3:
                                tvStatus.setText("已取消");
                                break;
                        }
                        // Replaces the intent's id, so a cancel after this reply sends the
                        // server's id; e.g. launched with no order_id extra (0), the cancel still
                        // carries the id returned here.
                        order_id = orderDetails.getId();
                        tvOrderId.setText(orderDetails.getOrder_sn());
                        tvCarNumber.setText(orderDetails.getName());

                        tvCarName.setText(orderDetails.getPinpai());
                        tvGear.setText(orderDetails.getDangwei());
                        tvPinpai.setText(orderDetails.getChexiang());
                        tvZkrs.setText(orderDetails.getZkrs() + "座");

                        tvQuTimeMouth.setText(orderDetails.getCar_out_date());
                        tvHuanTimeMouth.setText(orderDetails.getCar_back_date());

                        // Each hour line is the DateUtils.getWeek result for the day value, a
                        // space, then the time string.
                        tvQuTimeHour.setText(DateUtils.getWeek(orderDetails.getCar_out_day()) + " " + orderDetails.getCar_out_time());
                        tvHuanTimeHour.setText(DateUtils.getWeek(orderDetails.getCar_back_day()) + " " + orderDetails.getCar_back_time());

                        // Appending "" hands setText text; a bare int would be read by setText as
                        // a string resource id.
                        tvAllTimeDay.setText(orderDetails.getTotal_time() + "");
                        tvKeyQuTime.setText(orderDetails.getKey_out_date());
                        tvKeyHuanTime.setText(orderDetails.getKey_back_date());
                        tvAllDis.setText(orderDetails.getTotal_mileage() + "");

                        tvAllFee.setText(orderDetails.getTotal_fee() + "");

                        // Loads with the application context; demo_1 is shown while loading and
                        // when the load fails.
                        Glide.with(BaseApp.context).load(orderDetails.getPic())
                                .placeholder(R.drawable.demo_1)
                                .error(R.drawable.demo_1)
                                .into(ivShopImg);

                    }
                });

    }

    /**
     * Wired by OrderDetailsActivity_ViewBinding through a debounced listener; whatever the
     * button's id suggests, the click cancels the order.
     */
    @OnClick(R.id.btn_trip_details)
    public void onViewClicked() {
        cancelOrder();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {

        // If clicked before the details reply arrives, order_id is still the intent value.
        OkGo.<LwxResponse<CancelOrder_Bean>>post(Urls.CANCEL_ORDER)
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<CancelOrder_Bean>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<CancelOrder_Bean>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CancelOrder_Bean>> response) {
                        showToast("取消成功");
                        if (1 == type) {
                            // Sticky, so a subscriber that registers after this activity finishes
                            // still receives it; sent only when the type extra is 1.
                            EventBus.getDefault().postSticky(new JPushEvent(0, 0));
                        }


                        // The result code must be set before finish for the caller to receive it
                        // in onActivityResult.
                        setResult(1001);
                        finish();
                    }
                });
    }

}
