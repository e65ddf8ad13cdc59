/*
 * Hands the TimePopup confirm click and its time string to LocFragment.dismissTimePopup.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimePopup;

// Time picker confirm listener forwarding to the given LocFragment
final class LocFragmentPickUpCloseListener implements TimePopup.OnItemClickLitener {
    private final Object fragment;

    public LocFragmentPickUpCloseListener(Object fragment) {
        this.fragment = fragment;
    }

    /**
     * The field is cast on each click, so a non-LocFragment argument throws ClassCastException
     * only then.
     */
    @Override
    public final void onSureClick(View view, String str) {
        ((LocFragment) this.fragment).dismissTimePopup(view, str);
    }
}
