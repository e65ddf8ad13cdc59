/*
 * Binds the views of a vipFragment_copy layout to the fragment's fields and wires up click
 * handling. The constructor looks up each required id under source, casts it to the field's widget
 * type and stores it on target. Five of those views also get a debounced listener that calls
 * target.onViewClicked, and their raw View references are kept here. unbind reverses this: it
 * clears every field on target, removes those five listeners and marks the binding as spent, so it
 * can run only once per constructor call.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.brasarex.veryhttp.R;
import com.kyleduo.switchbutton.SwitchButton;

public class vipFragment_copy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats a null value here as a sign that it
   * has already run.
   */
  private vipFragment_copy target;

  /**
   * Held only so unbind can remove this view's click listener; the other four View fields below do
   * the same for their ids.
   */
  private View rlSelStarView;

  private View vipFgFinishTravelView;

  private View rlEndLocView;

  private View rlStarLocView;

  private View rlSelOverView;

  /**
   * Must run on the main thread. Every id is searched for under source, so each one must exist in
   * that hierarchy, or binding fails with the quoted field description in the error.
   */
  @UiThread
  public vipFragment_copy_ViewBinding(final vipFragment_copy target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view for lookup, cast and listener setup.
    View view;
    target.tvSelStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_star_loc, "field 'tvSelStarLoc'", TextView.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.tvYueMoney = Utils.findRequiredViewAsType(source, R.id.tv_yue_money, "field 'tvYueMoney'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    // Lookup and cast are split here, unlike for the plain fields, so the uncast View can be
    // stored for unbind and given a listener; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.rl_sel_star, "field 'rlSelStar' and method 'onViewClicked'");
    target.rlSelStar = Utils.castView(view, R.id.rl_sel_star, "field 'rlSelStar'", RelativeLayout.class);
    rlSelStarView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it; the debouncing base class suppresses repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.icAnimXiala = Utils.findRequiredViewAsType(source, R.id.ic_anim_xiala, "field 'icAnimXiala'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivSelCar = Utils.findRequiredViewAsType(source, R.id.iv_selCar, "field 'ivSelCar'", SwitchButton.class);
    target.tvOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_over_loc, "field 'tvOverLoc'", TextView.class);
    target.btnOkTrip = Utils.findRequiredViewAsType(source, R.id.btn_ok_trip, "field 'btnOkTrip'", Button.class);
    target.vipFgStartTravel = Utils.findRequiredViewAsType(source, R.id.vip_fg_start_travel, "field 'vipFgStartTravel'", Button.class);
    target.tvYueTime = Utils.findRequiredViewAsType(source, R.id.tv_yue_time, "field 'tvYueTime'", TextView.class);
    target.llTripLoc = Utils.findRequiredViewAsType(source, R.id.ll_trip_loc, "field 'llTripLoc'", LinearLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_fg_finish_travel, "field 'vipFgFinishTravel' and method 'onViewClicked'");
    target.vipFgFinishTravel = Utils.castView(view, R.id.vip_fg_finish_travel, "field 'vipFgFinishTravel'", Button.class);
    vipFgFinishTravelView = view;
    // This uses the same debounced routing as rlSelStar, and the handler receives the clicked view
    // as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_over_loc, "field 'tvSelOverLoc'", TextView.class);
    target.tvYueDis = Utils.findRequiredViewAsType(source, R.id.tv_yue_dis, "field 'tvYueDis'", TextView.class);
    // Same pattern as rlSelStar: the field, the saved View and the debounced onViewClicked
    // listener all share this id.
    view = Utils.findRequiredView(source, R.id.rl_end_loc, "field 'rlEndLoc' and method 'onViewClicked'");
    target.rlEndLoc = Utils.castView(view, R.id.rl_end_loc, "field 'rlEndLoc'", RelativeLayout.class);
    rlEndLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlStarLoc and rlSelOver below repeat the pattern, so onViewClicked must tell the five
    // sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_star_loc, "field 'rlStarLoc' and method 'onViewClicked'");
    target.rlStarLoc = Utils.castView(view, R.id.rl_star_loc, "field 'rlStarLoc'", RelativeLayout.class);
    rlStarLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llConter = Utils.findRequiredViewAsType(source, R.id.ll_conter, "field 'llConter'", LinearLayout.class);
    target.llSelectLoc = Utils.findRequiredViewAsType(source, R.id.ll_select_loc, "field 'llSelectLoc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_over, "field 'rlSelOver' and method 'onViewClicked'");
    target.rlSelOver = Utils.castView(view, R.id.rl_sel_over, "field 'rlSelOver'", RelativeLayout.class);
    rlSelOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTripLocSure = Utils.findRequiredViewAsType(source, R.id.ll_trip_loc_sure, "field 'llTripLocSure'", LinearLayout.class);
    target.icCarPic = Utils.findRequiredViewAsType(source, R.id.ic_car_pic, "field 'icCarPic'", ImageView.class);
    target.tvStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_star_loc, "field 'tvStarLoc'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second unbind throws
    // instead of running the clears again.
    vipFragment_copy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the inflated layout.
    target.tvSelStarLoc = null;
    target.rbMine = null;
    target.tvYueMoney = null;
    target.rlCar = null;
    target.rlSelStar = null;
    target.rgMain = null;
    target.icAnimXiala = null;
    target.mapView = null;
    target.ivSelCar = null;
    target.tvOverLoc = null;
    target.btnOkTrip = null;
    target.vipFgStartTravel = null;
    target.tvYueTime = null;
    target.llTripLoc = null;
    target.vpPager = null;
    target.vipFgFinishTravel = null;
    target.tvSelOverLoc = null;
    target.tvYueDis = null;
    target.rlEndLoc = null;
    target.rlStarLoc = null;
    target.llConter = null;
    target.llSelectLoc = null;
    target.rlSelOver = null;
    target.llTripLocSure = null;
    target.icCarPic = null;
    target.tvStarLoc = null;
    target.tv3 = null;
    target.rbCompany = null;

    // Each listener is removed before its saved View is nulled, because the call needs that
    // reference; removing it also drops the view's hold on target through the anonymous listener.
    rlSelStarView.setOnClickListener(null);
    rlSelStarView = null;
    vipFgFinishTravelView.setOnClickListener(null);
    vipFgFinishTravelView = null;
    rlEndLocView.setOnClickListener(null);
    rlEndLocView = null;
    rlStarLocView.setOnClickListener(null);
    rlStarLocView = null;
    rlSelOverView.setOnClickListener(null);
    rlSelOverView = null;
  }
}
