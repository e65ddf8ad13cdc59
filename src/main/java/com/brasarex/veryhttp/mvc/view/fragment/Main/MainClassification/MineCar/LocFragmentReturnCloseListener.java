/*
 * Hands the TimeHPopup confirm click and its time string to LocFragment.dismissTimehPopup.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.view.View;

import com.brasarex.veryhttp.mvc.view.ui.TimeHPopup;

// Time picker confirm listener forwarding to the given LocFragment
final class LocFragmentReturnCloseListener implements TimeHPopup.OnItemClickLitener {
    private final Object fragment;

    public LocFragmentReturnCloseListener(Object fragment) {
        this.fragment = fragment;
    }

    /**
     * The field is cast on each click, so a non-LocFragment argument throws ClassCastException
     * only then.
     */
    @Override
    public final void onSureClick(View view, String str) {
        ((LocFragment) this.fragment).dismissTimehPopup(view, str);
    }
}
