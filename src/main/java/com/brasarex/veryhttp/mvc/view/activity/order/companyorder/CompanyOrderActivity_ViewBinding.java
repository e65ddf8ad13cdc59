/*
 * Connects CompanyOrderActivity's seven view fields to the views with matching ids, looking each
 * one up under a root view and casting it to the field's type. unbind clears the fields and the
 * stored target, so it works once; a second call throws.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.companyorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyOrderActivity_ViewBinding implements Unbinder {
  private CompanyOrderActivity target;

  /**
   * With only the activity given, lookups start at its window's decor view, the root of everything
   * it shows.
   */
  @UiThread
  public CompanyOrderActivity_ViewBinding(CompanyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOrderActivity_ViewBinding(CompanyOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from the layout or names a view of another
    // type.
    target.rvFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_finish_order, "field 'rvFinishOrder'", RecyclerView.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tv_head_2, "field 'tvHead2'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tv_head_1, "field 'tvHead1'", TextView.class);
    target.rvNoFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_no_finish_order, "field 'rvNoFinishOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvFinishOrder = null;
    target.tvHead2 = null;
    target.refreshLayout = null;
    target.llData = null;
    target.llNoData = null;
    target.tvHead1 = null;
    target.rvNoFinishOrder = null;
  }
}
