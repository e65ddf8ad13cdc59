package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.widget.PopupWindow;

/**
 * Popup dismiss hook that forwards to the static LocCompanyFragment.onPopupDismissed. It holds no
 * state, so any popup can share one instance.
 */
final class LocCompanyDismissListener implements PopupWindow.OnDismissListener {
    private final void dispatchDismiss() {
        LocCompanyFragment.onPopupDismissed();
    }

    public LocCompanyDismissListener() {
    }

    @Override
    public final void onDismiss() {
        this.dispatchDismiss();
    }
}
