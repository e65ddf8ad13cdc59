/*
 * Holds one container, fl_conter, and swaps child screens into it to show the user's car state. On
 * a fresh start, operation calls init. init reads page_Code and zuche_id from preferences and then
 * either shows the location screen or posts a booking lookup; on success it shows a selected-car
 * screen built from the reply. Other screens call replaceLoc, replacelocsel, replacelocselErr and
 * remove to switch the container between the location, selected-car and error screens. The three
 * child screens sit in static fields, so every instance of this class shares them.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.BookingCarModel;
import com.brasarex.veryhttp.mvc.module.CarNewModel;
import com.brasarex.veryhttp.mvc.module.FreeCarModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MineCarFragment extends BasicFragment {

    public MineCarFragment() {
    }

    private Bundle bundle;
    // 填充主内容区的三个界面
    private static LocFragment locUserFragment;

    /**
     * The selected-car screen. It is set on each successful lookup, and remove sets it back to
     * null.
     */
    private static LocSelFragment selFragment;

    /**
     * The error screen last shown by replacelocselErr.
     */
    private static locUserErrFragment locerr;
    @BindView(R.id.fl_conter)
    FrameLayout flConter;

    private int note;
    private int zuche_id;
    /**
     * Times formatted as MM-dd HH:mm from the booking reply in init. They stay null when the reply
     * lacks either date or a parse fails, and they are passed on as null in that case.
     */
    private String requetStartTime;
    private String requetEndTime;
    private int page_Code;
    /**
     * Read once when the instance is created and sent with both server requests. It is an empty
     * string when no user id is stored.
     */
    private String user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");

    private void init() {
        // page_Code picks the starting screen: 0 shows the location screen, 1 loads the current
        // booking, and any other value leaves the container empty.
        page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);


        // init creates a new location screen each time and overwrites the shared static one, so
        // replaceLoc later shows this one.
        locUserFragment = new LocFragment();

        // Defaults to 0 when nothing is stored. Only the booking request below uses it.
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);
        switch (page_Code) {
            case 0:
                //未预约用车
                if (selFragment != null && selFragment.isAdded()) {
                    removeFragment(selFragment, null);
                }

                // Adds the location screen under tag vip_sel_1, the same tag that replaceLoc uses.
                addFragment(R.id.fl_conter, locUserFragment, "vip_sel_1");
                break;
            case 1:
                //已预约，未取车
                LogUtils.getLogUtils().showLogInFo("初始化，已预约未取车");
                // The request is tagged with this fragment so it can be cancelled by tag. The
                // callback is built with the hosting activity.
                OkGo.<LwxResponse<BookingCarModel>>post(Urls.GET_CAR_INFO)//
                        .tag(this)//
                        .params("user_id", user_id)
                        .params("zuche_id", zuche_id)
                        .execute(new DialogCallback<LwxResponse<BookingCarModel>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<LwxResponse<BookingCarModel>> response) {
                                BookingCarModel data = response.body().data;
                                // Both dates must be present. Otherwise requetStartTime and
                                // requetEndTime keep what they held, which is null on a fresh
                                // instance.
                                if (!TextUtils.isEmpty(data.getCar_out_date()) && !TextUtils.isEmpty(data.getCar_back_date())) {
                                    try {

                                        // Parses the server's yyyy-MM-dd HH:mm:ss text and keeps
                                        // only month, day, hour and minute, dropping the year and
                                        // the seconds.
                                        requetStartTime = new SimpleDateFormat("MM-dd HH:mm")
                                                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                        .parse(data.getCar_out_date()));
                                        requetEndTime = new SimpleDateFormat("MM-dd HH:mm")
                                                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                        .parse(data.getCar_back_date()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The new screen gets the shortened times under the plain keys and
                                // the raw server dates under the keys ending in 1, along with the
                                // car and order details.
                                selFragment = new LocSelFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("requetStartTime", requetStartTime);
                                bundle.putString("requetEndTime", requetEndTime);

                                bundle.putString("requetStartTime1", data.getCar_out_date());
                                bundle.putString("requetEndTime1", data.getCar_back_date());
                                bundle.putInt("car_id", data.getCar_id());
                                bundle.putString("name", data.getName());
                                bundle.putString("pinpai", data.getPinpai());
                                bundle.putString("dangwei", data.getDangwei());
                                bundle.putString("xinghao", data.getXinghao());
                                bundle.putString("chexiang", data.getChexiang());
                                bundle.putString("pic", data.getPic());
                                // zkrs and price are turned into strings by appending an empty
                                // string, whatever their numeric types are.
                                bundle.putString("zkrs", data.getZkrs()+"");
                                bundle.putString("price", data.getPrice()+"");
                                bundle.putInt("order_id", data.getOrder_id());

                                selFragment.setArguments(bundle);
                                // Replaces whatever the container holds, under tag vip_sel_2.
                                replaceFragment(R.id.fl_conter, selFragment, "vip_sel_2");
                            }

                            @Override
                            public void onError(Response<LwxResponse<BookingCarModel>> response) {
                                super.onError(response);
                                // Shows the message of the exception behind the failure as a
                                // toast.
                                showToast(response.getException().getMessage());
                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_mine_car;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores 0 under isShowing in the saved state.
        outState.putInt("isShowing", 0);
    }

    @Override
    public void operation() {
        LogUtils.getLogUtils().showLogInFo("MaineCarFragment_初始化");
        // init runs only when there is no saved state, so a fragment recreated from saved state
        // does not add screens or send the booking request again.
        if (savedInstanceState == null) {


            init();
        }
    }

    /**
     * Detaches the selected-car screen if it is attached, and drops the shared reference either
     * way.
     */
    public void remove() {
        if (selFragment != null && selFragment.isAdded()) {
            removeFragment(selFragment, null);
        }
        selFragment = null;
    }

    //重新定位
    public void replaceLoc() {
        // Shows the location screen made by the last init. The error screen's OK button calls
        // this.
        replaceFragment(R.id.fl_conter, locUserFragment, "vip_sel_1");
    }

    /**
     * Looks up the chosen car's current place and, on success, shows a selected-car screen for
     * that list item. The two arguments ending in 1 go under the keys ending in 1, and the others
     * go under the plain keys. Car details come from the item, and only place comes from the
     * reply. Unlike init, this path stores no order_id.
     */
    public void replacelocsel(String requetStartTime1, String requetEndTime1, String requetStartTime, String requetEndTime, FreeCarModel.CarsListBean item) {
        OkGo.<LwxResponse<CarNewModel>>post(Urls.GET_CAR_PLACE)//
                .tag(this)//
                .params("user_id", user_id)
                .params("car_id", item.getId())
                .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CarNewModel>> response) {
                        CarNewModel data = response.body().data;
                        selFragment = new LocSelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("requetStartTime", requetStartTime);
                        bundle.putString("requetEndTime", requetEndTime);

                        bundle.putString("requetStartTime1", requetStartTime1);
                        bundle.putString("requetEndTime1", requetEndTime1);
                        bundle.putInt("car_id", item.getId());
                        bundle.putString("name", item.getName());
                        bundle.putString("pinpai", item.getPinpai());
                        bundle.putString("dangwei", item.getDangwei());
                        bundle.putString("xinghao", item.getXinghao());
                        bundle.putString("chexiang", item.getChexiang());
                        bundle.putString("pic", item.getPic());
                        bundle.putString("zkrs", item.getZkrs()+"");
                        bundle.putString("price", item.getPrice()+"");
                        bundle.putString("place", data.getLocal_place());
                        selFragment.setArguments(bundle);
                        replaceFragment(R.id.fl_conter, selFragment, "vip_sel_2");
                    }

                    @Override
                    public void onError(Response<LwxResponse<CarNewModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });


    }

    /**
     * Shows the error screen with the two times to display, under tag vip_sel_3.
     */
    public void replacelocselErr(String requetStartTime, String requetEndTime) {
        locerr = new locUserErrFragment();
        Bundle bundle = new Bundle();
        bundle.putString("requetStartTime", requetStartTime);
        bundle.putString("requetEndTime", requetEndTime);

        locerr.setArguments(bundle);
        replaceFragment(R.id.fl_conter, locerr, "vip_sel_3");
    }

}
