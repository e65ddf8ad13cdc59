package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimePopup;

// Time picker confirm listener forwarding to the given LocFragment
final class LocFragmentLambda4 implements TimePopup.OnItemClickLitener {
    private final Object fragment;

    public LocFragmentLambda4(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSureClick(View view, String str) {
        ((LocFragment) this.fragment)._lambda$_com_brasarex_veryhttp_mvc_view_fragment_Main_MainClassification_MineCar_LocFragment_5225(view, str);
    }
}
