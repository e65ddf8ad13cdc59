/*
 * Binds the fragment's view fields to views found by id in the given root view, and routes clicks
 * on the OK button to the fragment's onViewClicked handler. unbind reverses this by nulling every
 * bound field and detaching the click listener. Create one instance per inflated view and call
 * unbind exactly once; a second call throws.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class UserMineFinishFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is what marks the bindings as already cleared.
   */
  private UserMineFinishFragment target;

  /**
   * Kept apart from target.btnOk so that unbind can still reach the button to remove its listener
   * after the target's fields are nulled.
   */
  private View btnOkView;

  @UiThread
  public UserMineFinishFragment_ViewBinding(final UserMineFinishFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
    target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    // The button is looked up as a plain View so the same reference can serve as the typed field,
    // as btnOkView and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMineFinishFragment target = this.target;
    // The target reference is cleared before the fields are nulled, so any later call fails here
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartypeName = null;
    target.tvZkrs = null;
    target.tvAllMoney = null;
    target.ivShopImg = null;
    target.ivCy = null;
    target.tvMoney = null;
    target.tvAllDis = null;
    target.llTimeBack = null;
    target.tvAllTime = null;
    target.rlCarLoc = null;
    target.tvEnd = null;
    target.tvGear = null;
    target.tvPinpai = null;
    target.btnOk = null;
    target.tvCarName = null;
    target.tvStart = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
