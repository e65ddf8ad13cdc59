/*
 * Binds the selection activity's views: the constructor looks up each view by id, checks its type
 * and stores it in the activity's package-visible fields. It routes the two clickable labels to
 * onViewClicked through debouncing listeners. unbind clears every field and detaches both
 * listeners, so the activity's null checks on srNearAddress then skip late search results.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.view.ui.indexbar.IndexBar;

public class SelectLocationAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SelectLocationAddressActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View tvCancelSearchView;
    private View tvShowAddressView;

    @UiThread
    public SelectLocationAddressActivity_ViewBinding(SelectLocationAddressActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLocationAddressActivity_ViewBinding(final SelectLocationAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.llConstactSerach = Utils.findRequiredViewAsType(source, R.id.ll_constact_serach, "field 'llConstactSerach'", LinearLayout.class);
        target.srNearAddress = Utils.findRequiredViewAsType(source, R.id.sr_near_address, "field 'srNearAddress'", RecyclerView.class);
        target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.ivChangeUpDown = Utils.findRequiredViewAsType(source, R.id.iv_change_up_down, "field 'ivChangeUpDown'", ImageView.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.llChangeUserAddress = Utils.findRequiredViewAsType(source, R.id.ll_change_user_address, "field 'llChangeUserAddress'", LinearLayout.class);
        target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        tvCancelSearchView = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // fully handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_address, "field 'tvShowAddress' and method 'onViewClicked'");
        target.tvShowAddress = Utils.castView(view, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
        tvShowAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);

            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocationAddressActivity target = this.target;
        // A second unbind throws instead of failing with a null pointer.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the activity's srNearAddress null checks depend on when a
        // search result arrives late.
        target.llConstactSerach = null;
        target.srNearAddress = null;
        target.llIndex = null;
        target.mapView = null;
        target.ivChangeUpDown = null;
        target.tvToast = null;
        target.tvIndex = null;
        target.llChangeUserAddress = null;
        target.indexbar = null;
        target.tvCancelSearch = null;
        target.tvShowAddress = null;
        target.rv = null;
        target.etSearch = null;

        // Removing the listeners stops the views from keeping the activity reachable through their
        // click callbacks.
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
        tvShowAddressView.setOnClickListener(null);
        tvShowAddressView = null;
    }
}
