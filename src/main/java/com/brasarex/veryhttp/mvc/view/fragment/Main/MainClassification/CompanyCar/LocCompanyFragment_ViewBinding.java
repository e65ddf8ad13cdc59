/*
 * Connects LocCompanyFragment's seven view fields to views found by id in the source layout, and
 * sends taps on the two time rows, ll_huan_time and ll_qu_time, to the fragment's single
 * onViewClicked. The constructor runs on the UI thread once the layout exists. unbind undoes all
 * of it exactly once, nulling the fields and removing both click listeners.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class LocCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding is already released and a second
   * unbind throws.
   */
  private LocCompanyFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view that received it.
   */
  private View llHuanTimeView;

  private View llQuTimeView;

  @UiThread
  public LocCompanyFragment_ViewBinding(final LocCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.tvAllTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_all_time_day, "field 'tvAllTimeDay'", TextView.class);
    target.tvQuTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_hour, "field 'tvQuTimeHour'", TextView.class);
    // findRequiredView throws, quoting this description, if the id is missing from the layout, and
    // castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_huan_time, "field 'llHuanTime' and method 'onViewClicked'");
    target.llHuanTime = Utils.castView(view, R.id.ll_huan_time, "field 'llHuanTime'", LinearLayout.class);
    llHuanTimeView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind. The clicked view is passed on so one handler can tell the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHuanTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_mouth, "field 'tvHuanTimeMouth'", TextView.class);
    target.tvHuanTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_hour, "field 'tvHuanTimeHour'", TextView.class);
    target.tvQuTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_mouth, "field 'tvQuTimeMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qu_time, "field 'llQuTime' and method 'onViewClicked'");
    target.llQuTime = Utils.castView(view, R.id.ll_qu_time, "field 'llQuTime'", LinearLayout.class);
    llQuTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.tvAllTimeDay = null;
    target.tvQuTimeHour = null;
    target.llHuanTime = null;
    target.tvHuanTimeMouth = null;
    target.tvHuanTimeHour = null;
    target.tvQuTimeMouth = null;
    target.llQuTime = null;

    // Removing the listeners drops their captured reference to the fragment.
    llHuanTimeView.setOnClickListener(null);
    llHuanTimeView = null;
    llQuTimeView.setOnClickListener(null);
    llQuTimeView = null;
  }
}
