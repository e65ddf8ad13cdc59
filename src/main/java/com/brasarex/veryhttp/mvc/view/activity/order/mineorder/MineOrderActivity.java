/*
 * Shows the signed-in user's orders in two vertical lists inside one pull-to-refresh layout.
 * Unfinished orders come from a single unpaged request, and finished orders come page by page.
 * initData reads the stored user id, attaches a layout manager to each list, and starts both
 * loads. A pull-to-refresh repeats both loads with page reset to 1, and load-more appends the next
 * finished page to listAll. Tapping a row opens order details, and for unfinished orders a result
 * from that screen can start a refresh.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.mineorder;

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

public class MineOrderActivity extends BaseAppCompatActivity {


    @BindView(R.id.rv_no_finish_order)
    RecyclerView rvNoFinishOrder;

    @BindView(R.id.tv_head_2)
    TextView tvHead2;
    @BindView(R.id.rv_finish_order)
    RecyclerView rvFinishOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_head_1)
    TextView tvHead1;
    private  NoFinishOrderAdpter noFinishOrderAdpter;
    private String user_id;
    /**
     * Holds the most recent finished page from the server, kept only until its items are copied
     * into listAll.
     */
    private List<FinishOrderListModel.OrderListBean> orderList;
    private FinishOrderAdpter finishOrderAdpter;
    /**
     * Replaced on each unfinished response; the click listener reads it by position, so it always
     * matches the adapter built from it.
     */
    private List<UnFinishOrderListModel.OrderListBean> unFinishorderList;
    /**
     * Backing list of the finished adapter. The same instance is kept throughout, being cleared on
     * the first page and appended to on later ones, so notifyDataSetChanged is enough to show any
     * change.
     */
    private List<FinishOrderListModel.OrderListBean> listAll=new ArrayList<>();

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_order;
    }
    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("我的订单");
    }
    /**
     * One-based page of finished orders. Refresh resets it to 1, and load-more raises it before
     * the request is built and lowers it again when that page does not come.
     */
    private int page = 1;

    @Override
    protected void initData() {
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        // Each RecyclerView gets its own LayoutManager, because one manager instance cannot be
        // attached to two lists.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoFinishOrder.setLayoutManager(manager);
        LinearLayoutManager finishManager = new LinearLayoutManager(this);
        finishManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishOrder.setLayoutManager(finishManager);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNoFinishOrder(rvNoFinishOrder);
                // This must run before loadFirstPage(), which reads page when it builds its request.
                page = 1;
                loadFirstPage();
            }
        });
        // This first load runs outside any refresh gesture, with page still at its initial value
        // of 1.
        loadFirstPage();
        getNoFinishOrder(rvNoFinishOrder);
    }

    /**
     * Replaces the finished list with the page numbered by page. The adapter is created on the
     * first success and reused after that, since it holds listAll by reference. Both callbacks end
     * the refresh spinner so a pull gesture never stays open.
     */
    private void loadFirstPage() {
        OkGo.<LwxResponse<FinishOrderListModel>>post(Urls.GET_FINISHED_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(this) {
            @Override
            public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {
                FinishOrderListModel data = response.body().data;
                // Clearing first makes a refresh replace the list rather than append to it; after
                // pages 1 to 3 were loaded, a refresh leaves only page 1's items.
                listAll.clear();
                orderList = data.getOrderList();
                listAll.addAll(orderList);
                if (finishOrderAdpter == null) {
                    finishOrderAdpter = new FinishOrderAdpter(listAll);
                    // Position indexes listAll, the adapter's own data, so the id and car status
                    // sent match the tapped row; code and type are always 1 here.
                    finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(MineOrderActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("order_id",  listAll.get(position).getId());
                        intent.putExtra("car_status",  listAll.get(position).getCar_status());
                        intent.putExtra("code",1);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    });
                    rvFinishOrder.setAdapter(finishOrderAdpter);
                    // Items scale in as they appear, the first 4 items are not animated, and
                    // isFirstOnly(false) animates items every time they appear rather than only
                    // the first time.
                    finishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    finishOrderAdpter.setNotDoAnimationCount(4);
                    finishOrderAdpter.isFirstOnly(false);
                    rvFinishOrder.setAdapter(finishOrderAdpter);

                } else {
                    finishOrderAdpter.notifyDataSetChanged();
                }
                // The parent is passed only so layout params resolve, and false keeps the view
                // unattached; the adapter shows it in place of rows while listAll is empty.
                View view=getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvFinishOrder.getParent(), false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText("暂无完成订单！");
                finishOrderAdpter.setEmptyView(view);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The pre-increment makes the request ask for the following page: with page at 2, p=3 is sent.
     * Paths that add nothing because there is no adapter yet or the request failed decrement page
     * again, so the next load-more asks for the same page.
     */
    private void loadNextPage() {
        OkGo.<LwxResponse<FinishOrderListModel>>post(Urls.GET_FINISHED_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {
                if (finishOrderAdpter == null) { // the first page has not come: a refresh asks for it
                    page--;
                    refreshLayout.finishLoadmore();
                    return;
                }
                FinishOrderListModel data = response.body().data;
                orderList = data.getOrderList();
                // Both branches notify the adapter and stop the load-more spinner; only a
                // non-empty page grows listAll.
                if (orderList.size() == 0) {
                    finishOrderAdpter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                } else {
                    listAll.addAll(orderList);
                    finishOrderAdpter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                super.onError(response);
                // Rolls back the pre-increment: a failed request for p=3 leaves page at 2.
                page--;
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Fetches every unfinished order in one request and builds a new adapter on each success, so a
     * refresh replaces that list outright. The parameter shadows the field of the same name, and
     * the callers pass that field. No error callback is overridden here, so a failed request
     * leaves the previous list on screen.
     */
    private void getNoFinishOrder(RecyclerView rvNoFinishOrder) {
        OkGo.<LwxResponse<UnFinishOrderListModel>>post(Urls.GET_UNFINISH_ORDERLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<UnFinishOrderListModel>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<UnFinishOrderListModel>> response) {
                UnFinishOrderListModel data = response.body().data;
                unFinishorderList = data.getOrderList();
                noFinishOrderAdpter = new NoFinishOrderAdpter(unFinishorderList);
                noFinishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(MineOrderActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", unFinishorderList.get(position).getId());
                    intent.putExtra("code",1);
                    intent.putExtra("type", 1);
                    intent.putExtra("car_status", unFinishorderList.get(position).getCar_status());
                    // Request code 1001 is the one onActivityResult checks before refreshing.
                    startActivityForResult(intent,1001);
                });
                noFinishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                noFinishOrderAdpter.setNotDoAnimationCount(4);
                noFinishOrderAdpter.isFirstOnly(false);
                rvNoFinishOrder.setAdapter(noFinishOrderAdpter);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from an unfinished order's details with result 1001 reloads both lists
        if(requestCode==1001&&resultCode==1001){
            // Starts the refresh after a 300 ms delay and fires onRefresh as if the user had
            // pulled, which reloads both lists.
            refreshLayout.autoRefresh(300);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
