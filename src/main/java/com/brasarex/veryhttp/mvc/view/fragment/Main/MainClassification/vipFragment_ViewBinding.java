/*
 * Binds a vipFragment to its inflated layout by looking up each required view by resource id and
 * storing it in the fragment's fields. The constructor also attaches click listeners to five
 * views, and each routes to the fragment's single onViewClicked method. Those five views are kept
 * in this object so that unbind can later detach their listeners. The expected sequence is to
 * construct the binding once per view hierarchy and then call unbind exactly once when the views
 * are torn down.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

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

public class vipFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the binding as already cleared.
   */
  private vipFragment target;

  /**
   * This field and the four after it keep the views that got click listeners, because unbind must
   * remove those listeners even after the fragment's own fields are nulled.
   */
  private View rlSelOverView;

  private View rlEndLocView;

  private View rlStarLocView;

  private View rlSelStarView;

  private View vipFgFinishTravelView;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class fails here during
   * binding, with the quoted field description in the error, rather than later at first use.
   */
  @UiThread
  public vipFragment_ViewBinding(final vipFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields use a single lookup-and-cast call, because nothing else needs the raw View.
    target.icCarPic = Utils.findRequiredViewAsType(source, R.id.ic_car_pic, "field 'icCarPic'", ImageView.class);
    target.tvSelOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_over_loc, "field 'tvSelOverLoc'", TextView.class);
    target.tvYueMoney = Utils.findRequiredViewAsType(source, R.id.tv_yue_money, "field 'tvYueMoney'", TextView.class);
    // Clickable views are fetched first as a plain View, which the listener and the saved field
    // both need, and then cast separately for the fragment's typed field.
    view = Utils.findRequiredView(source, R.id.rl_sel_over, "field 'rlSelOver' and method 'onViewClicked'");
    target.rlSelOver = Utils.castView(view, R.id.rl_sel_over, "field 'rlSelOver'", RelativeLayout.class);
    rlSelOverView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler, so onViewClicked must distinguish the views
        // itself, for example by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // This block repeats the same find, cast, save and listen pattern as the block above, this
    // time for the end-location row.
    view = Utils.findRequiredView(source, R.id.rl_end_loc, "field 'rlEndLoc' and method 'onViewClicked'");
    target.rlEndLoc = Utils.castView(view, R.id.rl_end_loc, "field 'rlEndLoc'", RelativeLayout.class);
    rlEndLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.tvStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_star_loc, "field 'tvStarLoc'", TextView.class);
    target.llTripLocSure = Utils.findRequiredViewAsType(source, R.id.ll_trip_loc_sure, "field 'llTripLocSure'", LinearLayout.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.ivSelCar = Utils.findRequiredViewAsType(source, R.id.iv_selCar, "field 'ivSelCar'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_star_loc, "field 'rlStarLoc' and method 'onViewClicked'");
    target.rlStarLoc = Utils.castView(view, R.id.rl_star_loc, "field 'rlStarLoc'", RelativeLayout.class);
    rlStarLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", FrameLayout.class);
    target.icAnimXiala = Utils.findRequiredViewAsType(source, R.id.ic_anim_xiala, "field 'icAnimXiala'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_star, "field 'rlSelStar' and method 'onViewClicked'");
    target.rlSelStar = Utils.castView(view, R.id.rl_sel_star, "field 'rlSelStar'", RelativeLayout.class);
    rlSelStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llConter = Utils.findRequiredViewAsType(source, R.id.ll_conter, "field 'llConter'", LinearLayout.class);
    target.vipFgStartTravel = Utils.findRequiredViewAsType(source, R.id.vip_fg_start_travel, "field 'vipFgStartTravel'", Button.class);
    target.tvYueDis = Utils.findRequiredViewAsType(source, R.id.tv_yue_dis, "field 'tvYueDis'", TextView.class);
    target.btnOkTrip = Utils.findRequiredViewAsType(source, R.id.btn_ok_trip, "field 'btnOkTrip'", Button.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    // The finish button is wired for clicks, while vipFgStartTravel and btnOkTrip above are bound
    // only as fields and get no listener from this class.
    view = Utils.findRequiredView(source, R.id.vip_fg_finish_travel, "field 'vipFgFinishTravel' and method 'onViewClicked'");
    target.vipFgFinishTravel = Utils.castView(view, R.id.vip_fg_finish_travel, "field 'vipFgFinishTravel'", Button.class);
    vipFgFinishTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvSelStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_star_loc, "field 'tvSelStarLoc'", TextView.class);
    target.tvOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_over_loc, "field 'tvOverLoc'", TextView.class);
    target.llTripLoc = Utils.findRequiredViewAsType(source, R.id.ll_trip_loc, "field 'llTripLoc'", LinearLayout.class);
    target.llSelectLoc = Utils.findRequiredViewAsType(source, R.id.ll_select_loc, "field 'llSelectLoc'", LinearLayout.class);
    target.tvYueTime = Utils.findRequiredViewAsType(source, R.id.tv_yue_time, "field 'tvYueTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable so this.target can be cleared before the fields are
    // nulled.
    vipFragment target = this.target;
    // A second call to unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails fast at the check above.
    this.target = null;

    // Each bound field is set to null so the fragment no longer references views from a destroyed
    // layout.
    target.icCarPic = null;
    target.tvSelOverLoc = null;
    target.tvYueMoney = null;
    target.rlSelOver = null;
    target.rlEndLoc = null;
    target.rbMine = null;
    target.tvStarLoc = null;
    target.llTripLocSure = null;
    target.rbCompany = null;
    target.ivSelCar = null;
    target.rlStarLoc = null;
    target.vpPager = null;
    target.icAnimXiala = null;
    target.mapView = null;
    target.rlCar = null;
    target.rlSelStar = null;
    target.llConter = null;
    target.vipFgStartTravel = null;
    target.tvYueDis = null;
    target.btnOkTrip = null;
    target.rgMain = null;
    target.vipFgFinishTravel = null;
    target.tv3 = null;
    target.tvSelStarLoc = null;
    target.tvOverLoc = null;
    target.llTripLoc = null;
    target.llSelectLoc = null;
    target.tvYueTime = null;

    // Listeners are removed from the saved views, because those anonymous listeners capture target
    // and would otherwise keep the fragment reachable from the views.
    rlSelOverView.setOnClickListener(null);
    rlSelOverView = null;
    rlEndLocView.setOnClickListener(null);
    rlEndLocView = null;
    rlStarLocView.setOnClickListener(null);
    rlStarLocView = null;
    rlSelStarView.setOnClickListener(null);
    rlSelStarView = null;
    vipFgFinishTravelView.setOnClickListener(null);
    vipFgFinishTravelView = null;
  }
}
