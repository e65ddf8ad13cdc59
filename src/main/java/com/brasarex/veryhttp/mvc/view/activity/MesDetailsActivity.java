/*
 * MesDetailsActivity shows one message: it takes the message id from its launch intent and the
 * user id from preferences, posts both to Urls.GET_ALARMSMS, and fills the title, time and content
 * views from the reply. initData relies on msg_id and user_id, which initActionBar sets, so
 * initActionBar must run first. Going back returns result code 200 and fades out.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.MsgDetailsModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MesDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    private int msg_id;
    private String user_id;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.ll_item_click)
    CardView llItemClick;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    private MsgDetailsModel msgDetailsModel;

    @Override
    protected void initActionBar() {
        user_id = (String) PrefUtils.get(BaseApp.context,"user_id","");
        // A launch without "msg_id" leaves the id at 0, and that 0 is still sent in the request.
        msg_id = getIntent().getIntExtra("msg_id",0);
        getToolbarTitle().setText("消息详情");
    }

    @Override
    protected void initData() {
        // The request is tagged with this activity, so OkGo can find and cancel it by that tag;
        // DialogCallback is built with this activity as its context.
        OkGo.<LwxResponse<MsgDetailsModel>>post(Urls.GET_ALARMSMS)
                .tag(this)
                .params("user_id", user_id)
                .params("id", msg_id)
                .execute(new DialogCallback<LwxResponse<MsgDetailsModel>>(this) {

                    @Override
                    public void onSuccess(Response<LwxResponse<MsgDetailsModel>> response) {
                        msgDetailsModel = response.body().data;
                        tvMsgTitle.setText(msgDetailsModel.getTitle());
                        tvMsgTime.setText(msgDetailsModel.getDate());
                        // Eight leading spaces indent the first line of the content text.
                        tvMsgContent.setText("        "+msgDetailsModel.getContent());
                    }
                });

    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mes_details;
    }

    @Override
    public void onBackPressed() {
        // Result code 200 with an empty intent is set before finish, so a caller that started this
        // screen for a result receives it.
        setResult(200,new Intent());
        finish();
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
