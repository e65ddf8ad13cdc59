/*
 * Lists cars free for the booking period passed in the intent, page by page with pull-to-refresh
 * and load-more, and returns the tapped car's id and name with result code 101. user_id comes from
 * preferences, and the dates and cartype_id come from the intent; the car requests send all of
 * them. The toolbar's right button loads the car types into a popup; a choice changes cartype_id
 * and reloads from page 1. Requests run through DialogCallback, which shows a loading dialog while
 * they run and parses the body into the type named in the anonymous callback.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.controller.adpter.impl.VipMainSelAdpter;
import com.brasarex.veryhttp.mvc.module.FreeCarModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.entity.CarTypeModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆：预约时段内空闲的车辆，可更换车型；选中的车辆返回给预约用车
 */
public class SelectVehcleActivity extends BaseAppCompatActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvSel;
    private VipMainSelAdpter adpter;
    /**
     * listAll is the adapter's own list. It is cleared and appended in place and never replaced,
     * so the adapter keeps seeing it, and the position from the click listener indexes it
     * directly.
     */
    private List<FreeCarModel.CarsListBean> listAll = new ArrayList<>();
    private String user_id;
    private String car_out_date;
    private String car_back_date;
    private int cartype_id;
    /**
     * The last page shown; a refresh starts again at 1.
     */
    private int page = 1;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_vehcle;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("选择车辆");
        getmToolbarRight().setText("更换车型");
        getmToolbarRight().setVisibility(View.VISIBLE);
        getmToolbarRight().setOnClickListener(v -> showReplacePopup());
    }

    @Override
    protected void initData() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        Intent intent = getIntent();
        car_out_date = intent.getStringExtra("car_out_date");
        car_back_date = intent.getStringExtra("car_back_date");
        // Without the extra, cartype_id is 0 and is sent as 0.
        cartype_id = intent.getIntExtra("cartype_id", 0);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvSel = findViewById(R.id.rv_sel);
        rvSel.setLayoutManager(new LinearLayoutManager(this));
        adpter = new VipMainSelAdpter(listAll);
        adpter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent result = new Intent();
            // This child-click handler fires only for the ll_item_click view that the adapter
            // registers in each row.
            result.putExtra("car_id", listAll.get(position).getId())
                    .putExtra("car_name", listAll.get(position).getName());
            setResult(101, result);
            finish();
        });
        // Inflated against the RecyclerView's parent with attach set to false, so its layout
        // params fit that parent without adding it there; the adapter shows it while listAll is
        // empty.
        View empty = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvSel.getParent(), false);
        ((TextView) empty.findViewById(R.id.tv_title)).setText("暂无车辆");
        adpter.setEmptyView(empty);
        rvSel.setAdapter(adpter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one kept; page moves forward only when that
                // page brings cars.
                getCars(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCars(1);
            }
        });
        getCars(1);
    }

    /**
     * Page 1 replaces the list, a later page is appended.
     */
    private void getCars(final int p) {
        // The callback captures p to choose between replacing and appending when the answer
        // arrives, so overlapping requests each keep their own p.
        OkGo.<LwxResponse<FreeCarModel>>post(Urls.GET_FREE_CARS)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_type", 1)
                .params("p", p)
                .params("car_out_date", car_out_date)
                .params("car_back_date", car_back_date)
                .params("cartype_id", cartype_id)
                .execute(new DialogCallback<LwxResponse<FreeCarModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                        List<FreeCarModel.CarsListBean> cars = response.body().data.getCarsList();
                        if (p == 1) {
                            listAll.clear();
                        }
                        // page changes only on page 1 or on a later page that is not empty.
                        // Example: page is 2 and load-more asks for 3; an empty answer leaves page
                        // at 2, so the next load-more asks for 3 again.
                        if (p == 1 || cars.size() != 0) {
                            page = p;
                        }
                        listAll.addAll(cars);
                        adpter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the request, so neither
                        // the refresh indicator nor the load-more indicator is left spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Response<LwxResponse<FreeCarModel>> response) {
                        // The inherited onError runs first; then the exception's message is shown
                        // and both indicators stop, as in onSuccess.
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    /**
     * A popup under the toolbar button listing the car types; a choice replaces the type filter
     * and reloads the list.
     */
    private void showReplacePopup() {
        OkGo.<LwxResponse<CarTypeModel>>post(Urls.GET_CAR_TYPE)
                .tag(this)
                .params("user_id", user_id)
                .execute(new DialogCallback<LwxResponse<CarTypeModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CarTypeModel>> response) {
                        // types is final so the item click can map a list position back to its car
                        // type; names is built in the same order, so one position indexes both.
                        final List<CarTypeModel.CartypeListBean> types = response.body().data.getCartypeList();
                        List<String> names = new ArrayList<>();
                        for (CarTypeModel.CartypeListBean type : types) {
                            names.add(type.getCartypename());
                        }
                        View view = getLayoutInflater().inflate(R.layout.popup_replace, null);
                        ListView lvReplace = view.findViewById(R.id.lv_replace);
                        lvReplace.setAdapter(new ArrayAdapter<>(SelectVehcleActivity.this, android.R.layout.simple_list_item_1, names));
                        // The last argument makes the popup focusable, so it takes key input such
                        // as Back while it is shown.
                        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popup.setOnDismissListener(new SelectVehcleDismissListener());
                        lvReplace.setOnItemClickListener((parent, item, position, id) -> {
                            // The chosen type replaces cartype_id for all later requests,
                            // load-more included, and the list reloads from page 1.
                            cartype_id = types.get(position).getCartype_id();
                            popup.dismiss();
                            getCars(1);
                        });
                        popup.showAsDropDown(getmToolbarRight());
                    }

                    @Override
                    public void onError(Response<LwxResponse<CarTypeModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    static void onReplacePopupDismissed() {
    }
}
