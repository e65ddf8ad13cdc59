package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.widget.PopupWindow;

/**
 * Popup dismiss hook that forwards to the static LocCompanyFragment.onTimePopupDismiss. It holds no
 * state, so any popup can share one instance.
 */
final class LocCompanyPickUpDismissListener implements PopupWindow.OnDismissListener {
    private final void dispatchDismiss() {
        LocCompanyFragment.onTimePopupDismiss();
    }

    public LocCompanyPickUpDismissListener() {
    }

    @Override
    public final void onDismiss() {
        this.dispatchDismiss();
    }
}
