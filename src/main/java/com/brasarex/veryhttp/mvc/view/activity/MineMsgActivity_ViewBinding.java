/*
 * Fills MineMsgActivity's rvMsg and refreshLayout fields from its view tree and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view, so it must run
 * after the content view is set. A missing id or a wrong view type throws at once, naming the
 * field.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMsgActivity_ViewBinding implements Unbinder {
    private MineMsgActivity target;

    @UiThread
    public MineMsgActivity_ViewBinding(MineMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineMsgActivity_ViewBinding(MineMsgActivity target, View source) {
        this.target = target;

        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMsgActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMsg = null;
        target.refreshLayout = null;
    }
}
