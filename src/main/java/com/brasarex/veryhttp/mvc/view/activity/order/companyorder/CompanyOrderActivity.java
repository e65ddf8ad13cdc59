/*
 * Shows the user's orders in two lists on one screen: unfinished orders, fetched whole, and
 * finished orders, fetched a page at a time with the page number sent as "p". initData sets up
 * both lists and the pull-to-refresh control, then starts both requests. Pulling down refetches
 * both lists and restarts at page one, while pulling up appends the next finished page. Every
 * request is sent with type 2 and tagged with the activity, so onDestroy can cancel whatever is
 * still running. Tapping a row opens OrderDetailsActivity, and a 1001 result from an unfinished
 * order triggers a full refresh.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.companyorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.controller.adpter.FinishOrderAdpter;
import com.brasarex.veryhttp.mvc.controller.adpter.NoFinishOrderAdpter;
import com.brasarex.veryhttp.mvc.module.FinishOrderListModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.UnFinishOrderListModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyOrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_no_finish_order)
    RecyclerView rvNoFinishOrder;
    @BindView(R.id.tv_head_1)
    TextView tvHead1;
    @BindView(R.id.rv_finish_order)
    RecyclerView rvFinishOrder;
    @BindView(R.id.tv_head_2)
    TextView tvHead2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from preferences in initData and sent as "user_id" with every request.
     */
    private String user_id;
    /**
     * Rows of the unfinished list; replaced on each fetch, and the click handler indexes it by
     * position.
     */
    private List<UnFinishOrderListModel.OrderListBean> unFinishorderList;
    /**
     * The page most recently received; its rows are copied into listAll.
     */
    private List<FinishOrderListModel.OrderListBean> orderList;
    private NoFinishOrderAdpter noFinishOrderAdpter;
    private FinishOrderAdpter finishOrderAdpter;
    /**
     * Number of the last finished page requested; loadNextPage raises it before sending and lowers
     * it again on failure.
     */
    private int page = 1;
    /**
     * The one list the finished adapter shows. It is cleared and refilled in place rather than
     * replaced, because the adapter keeps this reference.
     */
    private List<FinishOrderListModel.OrderListBean> listAll = new ArrayList<>();


    /**
     * Returns the layout for the base class to inflate.
     */
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_order;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("单位订单");
    }


    /**
     * Each list gets its own vertical LinearLayoutManager, since a layout manager can serve only
     * one RecyclerView.
     */
    @Override
    protected void initData() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoFinishOrder.setLayoutManager(layoutManager);
        LinearLayoutManager finishLayoutManager = new LinearLayoutManager(this);
        finishLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishOrder.setLayoutManager(finishLayoutManager);
        //下拉刷新的设置
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNoFinishOrder(rvNoFinishOrder);
                page = 1;
                loadFirstPage();
            }
        });
        getNoFinishOrder(rvNoFinishOrder);
        loadFirstPage();
    }

    /**
     * Fetches page "page" of finished orders and makes it the whole content of listAll. The
     * adapter is built on the first success and only notified after that, so the click listener
     * and animation are set up once.
     */
    private void loadFirstPage() {
        OkGo.<LwxResponse<FinishOrderListModel>>post(Urls.GET_FINISHED_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {
                        FinishOrderListModel listBean = response.body().data;
                        // Clearing first makes a refresh replace the old rows instead of adding to
                        // them.
                        listAll.clear();
                        orderList = listBean.getOrderList();
                        listAll.addAll(orderList);
                        if (finishOrderAdpter == null) {
                            finishOrderAdpter = new FinishOrderAdpter(listAll);
                            finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(CompanyOrderActivity.this, OrderDetailsActivity.class);
                                // position comes from the adapter and is looked up in listAll, the
                                // list that adapter shows.
                                intent.putExtra("order_id",listAll.get(position).getId());
                                intent.putExtra("car_status",listAll.get(position).getCar_status());
                                intent.putExtra("code", 1);
                                intent.putExtra("type",2);
                                startActivity(intent);
                            });
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                            finishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            // The first four rows appear without the scale-in animation;
                            // isFirstOnly(false) replays it whenever a row scrolls back into view.
                            finishOrderAdpter.setNotDoAnimationCount(4);
                            finishOrderAdpter.isFirstOnly(false);
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                        } else {
                            finishOrderAdpter.notifyDataSetChanged();
                        }
                        // The adapter shows this empty view only while listAll has no rows.
                        View emptyView = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvFinishOrder.getParent(), false);
                        TextView tv_title = emptyView.findViewById(R.id.tv_title);
                        tv_title.setText("暂无完成订单！");
                        finishOrderAdpter.setEmptyView(emptyView);
                        // Ends the pull-down spinner on both success and error; otherwise it would
                        // keep spinning.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Appends the next finished page to listAll. The pre-increment means the request carries the
     * new number: with page at 1 it asks for 2, and page becomes 2 at once.
     */
    private void loadNextPage() {
        OkGo.<LwxResponse<FinishOrderListModel>>post(Urls.GET_FINISHED_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {
                        if (finishOrderAdpter == null) { // the first page has not come: a refresh asks for it
                            page--;
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        FinishOrderListModel listBean = response.body().data;
                        orderList = listBean.getOrderList();
                        // An empty page adds nothing; both branches still end the load-more
                        // spinner.
                        if (orderList.size() != 0) {
                            listAll.addAll(orderList);
                            finishOrderAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            finishOrderAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                        super.onError(response);
                        // Undoes the increment so the next pull-up asks for the same page again;
                        // for example, a failed page 3 leaves page at 2.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }


    /**
     * Fetches all unfinished orders and gives the RecyclerView passed in a new adapter on each
     * success. It has no error handler of its own, so the refresh spinner is ended by
     * loadFirstPage.
     */
    private void getNoFinishOrder(RecyclerView recyclerView) {
        OkGo.<LwxResponse<UnFinishOrderListModel>>post(Urls.GET_UNFINISH_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UnFinishOrderListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UnFinishOrderListModel>> response) {
                        UnFinishOrderListModel listBean = response.body().data;
                        unFinishorderList = listBean.getOrderList();
                        noFinishOrderAdpter = new NoFinishOrderAdpter(unFinishorderList);
                        noFinishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(CompanyOrderActivity.this, OrderDetailsActivity.class);
                            intent.putExtra("code", 2)
                                    .putExtra("order_id", unFinishorderList.get(position).getId());
                            intent.putExtra("type",2);
                            intent.putExtra("car_status", unFinishorderList.get(position).getCar_status());
                            // Request code 1002 is matched in onActivityResult.
                            startActivityForResult(intent,1002);
                        });
                        noFinishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        noFinishOrderAdpter.setNotDoAnimationCount(4);
                        noFinishOrderAdpter.isFirstOnly(false);
                        recyclerView.setAdapter(noFinishOrderAdpter);
                    }
                });
    }
    /**
     * When the details screen for an unfinished order returns 1001, autoRefresh runs the onRefresh
     * path after 600 ms, reloading both lists from page one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==1002 && resultCode == 1001){
            refreshLayout.autoRefresh(600);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops responses for requests tagged with this activity, so no callback touches views
        // after the activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
