/*
 * Assigns MineOrderActivity's five bound view fields from views found by id under a root view,
 * then nulls them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and its message names the field. unbind may run only once, since a second call finds
 * target already null and throws.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.rvNoFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_no_finish_order, "field 'rvNoFinishOrder'", RecyclerView.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tv_head_2, "field 'tvHead2'", TextView.class);
    target.rvFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_finish_order, "field 'rvFinishOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tv_head_1, "field 'tvHead1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoFinishOrder = null;
    target.tvHead2 = null;
    target.rvFinishOrder = null;
    target.refreshLayout = null;
    target.tvHead1 = null;
  }
}
