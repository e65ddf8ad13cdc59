/*
 * Forwards each click to the held activity's onContentViewClicked and passes the clicked view
 * along, so the activity can branch on which view was tapped.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.view.View;

/**
 * Hands content-view taps to TravelSupervisionActivity.
 */
final class TravelSupervisionClickListener implements View.OnClickListener {
    private final TravelSupervisionActivity activity;

    public TravelSupervisionClickListener(TravelSupervisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onContentViewClicked(view);
    }
}
