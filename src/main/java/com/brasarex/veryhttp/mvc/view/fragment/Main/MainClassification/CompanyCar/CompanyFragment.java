/*
 * Swaps three child screens inside one container for booking a car: time selection, car detail and
 * an error screen. operation() adds the time-selection screen. The other screens find this
 * fragment through the fragment manager and call it to switch. replacelocselcompany() posts the
 * chosen car's id with the stored user id; on success it packs the car's fields, the four time
 * strings and the returned place into arguments for the detail screen. Tags vip_sel_company_1, _2
 * and _3 mark the time-selection, detail and error screens.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.CarNewModel;
import com.brasarex.veryhttp.mvc.module.FreeCarModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

public class CompanyFragment extends BasicFragment {

    @BindView(R.id.fl_conter)
    FrameLayout flConter;

    /**
     * Created once in operation() and reused by replaceLoccompany(), so going back restores this
     * same instance rather than a new one.
     */
    private LocCompanyFragment locCompanyFragment;

    /**
     * Read from preferences when this object is constructed, defaulting to an empty string, and
     * sent as user_id in the car-place request.
     */
    private String user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
    private LocCompanyErrFragment locerr;
    private LocSelCompanyFragment selCompanyFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_car;
    }

    @Override
    public void operation() {
        locCompanyFragment = new LocCompanyFragment();
        addFragment(R.id.fl_conter, locCompanyFragment, "vip_sel_company_1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from the error screen's OK button; operation() must have run first, since this reuses
     * the instance created there.
     */
    public void replaceLoccompany() {
        replaceFragment(R.id.fl_conter, locCompanyFragment, "vip_sel_company_1");
    }

    @Subscribe
    public void replacelocselErr(String requetStartTime, String requetEndTime) {
        // A new error fragment is built on each call; it reads these two display-format times in
        // its own operation().
        locerr = new LocCompanyErrFragment();
        Bundle bundle = new Bundle();
        bundle.putString("requetStartTime", requetStartTime);
        bundle.putString("requetEndTime", requetEndTime);
        locerr.setArguments(bundle);
        replaceFragment(R.id.fl_conter, locerr, "vip_sel_company_3");
    }

    /**
     * The first pair is the request format and the second the display format, as
     * LocCompanyFragment fills them; both pairs reach the detail screen.
     */
    public void replacelocselcompany(String requetStartTime1, String requetEndTime1, String requetStartTime, String requetEndTime, FreeCarModel.CarsListBean item) {
        OkGo.<LwxResponse<CarNewModel>>post(Urls.GET_CAR_PLACE)
                .tag(this)
                .params("user_id", user_id)
                .params("car_id", item.getId())
                .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {
                    @Override
                    public void onError(Response<LwxResponse<CarNewModel>> response) {
                        super.onError(response);
                        // On failure the exception message is shown and the current screen stays.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CarNewModel>> response) {
                        CarNewModel data = response.body().data;

                        selCompanyFragment = new LocSelCompanyFragment();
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
                        bundle.putString("zkrs", item.getZkrs() + "");
                        bundle.putString("price", item.getPrice() + "");
                        bundle.putString("place", data.getLocal_place() + "");
                        selCompanyFragment.setArguments(bundle);
                        replaceFragment(R.id.fl_conter, selCompanyFragment, "vip_sel_company_2");
                    }
                });

    }
}
