package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimeHPopup;

/**
 * Forwards the return time popup's confirm click and chosen time to onTimehPopupSelected.
 * The constructor argument must be a LocCompanyFragment, or the cast throws.
 */
final class LocCompanyReturnSelectListener implements TimeHPopup.OnItemClickLitener {
    private final Object fragment;

    private final void dispatchSureClick(View view, String time) {
        ((LocCompanyFragment) this.fragment).onTimehPopupSelected(view, time);
    }

    public LocCompanyReturnSelectListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSureClick(View view, String time) {
        this.dispatchSureClick(view, time);
    }
}
