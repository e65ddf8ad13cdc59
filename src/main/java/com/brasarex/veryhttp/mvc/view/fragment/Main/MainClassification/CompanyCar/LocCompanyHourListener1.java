package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimeHPopup;

/**
 * Forwards the hour popup's confirm click and chosen time to onHourSure1. The constructor argument
 * must be a LocCompanyFragment, or the cast throws.
 */
final class LocCompanyHourListener1 implements TimeHPopup.OnItemClickLitener {
    private final Object fragment;

    private final void dispatchSureClick(View view, String time) {
        ((LocCompanyFragment) this.fragment).onHourSure1(view, time);
    }

    public LocCompanyHourListener1(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSureClick(View view, String time) {
        this.dispatchSureClick(view, time);
    }
}
