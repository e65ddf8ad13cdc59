/*
 * Adapts the picker callback to VipVehcleActivity, so the return-time choice reaches
 * onOverTimeSet, which checks it against the use time before keeping it.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Forwards the picked time to onOverTimeSet.
 */
final class VipVehcleOverTimeSetListener implements OnDateSetListener {
    private final VipVehcleActivity activity;

    public VipVehcleOverTimeSetListener(VipVehcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(TimePickerDialog timePickerDialog, long millis) {
        this.activity.onOverTimeSet(timePickerDialog, millis);
    }
}
