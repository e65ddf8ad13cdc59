package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.view.View;

/**
 * Hands content-view taps to TravelSupervisionActivity; the cast fails at click time for another
 * type.
 */
final class TravelSupervisionClickListener implements View.OnClickListener {
    private final Object activity;

    public TravelSupervisionClickListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((TravelSupervisionActivity) this.activity).onContentViewClicked(view);
    }
}
