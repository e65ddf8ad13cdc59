/*
 * Binds MineTripActivity's rvMineTrip and refreshLayout fields to their views and nulls them on
 * unbind, so the activity holds no view references afterwards. The two-argument constructor lets a
 * caller pass any root view to search instead of the decor view.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip.minetrip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTripActivity_ViewBinding implements Unbinder {
    private MineTripActivity target;

    @UiThread
    public MineTripActivity_ViewBinding(MineTripActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTripActivity_ViewBinding(MineTripActivity target, View source) {
        this.target = target;

        target.rvMineTrip = Utils.findRequiredViewAsType(source, R.id.rv_mine_trip, "field 'rvMineTrip'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTripActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMineTrip = null;
        target.refreshLayout = null;
    }
}
