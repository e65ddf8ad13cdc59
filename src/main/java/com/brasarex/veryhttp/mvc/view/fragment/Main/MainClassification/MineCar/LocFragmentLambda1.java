package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.widget.PopupWindow;

// Popup dismiss listener forwarding to LocFragment
final class LocFragmentLambda1 implements PopupWindow.OnDismissListener {
    public LocFragmentLambda1() {
    }

    @Override
    public final void onDismiss() {
        LocFragment._lambda$_com_brasarex_veryhttp_mvc_view_fragment_Main_MainClassification_MineCar_LocFragment_4696();
    }
}
