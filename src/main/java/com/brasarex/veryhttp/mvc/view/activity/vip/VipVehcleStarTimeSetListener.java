/*
 * Adapts the picker callback to VipVehcleActivity, so the use-time choice reaches onStarTimeSet,
 * which checks it against the return time before keeping it.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Forwards the picked time to onStarTimeSet.
 */
final class VipVehcleStarTimeSetListener implements OnDateSetListener {
    private final VipVehcleActivity activity;

    public VipVehcleStarTimeSetListener(VipVehcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(TimePickerDialog timePickerDialog, long millis) {
        this.activity.onStarTimeSet(timePickerDialog, millis);
    }
}
