package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimePopup;

/**
 * Forwards the pick-up time popup's confirm click and chosen time to dismissTimePopup.
 * The constructor argument must be a LocCompanyFragment, or the cast throws.
 */
final class LocCompanyPickUpCloseListener implements TimePopup.OnItemClickLitener {
    private final Object fragment;

    private final void dispatchSureClick(View view, String time) {
        ((LocCompanyFragment) this.fragment).dismissTimePopup(view, time);
    }

    public LocCompanyPickUpCloseListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSureClick(View view, String time) {
        this.dispatchSureClick(view, time);
    }
}
