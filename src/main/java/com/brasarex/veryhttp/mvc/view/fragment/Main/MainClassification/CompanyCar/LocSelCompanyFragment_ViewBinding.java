/*
 * Binds fifteen view fields of LocSelCompanyFragment to views in the source layout by id. Taps on
 * four of them, rl_car_loc, tv_car_sure, btn_yuyue_car and ll_time_back, go to the fragment's
 * single onViewClicked. The binding is built once on the UI thread with the inflated layout and
 * released once by unbind, which clears the fields and detaches the four listeners.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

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

public class LocSelCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, so a second unbind throws.
   */
  private LocSelCompanyFragment target;

  /**
   * The four clickable views are kept in these fields only so unbind can remove the listeners set
   * on them.
   */
  private View rlCarLocView;

  private View tvCarSureView;

  private View btnYuyueCarView;

  private View llTimeBackView;

  @UiThread
  public LocSelCompanyFragment_ViewBinding(final LocSelCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type. Display-only fields need nothing more than this lookup.
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    // Clickable views are first looked up as a plain View and then cast, so the same reference can
    // both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_car_loc, "field 'rlCarLoc' and method 'onViewClicked'");
    target.rlCarLoc = Utils.castView(view, R.id.rl_car_loc, "field 'rlCarLoc'", RelativeLayout.class);
    rlCarLocView = view;
    // A debounced listener that ignores taps arriving too quickly after a previous one and hands
    // the clicked view to onViewClicked. It captures target, which keeps the fragment reachable
    // until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_sure, "field 'tvCarSure' and method 'onViewClicked'");
    target.tvCarSure = Utils.castView(view, R.id.tv_car_sure, "field 'tvCarSure'", TextView.class);
    tvCarSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yuyue_car, "field 'btnYuyueCar' and method 'onViewClicked'");
    target.btnYuyueCar = Utils.castView(view, R.id.btn_yuyue_car, "field 'btnYuyueCar'", Button.class);
    btnYuyueCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_back, "field 'llTimeBack' and method 'onViewClicked'");
    target.llTimeBack = Utils.castView(view, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    llTimeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCarLoc = Utils.findRequiredViewAsType(source, R.id.tv_car_loc, "field 'tvCarLoc'", TextView.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    LocSelCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above instead of touching
    // released views.
    this.target = null;

    target.ivCy = null;
    target.rlCarLoc = null;
    target.tvGear = null;
    target.tvCartypeName = null;
    target.ivShopImg = null;
    target.tvCarSure = null;
    target.btnYuyueCar = null;
    target.tvPinpai = null;
    target.llTimeBack = null;
    target.tvStartTime = null;
    target.tvCarName = null;
    target.tvMoney = null;
    target.tvEndTime = null;
    target.tvCarLoc = null;
    target.tvZkrs = null;

    // Detaching the listeners drops their captured fragment reference, and the held views are then
    // nulled as well.
    rlCarLocView.setOnClickListener(null);
    rlCarLocView = null;
    tvCarSureView.setOnClickListener(null);
    tvCarSureView = null;
    btnYuyueCarView.setOnClickListener(null);
    btnYuyueCarView = null;
    llTimeBackView.setOnClickListener(null);
    llTimeBackView = null;
  }
}
