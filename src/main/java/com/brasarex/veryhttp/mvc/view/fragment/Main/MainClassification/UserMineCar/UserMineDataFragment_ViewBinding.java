/*
 * Butter Knife binding for UserMineDataFragment. The constructor looks up each required view in
 * the fragment's root view, assigns it to the matching field and wires rl_sel_trip's clicks to
 * onViewClicked. unbind nulls every field and detaches that click listener. A missing id or a
 * wrong view type makes the constructor throw with the field named in the message.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class UserMineDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the "already unbound" flag.
   */
  private UserMineDataFragment target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View rlSelTripView;

  @UiThread
  public UserMineDataFragment_ViewBinding(final UserMineDataFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing rl_sel_trip reports
    // both uses in the error.
    view = Utils.findRequiredView(source, R.id.rl_sel_trip, "field 'rlSelTrip' and method 'onViewClicked'");
    // castView checks that the view already found is a RelativeLayout before assigning it.
    target.rlSelTrip = Utils.castView(view, R.id.rl_sel_trip, "field 'rlSelTrip'", RelativeLayout.class);
    rlSelTripView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run. It then passes the clicked view on, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only assigned, with no listeners, and each lookup is independent of
    // the others.
    target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    target.btnYuyueCar = Utils.findRequiredViewAsType(source, R.id.btn_yuyue_car, "field 'btnYuyueCar'", LinearLayout.class);
    target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.rlTimeLimit = Utils.findRequiredViewAsType(source, R.id.rl_time_limit, "field 'rlTimeLimit'", RelativeLayout.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMineDataFragment target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no references into the destroyed view hierarchy.
    target.rlSelTrip = null;
    target.tvAllDis = null;
    target.tvCarName = null;
    target.tvCartypeName = null;
    target.time1 = null;
    target.ivShopImg = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvGear = null;
    target.tvPinpai = null;
    target.tvMoney = null;
    target.ivCy = null;
    target.btnYuyueCar = null;
    target.llTimeBack = null;
    target.time2 = null;
    target.time3 = null;
    target.tvAllMoney = null;
    target.rlTimeLimit = null;
    target.tvZkrs = null;
    target.rlCarLoc = null;

    // Removes the listener, which captures target, so the view no longer calls into the fragment.
    rlSelTripView.setOnClickListener(null);
    rlSelTripView = null;
  }
}
