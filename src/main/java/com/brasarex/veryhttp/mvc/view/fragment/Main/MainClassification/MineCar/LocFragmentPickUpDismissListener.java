/*
 * Forwards a popup's dismissal to the static LocFragment.onTimePopupDismiss; with no fields, one
 * instance can serve any popup.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.widget.PopupWindow;

// Popup dismiss listener forwarding to LocFragment
final class LocFragmentPickUpDismissListener implements PopupWindow.OnDismissListener {
    public LocFragmentPickUpDismissListener() {
    }

    @Override
    public final void onDismiss() {
        LocFragment.onTimePopupDismiss();
    }
}
