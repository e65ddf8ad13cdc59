/*
 * Connects a LocFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's bound fields, and sends clicks on the two time rows to onViewClicked.
 * unbind reverses this and may run only once per binding.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class LocFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LocFragment target;

  /**
   * llQuTimeView and llHuanTimeView keep the clickable rows so unbind can remove their listeners.
   */
  private View llQuTimeView;

  private View llHuanTimeView;

  @UiThread
  public LocFragment_ViewBinding(final LocFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type.
    target.tvHuanTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_mouth, "field 'tvHuanTimeMouth'", TextView.class);
    target.tvAllTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_all_time_day, "field 'tvAllTimeDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qu_time, "field 'llQuTime' and method 'onViewClicked'");
    target.llQuTime = Utils.castView(view, R.id.ll_qu_time, "field 'llQuTime'", LinearLayout.class);
    llQuTimeView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, then
    // forwards to onViewClicked, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuanTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_hour, "field 'tvHuanTimeHour'", TextView.class);
    target.tvQuTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_mouth, "field 'tvQuTimeMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huan_time, "field 'llHuanTime' and method 'onViewClicked'");
    target.llHuanTime = Utils.castView(view, R.id.ll_huan_time, "field 'llHuanTime'", LinearLayout.class);
    llHuanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_hour, "field 'tvQuTimeHour'", TextView.class);
  }

  /**
   * Nulls every bound view field of the fragment and removes both click listeners; a second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuanTimeMouth = null;
    target.tvAllTimeDay = null;
    target.llQuTime = null;
    target.tvHuanTimeHour = null;
    target.tvQuTimeMouth = null;
    target.llHuanTime = null;
    target.tvQuTimeHour = null;

    llQuTimeView.setOnClickListener(null);
    llQuTimeView = null;
    llHuanTimeView.setOnClickListener(null);
    llHuanTimeView = null;
  }
}
