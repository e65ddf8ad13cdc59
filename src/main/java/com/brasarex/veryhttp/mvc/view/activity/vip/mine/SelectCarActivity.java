/*
 * Shows a paged list of available cars for a rental period passed in the launching intent,
 * filtered by car-type tabs fetched from the server, and hands the tapped car back to the caller.
 * initActionBar reads the period and rental type from the intent, and initData reads the stored
 * user id, requests the car types to build the tabs, and loads page 1 with type 0. loadFirstPage
 * replaces the contents of listAll and creates the adapter on its first success, while
 * loadNextPage appends to listAll. Both share the page counter, the adapter and listAll, and the
 * pull-to-refresh listener decides which type id they query.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 选择车辆
 */

public class SelectCarActivity extends BaseAppCompatActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;
    @BindView(R.id.rl_shaixuan)
    RelativeLayout rlShaixuan;
    @BindView(R.id.tv_qu_time)
    TextView tvQuTime;
    @BindView(R.id.rv_sel)
    RecyclerView rvSel;

    /**
     * The fields without the 1 suffix are only displayed in the two time views, while the "1"
     * variants are the values sent as car_out_date and car_back_date.
     */
    private String requetStartTime;
    private String requetStartTime1;
    private String requetEndTime;
    private String requetEndTime1;
    /**
     * Created once, on the first successful loadFirstPage, around listAll itself, so listAll must
     * be cleared and refilled rather than replaced or the adapter would keep showing the old list.
     */
    private VipMainSelAdpter adpter;
    private List<FreeCarModel.CarsListBean> freeList;
    private String user_id;
    /**
     * Page number sent as "p". loadFirstPage sends it unchanged, while loadNextPage increments it first,
     * so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    private int car_type;
    private List<FreeCarModel.CarsListBean> listAll = new ArrayList<>();
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    private List<CarTypeModel.CartypeListBean> tabTitles;
    /**
     * Starts at 0, the type id used for the initial load. Each tab selection overwrites it, and
     * the listener installed on selection reads this field when it fires.
     */
    private int selectedCartypeId = 0;

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("选择车辆");
        //requetTime
        Intent intent = getIntent();
        requetStartTime = intent.getStringExtra("requetStartTime");
        requetEndTime = intent.getStringExtra("requetEndTime");
        requetStartTime1 = intent.getStringExtra("requetStartTime1");
        requetEndTime1 = intent.getStringExtra("requetEndTime1");
        // Defaults to 0 when the extra is absent. Every car request sends it as zuche_type.
        car_type = intent.getIntExtra("car_type", 0);

    }

    @Override
    protected void initData() {
        // Read here, before any request is built, because every request below sends it as user_id.
        user_id = (String) PrefUtils.get(BaseApp.context,"user_id","");
        tvQuTime.setText(requetStartTime);
        tvHuanTime.setText(requetEndTime);
        LinearLayoutManager manager = new LinearLayoutManager(SelectCarActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSel.setLayoutManager(manager);
        // Asynchronous. The loadFirstPage(0) at the end of this method is sent without waiting for
        // it, so the list can appear before the tabs.
        OkGo.<LwxResponse<CarTypeModel>>post(Urls.GET_CAR_TYPE)
                .tag(this)
                .params("user_id", user_id)
                .execute(new DialogCallback<LwxResponse<CarTypeModel>>(SelectCarActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CarTypeModel>> response) {
                        CarTypeModel data = response.body().data;
                        tabTitles = data.getCartypeList();
                        // One tab per car type, in response order, so a tab's position indexes
                        // tabTitles directly.
                        for (int i = 0; i < tabTitles.size(); i++) {
                            tabTitle.addTab(tabTitle.newTab().setText(tabTitles.get(i).getCartypename()));
                        }
                        // Registered after the tabs are added, so TabLayout's automatic selection
                        // of the first tab does not trigger a load. The first list comes from
                        // loadFirstPage(0) below.
                        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                selectedCartypeId = tabTitles.get(tab.getPosition()).getCartype_id();
                                // Replaces the listener installed further down in initData, so
                                // pulls after any tab selection query selectedCartypeId instead of
                                // type 0. A new listener is installed on every selection.
                                refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                                    @Override
                                    public void onLoadmore(RefreshLayout refreshlayout) {
                                        loadNextPage(selectedCartypeId);
                                    }

                                    @Override
                                    public void onRefresh(RefreshLayout refreshlayout) {
                                        page = 1;
                                        loadFirstPage(selectedCartypeId);
                                    }
                                });
                                // Restarts paging for the new type: this load asks for p=1 and the
                                // next load-more asks for p=2.
                                page = 1;
                                loadFirstPage(selectedCartypeId);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                    }
                });
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Until a tab is selected, refresh and load-more query type 0.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadNextPage(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadFirstPage(0);
            }
        });
        loadFirstPage(0);
    }

    /**
     * Loads whatever page is current. Every caller resets page to 1 first. On success the list
     * holds only this response's cars; for example, three cars returned for type 5 leave listAll
     * with exactly those three.
     */
    private void loadFirstPage(int cartypeId) {
        OkGo.<LwxResponse<FreeCarModel>>post(Urls.GET_FREE_CARS)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_type", car_type)
                .params("p", page)
                .params("car_out_date", requetStartTime1)
                .params("car_back_date", requetEndTime1)
                .params("cartype_id", cartypeId)
                .execute(new DialogCallback<LwxResponse<FreeCarModel>>(SelectCarActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                        FreeCarModel data = response.body().data;
                        // Clearing before adding makes a refresh or tab change replace the list
                        // instead of appending to it.
                        listAll.clear();
                        freeList = data.getCarsList();

                        listAll.addAll(freeList);
                        // The adapter is built lazily here, so before the first success adpter is
                        // null and loadNextPage checks for that.
                        if (adpter == null) {
                            adpter = new VipMainSelAdpter(listAll);
                            adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent();
                                    // position indexes listAll, which is the same list the adapter
                                    // displays.
                                    intent.putExtra("car_name", listAll.get(position).getName())
                                            .putExtra("gear", listAll.get(position).getDangwei())
                                            .putExtra("model", listAll.get(position).getXinghao())
                                            .putExtra("zkrs", listAll.get(position).getZkrs())
                                            .putExtra("price", listAll.get(position).getPrice())
                                            .putExtra("pinpai", listAll.get(position).getPinpai())
                                            .putExtra("pic", listAll.get(position).getPic())
                                            .putExtra("car_id", listAll.get(position).getId());
                                    // The caller receives result code 101 with these extras, and
                                    // finish closes the screen.
                                    setResult(101, intent);
                                    finish();
                                }
                            });
                            adpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            // With BaseQuickAdapter, the first four items skip the scale-in
                            // animation, and isFirstOnly(false) animates items every time they
                            // appear, not only the first time.
                            adpter.setNotDoAnimationCount(4);
                            adpter.isFirstOnly(false);
                            rvSel.setAdapter(adpter);
                        } else {
                            adpter.notifyDataSetChanged();
                        }
                        // Inflated with rvSel's parent only for layout parameters and not attached
                        // (false). The adapter shows it whenever listAll is empty. A new one is
                        // set on every successful first-page load.
                        View view = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvSel.getParent(), false);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setText("暂无车辆");
                        adpter.setEmptyView(view);
                        // Ends the pull-to-refresh indicator; onError does the same, so it also
                        // stops when the request fails.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<LwxResponse<FreeCarModel>> response) {
                        super.onError(response);
                        super.onFinish();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Fetches the next page and appends it. Page is incremented before the request is sent, and
     * decremented again when that page does not come.
     */
    private void loadNextPage(int cartypeId) {
        // Pre-increment: with page at 1 this sends p=2 and leaves page at 2. If the request fails
        // or there is no adapter yet, the decrement returns page to 1, so the next attempt asks
        // for 2 again.
        OkGo.<LwxResponse<FreeCarModel>>post(Urls.GET_FREE_CARS)
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_type", car_type)
                .params("p", ++page)
                .params("car_out_date", requetStartTime1)
                .params("car_back_date", requetEndTime1)
                .params("cartype_id", cartypeId)
                .execute(new DialogCallback<LwxResponse<FreeCarModel>>(SelectCarActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                        if (adpter == null) { // the first page has not come: a refresh asks for it
                            page--;
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        FreeCarModel data = response.body().data;
                        freeList = data.getCarsList();
                        // An empty page leaves listAll unchanged and page stays advanced. Both
                        // branches end the load-more indicator.
                        if (freeList.size() != 0) {
                            listAll.addAll(freeList);
                            adpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            adpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }

                    }

                    @Override
                    public void onError(Response<LwxResponse<FreeCarModel>> response) {
                        super.onError(response);
                        // Undoes the increment made when the request was built, so the failed page
                        // is requested again next time.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_car;
    }

    /**
     * Wired to the rl_shaixuan row by the binding class. The body is empty, so a tap has no
     * effect.
     */
    @OnClick(R.id.rl_shaixuan)
    public void onViewClicked() {
    }
}
