/*
 * Shows the stored user's alarm messages as a paged list, with pull-to-refresh, load-more, and a
 * toolbar action that marks every message read on the server. initData reads user_id, sets up the
 * RecyclerView and the refresh listener, then fetches page 1. loadFirstPage replaces the contents
 * of listAll and builds the adapter on its first success; loadNextPage appends to listAll. Both
 * loaders share the page counter: a refresh resets it to 1, and load-more raises it before sending
 * and lowers it again on error. Coming back from the detail screen with result 200 reloads page 1,
 * and pressing back sets result 200 for the caller.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.controller.adpter.impl.MineMsgAdpter;
import com.brasarex.veryhttp.mvc.module.EmptyModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.MessListModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineMsgActivity extends BaseAppCompatActivity {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineMsgAdpter msgAdapter;
    /**
     * Page number sent as "p" in list requests; 1 is the first page.
     */
    private int page = 1;
    /**
     * messList holds only the page most recently returned, while listAll is the list the adapter
     * was built on. listAll is only cleared and refilled, never reassigned, so the adapter keeps
     * showing it.
     */
    private List<MessListModel.AlarmSMSListBean> messList;
    private List<MessListModel.AlarmSMSListBean> listAll = new ArrayList<>();

    /**
     * Filled in initData from preferences, as an empty string if nothing is stored, and sent with
     * every request on this screen.
     */
    private String user_id;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_msg;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("\u6d88\u606f");
        getmToolbarRight().setVisibility(View.VISIBLE);
        getmToolbarRight().setText("\u5168\u90e8\u5df2\u8bfb");
        // The mark-all-read request sends only user_id. On success it shows the server message but
        // does not reload the list, so the rows on screen change only after a refresh.
        getmToolbarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<LwxResponse<EmptyModel>>post(Urls.READALLSMS)
                        .tag(MineMsgActivity.this)
                        .params("user_id", user_id)
                        .execute(new DialogCallback<LwxResponse<EmptyModel>>(MineMsgActivity.this) {
                            @Override
                            public void onError(Response<LwxResponse<EmptyModel>> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                                showToast(response.body().message);
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        // This has to be read before the loadFirstPage call below, because every request sends it.
        user_id = (String) PrefUtils.get(BaseApp.context, "user_id", "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsg.setLayoutManager(manager);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the page so that a refresh after several load-mores asks for page 1 again
                // instead of continuing from the last page.
                page = 1;
                loadFirstPage();
            }
        });
        // The initial load; the listener only reacts to user pull gestures.
        loadFirstPage();
    }

    private void loadFirstPage() {
        OkGo.<LwxResponse<MessListModel>>post(Urls.GET_ALARMSMSLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .execute(new DialogCallback<LwxResponse<MessListModel>>(MineMsgActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<MessListModel>> response) {
                        super.onError(response);
                        // Stops the refresh indicator on failure as well, or it would keep
                        // spinning.
                        refreshLayout.finishRefresh();
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<MessListModel>> response) {
                        MessListModel msgListModel = response.body().data;
                        // Clearing and refilling the same list object keeps the adapter, which
                        // holds listAll, in step without building a new adapter.
                        listAll.clear();
                        messList = msgListModel.getAlarmSMSList();
                        listAll.addAll(messList);
                        // The adapter is built only on the first successful load; later loads just
                        // notify it. The click handler reads listAll at click time, so it always
                        // uses the current rows.
                        if (msgAdapter == null) {
                            msgAdapter = new MineMsgAdpter(listAll);
                            msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(MineMsgActivity.this, MesDetailsActivity.class);
                                intent.putExtra("msg_id", listAll.get(position).getId());
                                // Request code 100; onActivityResult looks only at the result
                                // code, not this value.
                                startActivityForResult(intent, 100);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            });
                            msgAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            // With the scale-in animation turned on, the first four items are
                            // shown without it.
                            msgAdapter.setNotDoAnimationCount(4);
                            rvMsg.setAdapter(msgAdapter);
                        } else {
                            msgAdapter.notifyDataSetChanged();
                        }
                        // The empty-state view takes its layout params from rvMsg's parent but is
                        // not attached to it here. A new one is set on every successful first-page
                        // load.
                        View view = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvMsg.getParent(), false);
                        TextView textView = view.findViewById(R.id.tv_title);
                        textView.setText("\u6682\u65e0\u6d88\u606f\uff01");
                        msgAdapter.setEmptyView(view);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void loadNextPage() {
        // page is raised while the request is built. For example, from page 2 the request sends
        // p=3; if it fails, the error path lowers page back to 2, so the next load-more asks for
        // p=3 again.
        OkGo.<LwxResponse<MessListModel>>post(Urls.GET_ALARMSMSLIST)
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .execute(new DialogCallback<LwxResponse<MessListModel>>(MineMsgActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<MessListModel>> response) {
                        super.onError(response);
                        page--;
                        refreshLayout.finishLoadmore();
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<MessListModel>> response) {
                        if (msgAdapter == null) { // the first page has not come: a refresh asks for it
                            // Undoes the increment made when the request was built, so that page
                            // still names the last page actually loaded.
                            page--;
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        MessListModel msgListModel = response.body().data;
                        messList = msgListModel.getAlarmSMSList();
                        // Both branches notify the adapter and stop the load-more indicator. An
                        // empty page adds nothing but leaves page raised: if p=3 comes back empty,
                        // the next load-more asks for p=4.
                        if (messList.size() != 0) {
                            listAll.addAll(messList);
                            msgAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            msgAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result of 200 triggers a reload from page 1, whatever the request code.
        if (resultCode == 200) {
            page = 1;
            loadFirstPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns result 200 with an empty intent and finishes, so a caller that
        // checks for 200 will see it.
        Intent data = new Intent();
        setResult(200,data);
        finish();
    }
}
