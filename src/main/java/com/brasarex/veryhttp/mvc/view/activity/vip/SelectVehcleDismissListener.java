/*
 * Calls SelectVehcleActivity's static onReplacePopupDismissed hook when a PopupWindow is
 * dismissed, without holding any activity instance.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.widget.PopupWindow;

final class SelectVehcleDismissListener implements PopupWindow.OnDismissListener {

    public SelectVehcleDismissListener() {}

    @Override
    public final void onDismiss() {
        SelectVehcleActivity.onReplacePopupDismissed();
    }
}
