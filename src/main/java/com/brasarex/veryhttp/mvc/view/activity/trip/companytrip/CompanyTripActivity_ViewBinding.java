/*
 * Binds CompanyTripActivity's rvCompanyTrip and refreshLayout fields to their views and sets them
 * back to null on unbind. Both lookups are required, so a layout lacking either id fails in the
 * constructor rather than at first use.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip.companytrip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyTripActivity_ViewBinding implements Unbinder {
    private CompanyTripActivity target;

    @UiThread
    public CompanyTripActivity_ViewBinding(CompanyTripActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyTripActivity_ViewBinding(CompanyTripActivity target, View source) {
        this.target = target;

        target.rvCompanyTrip = Utils.findRequiredViewAsType(source, R.id.rv_company_trip, "field 'rvCompanyTrip'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyTripActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above makes unbind a one-time
        // call; any later call throws.
        this.target = null;

        target.rvCompanyTrip = null;
        target.refreshLayout = null;
    }
}
