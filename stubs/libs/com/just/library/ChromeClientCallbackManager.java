// Stand-in for AgentWeb's ChromeClientCallbackManager: only the title callback the app passes to AgentWeb.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
