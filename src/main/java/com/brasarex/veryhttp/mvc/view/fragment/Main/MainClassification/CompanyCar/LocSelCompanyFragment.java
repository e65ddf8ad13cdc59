/*
 * Shows one chosen car for a company-car booking over a requested time span, and lets the user
 * swap the car, go back or book it. operation fills the state fields from the arguments bundle and
 * the stored user_id, then writes them into the bound views. tv_car_sure opens SelectCarActivity
 * with request code 200. onActivityResult then overwrites the car fields, redraws them and posts
 * GET_CAR_PLACE to fetch the new car's location. btn_yuyue_car posts SAVE_YUYUE_CAR with user_id,
 * the latest car_id and the requetStartTime1/requetEndTime1 pair. On success it calls
 * CompanyFragment.replaceLoccompany, just as ll_time_back does.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.brasarex.veryhttp.mvc.module.CarNewModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.UserCarModel;
import com.brasarex.veryhttp.mvc.view.activity.vip.mine.SelectCarActivity;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class LocSelCompanyFragment extends BasicFragment {

    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_loc)
    TextView tvCarLoc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.rl_car_loc)
    RelativeLayout rlCarLoc;
    @BindView(R.id.tv_car_sure)
    TextView tvCarSure;
    @BindView(R.id.btn_yuyue_car)
    Button btnYuyueCar;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    /**
     * The unsuffixed pair is shown in tvStartTime/tvEndTime, while the "1" pair is sent as
     * car_out_date and car_back_date. All four are forwarded to SelectCarActivity.
     */
    private String requetEndTime;
    private String requetStartTime;
    private String requetEndTime1;
    private String requetStartTime1;
    private Bundle bundle;
    Unbinder unbinder, unbinder1, unbinder2;
    private String user_id;
    private String name;
    private String pinpai;
    private String dangwei;
    private String xinghao;
    private String chexiang;
    private String pic;
    private String zkrs;
    private String price;
    private String place;
    /**
     * Starts from the "car_id" argument (0 if absent) and is replaced by each car picked in
     * SelectCarActivity, so the booking request uses the most recent choice.
     */
    private int car_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_sel_company_car;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200, the code used when launching SelectCarActivity below, together
        // with result code 101 is handled. Any other result, or a null data intent, leaves the
        // screen as it was.
        if (requestCode == 200 && resultCode == 101) {
            if (data != null) {
                name = data.getStringExtra("car_name");
                dangwei = data.getStringExtra("gear");
                xinghao = data.getStringExtra("model");
                pic = data.getStringExtra("pic");
                // Seat count and price arrive as int extras and are stored as strings by
                // concatenation, so a missing extra becomes "0" and tvZkrs would read "0座".
                zkrs = data.getIntExtra("zkrs", 0) + "";
                price = data.getIntExtra("price", 0) + "";
                pinpai = data.getStringExtra("pinpai");
                car_id = data.getIntExtra("car_id", 0);
                // The views are redrawn here because operation filled them only from the original
                // arguments.
                tvCarName.setText("车牌号:" + name);
                tvPinpai.setText(pinpai);
                tvMoney.setText(price);
                tvCartypeName.setText(xinghao);
                tvGear.setText(dangwei);
                tvZkrs.setText(zkrs + "座");
                // Glide loads the picture URL into the image, showing demo_1 while loading and if
                // loading fails.
                Glide.with(getActivity()).load(pic).placeholder(R.drawable.demo_1).error(R.drawable.demo_1)
                        .into(ivShopImg);

                // The location is not among the returned extras, so it is fetched for the new
                // car_id. The tag ties the request to this fragment so it can be cancelled by that
                // tag.
                OkGo.<LwxResponse<CarNewModel>>post(Urls.GET_CAR_PLACE)//
                        .tag(this)//
                        .params("user_id", user_id)//
                        .params("car_id", car_id)//
                        .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {
                            @Override
                            public void onError(Response<LwxResponse<CarNewModel>> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<CarNewModel>> response) {
                                String loca = response.body().data.getLocal_place();
                                // A null and an empty location both get the fixed fallback text.
                                // Calling equals on the literal means a null loca does not throw
                                // there.
                                if ("".equals(loca) || loca == null) {
                                    tvCarLoc.setText("所在位置: " + "暂无车辆信息位置");
                                } else {
                                    tvCarLoc.setText("所在位置: " + loca);
                                }

                            }
                        });

            }
        } else {

            return;
        }


    }

    @OnClick({R.id.ll_time_back, R.id.tv_car_sure, R.id.rl_car_loc, R.id.btn_yuyue_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回时间选择
            case R.id.ll_time_back:
                // Reaches CompanyFragment by walking fragment managers: the activity's fragment
                // tagged "vipVehcle", then the first fragment in its child manager, then that
                // fragment's child tagged "vip_company_all". Each step must exist, or this line
                // throws.
                CompanyFragment companyFragment = (CompanyFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("vip_company_all");
                companyFragment.replaceLoccompany();
                break;
            case R.id.tv_car_sure:
                // Both time pairs and car_type 2 go to SelectCarActivity, and 200 is the request
                // code onActivityResult checks for.
                Intent intent = new Intent(getActivity(), SelectCarActivity.class);
                intent
                        .putExtra("requetStartTime", requetStartTime)
                        .putExtra("requetEndTime", requetEndTime)
                        .putExtra("requetStartTime1", requetStartTime1)
                        .putExtra("requetEndTime1", requetEndTime1)
                        .putExtra("car_type", 2);
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_yuyue_car:
                // zuche_type uses the same value 2 as car_type above. The dates sent are the "1"
                // strings, not the ones shown on screen.
                OkGo.<LwxResponse<UserCarModel>>post(Urls.SAVE_YUYUE_CAR)//
                        .tag(this)//
                        .params("user_id", user_id)//
                        .params("car_id", car_id)//
                        .params("car_out_date", requetStartTime1)//
                        .params("car_back_date", requetEndTime1)//
                        .params("zuche_type", 2)//
                        .execute(new DialogCallback<LwxResponse<UserCarModel>>(getActivity()) {
                            @Override
                            public void onError(Response<LwxResponse<UserCarModel>> response) {
                                super.onError(response);
                                // Logs the response message before showing the exception text as a
                                // toast.
                                LogUtils.getLogUtils().showLogInFo(response.message() + "");
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<UserCarModel>> response) {

                                //预约接口
                                UserCarModel userCarModel = response.body().data;

                                // Uses the same lookup as the back row, so on success the booking
                                // screen is swapped out before the confirmation toast shows.
                                CompanyFragment companyFragment = (CompanyFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("vip_company_all");
                                companyFragment.replaceLoccompany();
                                showToast("预约成功，请准时领取钥匙");
                            }
                        });
                break;
        }
    }

    @Override
    public void operation() {
        // user_id comes from stored preferences with "" as the default, and is sent with both
        // server requests.
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        // Requires an arguments bundle, since every displayed field starts from it, and car_id is
        // 0 when that key is absent.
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
        //初始化数据
        tvStartTime.setText(requetStartTime);
        tvEndTime.setText(requetEndTime);
        tvCarName.setText("车牌号:" + name);
        tvPinpai.setText(pinpai);
        tvMoney.setText(price);
        tvCartypeName.setText(xinghao);
        tvGear.setText(dangwei);
        // The seat count gets a seat suffix, so "5" is shown as "5座".
        tvZkrs.setText(zkrs + "座");
        // Uses the same null-or-empty fallback as the location response in onActivityResult.
        if ("".equals(place) || place == null) {
            tvCarLoc.setText("所在位置: " + "暂无车辆信息位置");
        } else {
            tvCarLoc.setText("所在位置: " + place);
        }
        Glide.with(getActivity()).load(pic).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);

    }
}
