package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.widget.PopupWindow;

// Popup dismiss listener forwarding to LocFragment
final class LocFragmentLambda1 implements PopupWindow.OnDismissListener {
    public LocFragmentLambda1() {
    }

    @Override
    public final void onDismiss() {
        LocFragment.onTimehPopupDismiss();
    }
}
