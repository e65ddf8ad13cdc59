/*
 * Binds TripDetailsActivity's fields to the views with matching ids, wires btn_sup to
 * onViewClicked, and reverses all of it in unbind. The one-argument constructor searches the
 * activity's decor view, while the two-argument one searches any root it is given. Every lookup is
 * required, so a missing id or a wrong view type fails while the binding is built rather than
 * leaving a null field. unbind may run only once.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.brasarex.veryhttp.R;

public class TripDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to detect a second call.
     */
    private TripDetailsActivity target;

    /**
     * Kept apart from target.btnSup because unbind nulls the target's fields and must still be
     * able to remove the click listener.
     */
    private View btnSupView;

    @UiThread
    public TripDetailsActivity_ViewBinding(TripDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripDetailsActivity_ViewBinding(TripDetailsActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
        View view;
        // The description names both the field and the method, so a failure message points at each
        // thing that relies on this view.
        view = Utils.findRequiredView(source, R.id.btn_sup, "field 'btnSup' and method 'onViewClicked'");
        target.btnSup = Utils.castView(view, R.id.btn_sup, "field 'btnSup'", Button.class);
        btnSupView = view;
        // The debouncing listener ignores a click posted before the previous one has been handled,
        // so rapid taps call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
        target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.llUserCar = Utils.findRequiredViewAsType(source, R.id.ll_user_car, "field 'llUserCar'", LinearLayout.class);
        target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.ivSelCar = Utils.findRequiredViewAsType(source, R.id.iv_selCar, "field 'ivSelCar'", ImageView.class);
        target.cvWindow = Utils.findRequiredViewAsType(source, R.id.cv_window, "field 'cvWindow'", CardView.class);
        target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
        target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
        target.tvAllMan = Utils.findRequiredViewAsType(source, R.id.tv_all_man, "field 'tvAllMan'", TextView.class);
        target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
        target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripDetailsActivity target = this.target;
        // A second unbind throws here, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tvAllTime = null;
        target.btnSup = null;
        target.rlCarLoc = null;
        target.tvZkrs = null;
        target.tvMoney = null;
        target.tvCarName = null;
        target.llUserCar = null;
        target.tvPinpai = null;
        target.ivShopImg = null;
        target.ivSelCar = null;
        target.cvWindow = null;
        target.tvGear = null;
        target.tvCartypeName = null;
        target.tvAllMan = null;
        target.ivCy = null;
        target.tvAllDis = null;
        target.tvAllMoney = null;

        // Removing the listener drops the view's reference back to this binding and to the
        // activity.
        btnSupView.setOnClickListener(null);
        btnSupView = null;
    }
}
