/*
 * Binds the VipVehcleActivity view fields from its layout and wires eight of those views to
 * onViewClicked through debouncing click listeners. The constructor looks up fifteen ids once and
 * fills the activity's fields. The eight clickable views are also kept in this object's own
 * fields. unbind undoes the work by nulling the activity fields and detaching the listeners. A
 * binding can be unbound once; a second unbind throws.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class VipVehcleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and uses that null to detect a
   * repeated unbind.
   */
  private VipVehcleActivity target;

  /**
   * Each of these raw view references exists only so unbind can detach the click listener after
   * the activity's typed field has already been cleared.
   */
  private View llYcTimeView;

  private View rlSelCarView;

  private View btnSubmitView;

  private View rlStarView;

  private View rlSelTypeView;

  private View rlOverView;

  private View ivSelCarView;

  private View llHcTimeView;

  @UiThread
  public VipVehcleActivity_ViewBinding(VipVehcleActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window; the layout must already be set or the required lookups cannot succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipVehcleActivity_ViewBinding(final VipVehcleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw with this field description,
    // rather than leaving a null field behind.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yc_time, "field 'llYcTime' and method 'onViewClicked'");
    // Lookup and cast are separate steps here because the same found view also needs a listener
    // and a saved reference.
    target.llYcTime = Utils.castView(view, R.id.ll_yc_time, "field 'llYcTime'", LinearLayout.class);
    llYcTimeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled its
    // re-enable, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sel_car, "field 'rlSelCar' and method 'onViewClicked'");
    target.rlSelCar = Utils.castView(view, R.id.rl_sel_car, "field 'rlSelCar'", RelativeLayout.class);
    rlSelCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are single typed lookups and get no saved reference, so unbind
    // only nulls their field.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.edAreaStar = Utils.findRequiredViewAsType(source, R.id.ed_area_star, "field 'edAreaStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_star, "field 'rlStar' and method 'onViewClicked'");
    target.rlStar = Utils.castView(view, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    rlStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_type, "field 'rlSelType' and method 'onViewClicked'");
    target.rlSelType = Utils.castView(view, R.id.rl_sel_type, "field 'rlSelType'", RelativeLayout.class);
    rlSelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_over, "field 'rlOver' and method 'onViewClicked'");
    target.rlOver = Utils.castView(view, R.id.rl_over, "field 'rlOver'", RelativeLayout.class);
    rlOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selCar, "field 'ivSelCar' and method 'onViewClicked'");
    target.ivSelCar = Utils.castView(view, R.id.iv_selCar, "field 'ivSelCar'", ImageView.class);
    ivSelCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hc_time, "field 'llHcTime' and method 'onViewClicked'");
    target.llHcTime = Utils.castView(view, R.id.ll_hc_time, "field 'llHcTime'", LinearLayout.class);
    llHcTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edAreaOver = Utils.findRequiredViewAsType(source, R.id.ed_area_over, "field 'edAreaOver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be nulled up front, which marks the
    // binding as cleared before the activity is touched.
    VipVehcleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's fifteen bound fields are all null, so activity code running
    // after unbind must not use them.
    target.tvNumber = null;
    target.llYcTime = null;
    target.rlSelCar = null;
    target.btnSubmit = null;
    target.tvCarType = null;
    target.edAreaStar = null;
    target.rlStar = null;
    target.tvUserTime = null;
    target.tvHuanTime = null;
    target.tvDayNum = null;
    target.rlSelType = null;
    target.rlOver = null;
    target.ivSelCar = null;
    target.llHcTime = null;
    target.edAreaOver = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    llYcTimeView.setOnClickListener(null);
    llYcTimeView = null;
    rlSelCarView.setOnClickListener(null);
    rlSelCarView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlStarView.setOnClickListener(null);
    rlStarView = null;
    rlSelTypeView.setOnClickListener(null);
    rlSelTypeView = null;
    rlOverView.setOnClickListener(null);
    rlOverView = null;
    ivSelCarView.setOnClickListener(null);
    ivSelCarView = null;
    llHcTimeView.setOnClickListener(null);
    llHcTimeView = null;
  }
}
