package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.content.DialogInterface;

/**
 * Passes the item array, the dialog and the tapped index to the activity; items must be a
 * String[].
 */
final class VipVehcleDialogClickListener implements DialogInterface.OnClickListener {
    private final Object activity;
    private final Object items;

    public VipVehcleDialogClickListener(Object activity, Object items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((VipVehcleActivity) this.activity).onDialogItemClicked((String[]) this.items, dialogInterface, which);
    }
}
