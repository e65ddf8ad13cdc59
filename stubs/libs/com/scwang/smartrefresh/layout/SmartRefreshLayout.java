// Stand-in for SmartRefreshLayout's SmartRefreshLayout: a layout wrapping one content view. A vertical
// pull down while the content cannot scroll up starts a refresh, a pull up while it cannot scroll down
// starts a load-more; each runs until finishRefresh()/finishLoadmore(), and none starts while one runs.
// No header, footer or animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void autoRefresh(int delayMs) {
        postDelayed(() -> start(true), delayMs);
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the content once it is a pull the content cannot scroll with.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull(ev) != 0) {
            start(pull(ev) > 0);
        }
        return true;
    }

    /** 1 for a vertical pull down at the top of the content, -1 for a pull up at its end, else 0. */
    private int pull(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        if (content == null || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return 0;
        }
        if (dy > 0) {
            return content.canScrollVertically(-1) ? 0 : 1;
        }
        return content.canScrollVertically(1) ? 0 : -1;
    }

    private void start(boolean refresh) {
        if (refreshing || loading || listener == null) {
            return;
        }
        if (refresh) {
            refreshing = true;
            listener.onRefresh(this);
        } else {
            loading = true;
            listener.onLoadmore(this);
        }
    }
}
