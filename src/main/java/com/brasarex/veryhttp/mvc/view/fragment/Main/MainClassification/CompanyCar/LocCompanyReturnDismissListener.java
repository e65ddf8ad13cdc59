package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.widget.PopupWindow;

/**
 * Popup dismiss hook that forwards to the static LocCompanyFragment.onTimehPopupDismiss. It holds no
 * state, so any popup can share one instance.
 */
final class LocCompanyReturnDismissListener implements PopupWindow.OnDismissListener {
    private final void dispatchDismiss() {
        LocCompanyFragment.onTimehPopupDismiss();
    }

    public LocCompanyReturnDismissListener() {
    }

    @Override
    public final void onDismiss() {
        this.dispatchDismiss();
    }
}
