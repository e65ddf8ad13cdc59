package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.widget.PopupWindow;

/**
 * Popup dismiss hook that forwards to the static LocCompanyFragment.onPopupDismissed1. It holds no
 * state, so any popup can share one instance.
 */
final class LocCompanyDismissListener1 implements PopupWindow.OnDismissListener {
    private final void dispatchDismiss() {
        LocCompanyFragment.onPopupDismissed1();
    }

    public LocCompanyDismissListener1() {
    }

    @Override
    public final void onDismiss() {
        this.dispatchDismiss();
    }
}
