/*
 * Shows the details of a finished trip fetched from GET_ROUTE, using user_id (read at
 * construction) and record_id (read on each operation call). It reformats the times and appends
 * units to distance, fee and duration. The OK button walks from the activity's "vipVehcle"
 * fragment to its first child, then to that child's "vip_user_mine_all" fragment. It calls
 * replaceloc on that UserMineCarFragment, which removes this fragment.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.brasarex.veryhttp.mvc.module.TripDetailsModel;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UserMineFinishFragment extends BasicFragment {


    /**
     * user_id and zuche_id are read from preferences in the constructor: an empty string and 0
     * when not stored.
     */
    public String user_id;
    public int zuche_id;
    /**
     * Set in operation, so each load uses the record id stored at that moment; 0 if none.
     */
    public int record_id;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    private String requetStartTime;
    private String requetEndTime;

    public UserMineFinishFragment() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_mine_finish;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // The chain needs the "vipVehcle" fragment to exist and to have at least one child, and
        // that child must hold a UserMineCarFragment under "vip_user_mine_all".
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);
        UserMineCarFragment userMineCarFragment = (UserMineCarFragment) fragment.getChildFragmentManager().findFragmentByTag("vip_user_mine_all");
        // replaceloc removes this fragment, posts "remove" and sets page_Code to 2.
        userMineCarFragment.replaceloc();


    }

    @Override
    public void operation() {
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        OkGo.<LwxResponse<TripDetailsModel>>post(Urls.GET_ROUTE)
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<TripDetailsModel>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<TripDetailsModel>> response) {

                        TripDetailsModel data = response.body().data;
                        // Both times must be non-empty; otherwise no view is filled.
                        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                            try {
                                // Same reformat as the data screen: year-month-day
                                // hour:minute:second becomes month-day hour:minute. On
                                // ParseException the field keeps its earlier value, which is null
                                // on the first load.
                                requetStartTime = new SimpleDateFormat("MM-dd HH:mm")
                                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .parse(data.getStart_time()));
                                requetEndTime = new SimpleDateFormat("MM-dd HH:mm")
                                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .parse(data.getEnd_time()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tvStart.setText(requetStartTime);
                            tvEnd.setText(requetEndTime);
                            // Units are appended as text: " km", " 元" for the fee and "分钟" for
                            // minutes.
                            tvAllDis.setText(data.getTotal_mileage() + " km");
                            tvAllMoney.setText(data.getTotal_fee() + " 元");
                            tvAllTime.setText(data.getTotal_time() + "分钟");
                            tvCarName.setText(data.getName());
                            tvPinpai.setText(data.getPinpai());
                            tvCartypeName.setText(data.getXinghao());
                            tvGear.setText(data.getDangwei());
                            tvZkrs.setText(data.getZkrs() + "座");
                            tvMoney.setText(data.getPrice() + "");
                            // Glide shows demo_1 while the picture loads and also if it fails to
                            // load.
                            Glide.with(getActivity()).load(data.getPic()).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
                        }


                    }

                });
    }
}
