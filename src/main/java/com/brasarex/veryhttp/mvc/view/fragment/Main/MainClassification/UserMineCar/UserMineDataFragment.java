/*
 * Loads the car of the current rental from GET_CAR_INFO, fills the bound views and runs a
 * per-second countdown. user_id is read from preferences once at construction, and zuche_id on
 * each operation call. The server countdown, given in minutes, is stored in time as seconds. A
 * Handler reposts one Runnable every 1000 ms, and each run decrements time, formats it with
 * formatLongToTimeStr and splits it across time1, time2 and time3 until it reaches zero.
 * onDestroyView removes the pending callbacks. Tapping rl_sel_trip opens MineTripActivity with the
 * stored order_id.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.BookingCarModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.trip.minetrip.MineTripActivity;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UserMineDataFragment extends BasicFragment {


    @BindView(R.id.rl_sel_trip)
    RelativeLayout rlSelTrip;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.btn_yuyue_car)
    LinearLayout btnYuyueCar;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rl_time_limit)
    RelativeLayout rlTimeLimit;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    private String user_id;
    private int zuche_id;
    Unbinder unbinder;
    /**
     * Remaining countdown seconds, shared between the response callback that sets it and the
     * Runnable that decrements it.
     */
    private long time;
    /**
     * Created only when a countdown starts, so it stays null if the server gives no positive
     * countdown.
     */
    private Handler handler;
    private String requetStartTime;
    private String requetEndTime;


    /**
     * Splits whole seconds into zero-padded hours, minutes and seconds. For example, 3725 s gives
     * 62 min 5 s, then 1 h 2 min, so "01:02:05". Hours are not capped, so 360000 s gives
     * "100:00:00", which is still three colon-separated parts.
     */
    public String formatLongToTimeStr(Long totalSeconds) {
        int hour = 0;
        int minute = 0;
        // intValue keeps only the low 32 bits, so a value beyond int range does not format as its
        // long value.
        int second = totalSeconds.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * Empty string when no user_id is stored.
     */
    public UserMineDataFragment() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_mine_data;
    }

    @Override
    public void operation() {
        // Re-read on every operation call, so each load uses the rental id stored at that moment;
        // 0 when none is stored.
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);
        OkGo.<LwxResponse<BookingCarModel>>post(Urls.GET_CAR_INFO)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_id", zuche_id)
                .execute(new DialogCallback<LwxResponse<BookingCarModel>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<LwxResponse<BookingCarModel>> response) {
                        BookingCarModel data = response.body().data;
                        // If either date is empty, nothing below runs: no view is filled and no
                        // countdown starts.
                        if (!TextUtils.isEmpty(data.getCar_out_date()) && !TextUtils.isEmpty(data.getCar_back_date())) {
                            try {
                                // Reformats the server's year-month-day hour:minute:second string
                                // to month-day hour:minute, dropping the year and seconds. If
                                // parsing throws, the field keeps its earlier value (null on the
                                // first load), and the views below are still filled.
                                requetStartTime = new SimpleDateFormat("MM-dd HH:mm")
                                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .parse(data.getCar_out_date()));
                                requetEndTime = new SimpleDateFormat("MM-dd HH:mm")
                                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .parse(data.getCar_back_date()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            tvStart.setText(requetStartTime);
                            tvEnd.setText(requetEndTime);
                            tvCarName.setText("车牌号:" + data.getName());
                            tvPinpai.setText(data.getPinpai());
                            tvMoney.setText(data.getPrice() + "");
                            tvCartypeName.setText(data.getXinghao());
                            tvGear.setText(data.getDangwei() + "");
                            tvZkrs.setText(data.getZkrs() + "座");
                            Glide.with(getActivity()).load(data.getPic()).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
                            tvAllDis.setText( data.getTotal_mileage()+"");
                            tvAllMoney.setText(data.getTotal_fee()+ "");
                            // The server countdown is in minutes; for example, 5 becomes 300
                            // seconds.
                            time = (data.getCountdown() * 60);
                            if (time > 0) {
                                handler = new Handler();
                                // The first tick runs one second after the response, and it
                                // decrements before displaying. So the first value shown is
                                // already one below the full count: 300 shows "00:04:59".
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        time--;
                                        String countdown = formatLongToTimeStr(time);
                                        // formatLongToTimeStr always returns exactly three parts,
                                        // so indexes 0, 1 and 2 map to hours, minutes and seconds.
                                        String[] split = countdown.split(":");
                                        if (split != null) {
                                            for (int i = 0; i < split.length; i++) {
                                                if (i == 0) {
                                                    time1.setText("" + split[0]);
                                                }
                                                if (i == 1) {
                                                    time2.setText("" + split[1]);
                                                }
                                                if (i == 2) {
                                                    time3.setText("" + split[2]);
                                                }
                                            }
                                            // Reposting stops once time reaches 0, which leaves
                                            // "00:00:00" on screen.
                                            if (time > 0) {
                                                handler.postDelayed(this, 1000);
                                            }
                                        }
                                    }
                                }, 1000);
                            } else {
                                // A zero or negative countdown shows zeros and never creates the
                                // handler.
                                time1.setText("00");
                                time2.setText("00");
                                time3.setText("00");
                            }

                        }

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks stops the Runnable from writing to views after the view has been
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.rl_sel_trip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sel_trip:
                Intent intent = new Intent(getActivity(), MineTripActivity.class);
                // Falls back to 0 when no order_id is stored.
                intent.putExtra("order_id", (int) PrefUtils.get(BaseApp.context, "order_id", 0));
                startActivity(intent);
                break;
        }
    }

}
