/*
 * Ties the fragment's annotated fields and click handler to the views of its inflated layout, and
 * undoes that again. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it in the fragment. Five of the views also get a debounced click
 * listener that sends the click to onViewClicked, and those views are kept here so unbind can
 * remove their listeners. unbind may be called only once per binding.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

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

public class LocSelFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private LocSelFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these five views.
   */
  private View llTimeBackView;
  private View tvCarSureView;
  private View cancelOrderView;
  private View rlCarLocView;
  private View btnYuyueCarView;

  @UiThread
  public LocSelFragment_ViewBinding(final LocSelFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so each bound id must exist in the fragment's
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_time_back, "field 'llTimeBack' and method 'onViewClicked'");
    target.llTimeBack = Utils.castView(view, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    llTimeBackView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and checks it is a TextView in one step, throwing with the field name in
    // the message if either check fails.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCarLoc = Utils.findRequiredViewAsType(source, R.id.tv_car_loc, "field 'tvCarLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_sure, "field 'tvCarSure' and method 'onViewClicked'");
    target.tvCarSure = Utils.castView(view, R.id.tv_car_sure, "field 'tvCarSure'", TextView.class);
    tvCarSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_loc, "field 'rlCarLoc' and method 'onViewClicked'");
    target.rlCarLoc = Utils.castView(view, R.id.rl_car_loc, "field 'rlCarLoc'", RelativeLayout.class);
    rlCarLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yuyue_car, "field 'btnYuyueCar' and method 'onViewClicked'");
    target.btnYuyueCar = Utils.castView(view, R.id.btn_yuyue_car, "field 'btnYuyueCar'", Button.class);
    btnYuyueCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    target.locselFg = Utils.findRequiredViewAsType(source, R.id.locsel_fg, "field 'locselFg'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocSelFragment target = this.target;
    // A second call throws instead of failing with a null pointer later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views of a layout that is gone.
    target.llTimeBack = null;
    target.tvStartTime = null;
    target.tvPinpai = null;
    target.tvEndTime = null;
    target.tvCarLoc = null;
    target.tvCarSure = null;
    target.cancelOrder = null;
    target.tvZkrs = null;
    target.rlCarLoc = null;
    target.tvMoney = null;
    target.tvCartypeName = null;
    target.btnYuyueCar = null;
    target.ivCy = null;
    target.locselFg = null;
    target.iv1 = null;
    target.tvGear = null;
    target.ivShopImg = null;
    target.tvCarName = null;

    // Removing the listeners drops the listener objects that hold the fragment, so the views no
    // longer keep it alive.
    llTimeBackView.setOnClickListener(null);
    llTimeBackView = null;
    tvCarSureView.setOnClickListener(null);
    tvCarSureView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    rlCarLocView.setOnClickListener(null);
    rlCarLocView = null;
    btnYuyueCarView.setOnClickListener(null);
    btnYuyueCarView = null;
  }
}
