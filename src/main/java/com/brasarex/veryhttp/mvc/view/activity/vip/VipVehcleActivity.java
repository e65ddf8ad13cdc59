/*
 * Collects a car booking and posts it. Use and return times come from TimePickerDialog, and two
 * listener classes hand them to onStarTimeSet and onOverTimeSet. showDayNum checks their order and
 * shows the day count. The car type list comes from the server each time its row is tapped. Start
 * and end places and the vehicle come back from other activities through onActivityResult, under
 * request codes 201, 100 and 200, and only when the result code is 101. Choosing a vehicle needs
 * both times. submit also needs a car_id, then posts the car and both times, formatted for the
 * server.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.EmptyModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.entity.CarTypeModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 预约用车：用车和还车时间、车型、始发地和目的地、车辆，然后提交预约
 */
public class VipVehcleActivity extends BaseAppCompatActivity {

    /**
     * 86,400,000 ms; the product fits in int before it is widened to long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;

    /**
     * ButterKnife fills these fields from VipVehcleActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_yc_time)
    LinearLayout llYcTime;
    @BindView(R.id.rl_sel_car)
    RelativeLayout rlSelCar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ed_area_star)
    TextView edAreaStar;
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.rl_sel_type)
    RelativeLayout rlSelType;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;
    @BindView(R.id.iv_selCar)
    ImageView ivSelCar;
    @BindView(R.id.ll_hc_time)
    LinearLayout llHcTime;
    @BindView(R.id.ed_area_over)
    TextView edAreaOver;

    private String user_id;
    /**
     * The picked use and return times in milliseconds, 0 until picked.
     */
    private long starTime;
    private long overTime;
    /**
     * 0 until a type is picked in the dialog; passed to vehicle selection as it stands.
     */
    private int cartype_id;
    /**
     * 0 until a vehicle comes back with result 101; submit treats 0 as no vehicle chosen.
     */
    private int car_id;
    /**
     * The list from the last GET_CAR_TYPE reply, in the same order as the dialog items, so a
     * dialog index picks the same entry here.
     */
    private List<CarTypeModel.CartypeListBean> carTypes;
    /**
     * The format the server takes for car_out_date and car_back_date.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display format without seconds, used for the two time labels.
     */
    private SimpleDateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_vehcle;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("预约用车");
    }

    @Override
    protected void initData() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
    }

    /**
     * Routes each tappable row by view id; the two pickers cannot go earlier than the current
     * moment, but their order is left to showDayNum.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yc_time:
                new TimePickerDialog.Builder()
                        .setCallBack(new VipVehcleStarTimeSetListener(this))
                        .setTitleStringId("用车时间")
                        .setMinMillseconds(System.currentTimeMillis())
                        .build()
                        .show(getSupportFragmentManager(), "star_time");
                break;
            case R.id.ll_hc_time:
                new TimePickerDialog.Builder()
                        .setCallBack(new VipVehcleOverTimeSetListener(this))
                        .setTitleStringId("还车时间")
                        .setMinMillseconds(System.currentTimeMillis())
                        .build()
                        .show(getSupportFragmentManager(), "over_time");
                break;
            case R.id.rl_sel_type:
                getCarType();
                break;
            case R.id.rl_star:
                // Start and end places use the same picker activity, told apart by request codes
                // 201 and 100.
                startActivityForResult(new Intent(this, SelectLocationActivity.class), 201);
                break;
            case R.id.rl_over:
                startActivityForResult(new Intent(this, SelectLocationActivity.class), 100);
                break;
            case R.id.rl_sel_car:
            // Both the row and its icon open vehicle selection, which gets the two times in the
            // server format and the type id, 0 if none was picked.
            case R.id.iv_selCar:
                if (checkTime()) {
                    Intent intent = new Intent(this, SelectVehcleActivity.class);
                    intent.putExtra("car_out_date", format.format(new Date(starTime)))
                            .putExtra("car_back_date", format.format(new Date(overTime)))
                            .putExtra("cartype_id", cartype_id);
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the new use time against the current return time before storing it; if it comes after
     * that return time it is refused and starTime keeps its old value.
     */
    void onStarTimeSet(TimePickerDialog timePickerDialog, long millseconds) {
        if (showDayNum(millseconds, overTime)) {
            starTime = millseconds;
            tvUserTime.setText(showFormat.format(new Date(millseconds)));
        }
    }

    /**
     * Mirror of onStarTimeSet: the new return time is checked against the stored use time and kept
     * only if it is not earlier.
     */
    void onOverTimeSet(TimePickerDialog timePickerDialog, long millseconds) {
        if (showDayNum(starTime, millseconds)) {
            overTime = millseconds;
            tvHuanTime.setText(showFormat.format(new Date(millseconds)));
        }
    }

    /**
     * Shows the days from use to return, a started day counting as a whole one. A return before
     * the use time is refused with a toast (false); while one of the times is missing there is
     * nothing to count.
     */
    private boolean showDayNum(long star, long over) {
        if (star == 0 || over == 0) {
            return true;
        }
        if (over < star) {
            showToast("结束日期不能大于开始日期");
            return false;
        }
        // Rounds up to whole days: 25 hours gives (25h + 24h - 1ms) / 24h = 2, exactly 24 hours
        // gives 1, and equal times give 0.
        tvDayNum.setText(String.valueOf((over - star + DAY - 1) / DAY));
        return true;
    }

    private void getCarType() {
        // Runs on each tap of the type row, so carTypes is replaced by the latest reply before the
        // dialog shows.
        OkGo.<LwxResponse<CarTypeModel>>post(Urls.GET_CAR_TYPE)
                .tag(this)
                .params("user_id", user_id)
                .execute(new DialogCallback<LwxResponse<CarTypeModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CarTypeModel>> response) {
                        carTypes = response.body().data.getCartypeList();
                        String[] items = new String[carTypes.size()];
                        for (int i = 0; i < items.length; i++) {
                            items[i] = carTypes.get(i).getCartypename();
                        }
                        new AlertDialog.Builder(VipVehcleActivity.this)
                                .setTitle("选择车型")
                                .setItems(items, new VipVehcleDialogClickListener(VipVehcleActivity.this, items))
                                .show();
                    }

                    @Override
                    public void onError(Response<LwxResponse<CarTypeModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    void onDialogItemClicked(String[] items, DialogInterface dialogInterface, int which) {
        // which indexes carTypes and items alike, since items was built from carTypes in order.
        cartype_id = carTypes.get(which).getCartype_id();
        tvCarType.setText(items[which]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, is ignored, so data is only read when the picker
        // sent one back.
        if (resultCode != 101) {
            return;
        }
        switch (requestCode) {
            case 201:
                edAreaStar.setText(data.getStringExtra("name"));
                break;
            case 100:
                edAreaOver.setText(data.getStringExtra("name"));
                break;
            case 200:
                // A missing car_id extra gives 0, which submit then refuses.
                car_id = data.getIntExtra("car_id", 0);
                tvNumber.setText(data.getStringExtra("car_name"));
                break;
        }
    }

    /**
     * Shows a toast for the first missing time and returns false; a time counts as picked once it
     * is non-zero.
     */
    private boolean checkTime() {
        if (starTime == 0) {
            showToast("请选择用车时间");
            return false;
        }
        if (overTime == 0) {
            showToast("请选择还车时间");
            return false;
        }
        return true;
    }

    /**
     * The time check runs before the vehicle check, so a booking without times reports the time
     * first.
     */
    private void submit() {
        if (!checkTime()) {
            return;
        }
        if (car_id == 0) {
            showToast("请选择车辆");
            return;
        }
        OkGo.<LwxResponse<EmptyModel>>post(Urls.SAVE_YUYUE_CAR)
                .tag(this)
                .params("user_id", user_id)
                .params("car_id", car_id)
                .params("car_out_date", format.format(new Date(starTime)))
                .params("car_back_date", format.format(new Date(overTime)))
                .params("zuche_type", 1)
                .execute(new DialogCallback<LwxResponse<EmptyModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                        showToast("预约成功");
                        // Closes the form only after the server accepts the booking; on error the
                        // form stays filled.
                        finish();
                    }

                    @Override
                    public void onError(Response<LwxResponse<EmptyModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
}
