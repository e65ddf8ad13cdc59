// Stand-in for AgentWeb (com.just.library.AgentWeb): builds a real WebView with JavaScript on inside the given
// parent, an optional thin progress bar over it, and reports page titles to the callback. AgentWeb itself is
// the builder here; go(url) loads the page.
package com.just.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean indicator;
    private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
    private WebView webView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    /** Shows a thin horizontal progress bar at the top of the page while it loads. */
    public AgentWeb useDefaultIndicator() {
        indicator = true;
        return this;
    }

    /** Keeps the theme's colour for the progress bar. */
    public AgentWeb defaultProgressBarColor() {
        return this;
    }

    public AgentWeb setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
        titleCallback = callback;
        return this;
    }

    /** Creates the WebView and adds it to the parent. */
    public AgentWeb createAgentWeb() {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        final ProgressBar bar = indicator ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (bar != null) {
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            webView.addView(bar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
        parent.addView(webView, layoutParams);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }
}
