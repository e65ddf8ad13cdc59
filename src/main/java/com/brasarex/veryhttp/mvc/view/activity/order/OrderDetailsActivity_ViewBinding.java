/*
 * Connects OrderDetailsActivity's annotated fields to the views of its layout and routes the
 * button click to onViewClicked. The constructor looks up each id in the source view, casts it and
 * stores it in the target's field; unbind reverses this by nulling every field and removing the
 * click listener. Lookups use ButterKnife's required-view helpers, which throw when an id is
 * absent or the view has another type, so the layout must contain every listed id.
 */
package com.brasarex.veryhttp.mvc.view.activity.order;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same button.
   */
  private View btnTripDetailsView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.llHuanTime = Utils.findRequiredViewAsType(source, R.id.ll_huan_time, "field 'llHuanTime'", LinearLayout.class);
    target.tvHuanTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_hour, "field 'tvHuanTimeHour'", TextView.class);
    target.tvKeyHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_key_huan_time, "field 'tvKeyHuanTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.tvQuTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_mouth, "field 'tvQuTimeMouth'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvAllFee = Utils.findRequiredViewAsType(source, R.id.tv_all_fee, "field 'tvAllFee'", TextView.class);
    target.tvKeyQuTime = Utils.findRequiredViewAsType(source, R.id.tv_key_qu_time, "field 'tvKeyQuTime'", TextView.class);
    target.tvHuanTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_mouth, "field 'tvHuanTimeMouth'", TextView.class);
    target.tvAllTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_all_time_day, "field 'tvAllTimeDay'", TextView.class);
    // The button is fetched as a plain View so the same instance can both receive the listener and
    // be cast for the field; the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_trip_details, "field 'btnTripDetails' and method 'onViewClicked'");
    target.btnTripDetails = Utils.castView(view, R.id.btn_trip_details, "field 'btnTripDetails'", Button.class);
    btnTripDetailsView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run, which keeps a quick double tap from calling onViewClicked, and so
    // cancelOrder, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.llQuTime = Utils.findRequiredViewAsType(source, R.id.ll_qu_time, "field 'llQuTime'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvQuTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_hour, "field 'tvQuTimeHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws here; target is copied to a local and the field cleared before the
    // views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllDis = null;
    target.tvLabel = null;
    target.tvGear = null;
    target.llHuanTime = null;
    target.tvHuanTimeHour = null;
    target.tvKeyHuanTime = null;
    target.tvStatus = null;
    target.tvZkrs = null;
    target.tvQuTimeMouth = null;
    target.ivShopImg = null;
    target.tvPinpai = null;
    target.tvCarName = null;
    target.tvAllFee = null;
    target.tvKeyQuTime = null;
    target.tvHuanTimeMouth = null;
    target.tvAllTimeDay = null;
    target.btnTripDetails = null;
    target.tvCarNumber = null;
    target.tvOrderId = null;
    target.llQuTime = null;
    target.refreshLayout = null;
    target.tvQuTimeHour = null;

    // Detaching the listener stops the button from holding the anonymous listener, which
    // references target.
    btnTripDetailsView.setOnClickListener(null);
    btnTripDetailsView = null;
  }
}
