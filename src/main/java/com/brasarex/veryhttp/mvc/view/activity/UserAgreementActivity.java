/*
 * Shows an agreement web page inside this screen's layout. The base onCreate inflates the layout
 * returned by initView and binds llLayout, then calls initActionBar to set the toolbar title and
 * finally initData, which builds an AgentWeb inside llLayout and loads Urls.ZUCHE_XIEYI.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

public class UserAgreementActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private AgentWeb mAgentWeb;

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("租车协议");

    }

    @Override
    protected void initData() {
        // Runs after ButterKnife binding, so llLayout is already set; the web view fills it, and
        // the empty title callback leaves the fixed toolbar title unchanged by page titles.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(llLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                    }
                })
                .createAgentWeb()
                .ready()
                .go(Urls.ZUCHE_XIEYI);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_agreement_user;
    }
}
