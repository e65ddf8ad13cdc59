package com.brasarex.veryhttp.mvc.view.activity.vip;

import android.content.DialogInterface;

/**
 * Passes the item array, the dialog and the tapped index to the activity.
 */
final class VipVehcleDialogClickListener implements DialogInterface.OnClickListener {
    private final VipVehcleActivity activity;
    private final String[] items;

    public VipVehcleDialogClickListener(VipVehcleActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.onDialogItemClicked(this.items, dialogInterface, which);
    }
}
