/*
 * Binds SelectCarActivity's annotated view fields and its filter-row click handler from a root
 * view, and releases them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, and ButterKnife's Utils throws if a view is
 * absent or has the wrong type, so the layout returned by initView must contain all six ids.
 * unbind nulls every field, detaches the click listener and refuses a second call.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  /**
   * Kept here because target.rlShaixuan is nulled in unbind, and the listener still has to be
   * removed from the view afterwards.
   */
  private View rlShaixuanView;

  @UiThread
  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    // The strings passed to Utils name the field and method being bound, and appear in the
    // exception message when a lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shaixuan, "field 'rlShaixuan' and method 'onViewClicked'");
    target.rlShaixuan = Utils.castView(view, R.id.rl_shaixuan, "field 'rlShaixuan'", RelativeLayout.class);
    rlShaixuanView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks posted before the current one
    // has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvQuTime = Utils.findRequiredViewAsType(source, R.id.tv_qu_time, "field 'tvQuTime'", TextView.class);
    target.rvSel = Utils.findRequiredViewAsType(source, R.id.rv_sel, "field 'rvSel'", RecyclerView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvHuanTime = null;
    target.rlShaixuan = null;
    target.tvQuTime = null;
    target.rvSel = null;
    target.tabTitle = null;

    rlShaixuanView.setOnClickListener(null);
    rlShaixuanView = null;
  }
}
