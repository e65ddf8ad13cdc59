// Stand-in for SmartRefreshLayout's RefreshLayout interface: the type the refresh and load-more
// callbacks receive (the app does not call anything on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
