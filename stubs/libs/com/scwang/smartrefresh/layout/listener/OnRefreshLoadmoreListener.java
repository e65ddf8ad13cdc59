// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener: called when the user pulls down at the
// top (refresh) or pulls up at the end (load more).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
