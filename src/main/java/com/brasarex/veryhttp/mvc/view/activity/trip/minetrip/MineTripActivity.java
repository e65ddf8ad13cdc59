/*
 * Shows a paged list of trips fetched with type 1 for the stored user id, optionally narrowed to
 * the order id passed in the launching intent, with pull-to-refresh and load-more. initData reads
 * both ids, sets up the list and the refresh listener, then loadFirstPage requests page 1 and
 * builds the adapter over listAll on the first success that carries a routelist. loadNextPage
 * raises page, appends rows to listAll, and lowers page again on error or when no adapter exists
 * yet. The page counter, listAll and o_id are shared by both loaders, and each callback finishes
 * its own indicator.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip.minetrip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.controller.adpter.MineTripAdpter;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.TripListModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.trip.TripDetailsActivity;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 我的行程
 */
public class MineTripActivity extends BaseAppCompatActivity {
    @BindView(R.id.rv_mine_trip)
    RecyclerView rvMineTrip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * user_id comes from preferences and o_id from the intent; both are sent with every request.
     */
    private String user_id, o_id;
    /**
     * Holds only the latest response's rows; listAll accumulates them.
     */
    private List<TripListModel.RoutelistBean> tripList;
    private MineTripAdpter mineTripAdpter;
    /**
     * Last page requested: reset to 1 on refresh, raised before each load-more, and lowered when
     * that request fails.
     */
    private int page = 1;
    /**
     * The click handler looks rows up here by adapter position, so its order must match the rows
     * shown.
     */
    private List<TripListModel.RoutelistBean> listAll = new ArrayList<>();
    /**
     * Zero is the intent default and is treated as "no order".
     */
    private int order_id;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_trip;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("我的行程");
    }

    /**
     * 初始化列表并加载第一页数据
     */
    @Override
    protected void initData() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");

        order_id = getIntent().getIntExtra("order_id", 0);
        // Example: an extra of 57 gives o_id "57"; a missing extra gives 0, and o_id becomes an
        // empty string that is still sent as order_id.
        if (order_id != 0) {
            o_id = order_id + "";
        } else {
            o_id = "";
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineTrip.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // loadFirstPage sends the current page, so it must be reset here, or a refresh
                // after load-more would ask for a later page.
                page = 1;
                loadFirstPage();
            }
        });
        loadFirstPage();
    }


    private void loadFirstPage() {
        // The request is tagged with this activity and carries the page, type 1 and the order
        // filter held in o_id.
        OkGo.<LwxResponse<TripListModel>>post(Urls.GET_ROUTELIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 1)
                .params("order_id", o_id)
                .execute(new DialogCallback<LwxResponse<TripListModel>>(MineTripActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<TripListModel>> response) {
                        super.onError(response);
                        // Unlike the company list, a failure here also shows the exception's
                        // message in a toast before the refresh is finished.
                        showToast(response.getException().getMessage());
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<TripListModel>> response) {

                        TripListModel list_page = response.body().data;

                        LogUtils.getLogUtils().showLogInFo("车辆列表list_json" + list_page.getRoutelist());

                        // Clearing first makes a refresh replace rows rather than append them.
                        listAll.clear();
                        tripList = list_page.getRoutelist();
                        // The adapter is only built or notified when the routelist is non-null; a
                        // null list leaves it untouched.
                        if (tripList != null) {
                            listAll.addAll(tripList);
                            if (mineTripAdpter == null) {
                                // The second argument 1 matches the type sent in the request.
                                mineTripAdpter = new MineTripAdpter(listAll, 1);

                                //Item子控件的单击监听事件
                                mineTripAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent in = new Intent(MineTripActivity.this, TripDetailsActivity.class);
                                        // The flag passed on matches the request type, and
                                        // record_id is the id of the tapped row.
                                        in.putExtra(
                                                "flag", 1
                                        ).putExtra(
                                                "record_id", listAll.get(position).getId()
                                        );
                                        startActivity(in);
                                    }
                                });

                                //列表加载动画
                                mineTripAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                // 前4个item不执行加载动画
                                mineTripAdpter.setNotDoAnimationCount(4);
                                // 每次显示item都执行动画
                                mineTripAdpter.isFirstOnly(false);


                                rvMineTrip.setAdapter(mineTripAdpter);
                            } else {
                                mineTripAdpter.notifyDataSetChanged();
                            }
                        }


                        // A new empty view is inflated on every success, using the RecyclerView's
                        // parent only for layout params.
                        View emptyView = getLayoutInflater().inflate(
                                R.layout.item_no_data,
                                (ViewGroup) rvMineTrip.getParent(), false);
                        TextView tv_title = emptyView.findViewById(R.id.tv_title);
                        tv_title.setText("暂无行程！");
                        // The adapter is still null if the first response had no routelist, so the
                        // empty view can only be set once an adapter exists.
                        if (mineTripAdpter != null) {
                            mineTripAdpter.setEmptyView(emptyView);
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }


    private void loadNextPage() {
        OkGo.<LwxResponse<TripListModel>>post(Urls.GET_ROUTELIST)
                .tag(this)
                .params("p", ++page)
                .params("user_id", user_id)
                .params("type", 1)
                .params("order_id", o_id)
                .execute(new DialogCallback<LwxResponse<TripListModel>>(MineTripActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<TripListModel>> response) {
                        if (mineTripAdpter == null) { // the first page has not come: a refresh asks for it
                            page--;
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        TripListModel list_page = response.body().data;

                        tripList = list_page.getRoutelist();
                        // Both branches notify and finish; an empty page adds nothing but leaves
                        // page advanced, so the next load-more asks for the following page.
                        if (tripList != null && tripList.size() != 0) {
                            listAll.addAll(tripList);
                            mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<TripListModel>> response) {
                        super.onError(response);
                        // Undoes the pre-increment so the next load-more asks for the same page
                        // again, for example p=2 after a failed request for 2.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }


}
