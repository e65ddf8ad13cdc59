package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Forwards the picked time to onStarTimeSet; a non-VipVehcleActivity argument fails only when a
 * date is set.
 */
final class VipVehcleStarTimeSetListener implements OnDateSetListener {
    private final Object activity;

    public VipVehcleStarTimeSetListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(TimePickerDialog timePickerDialog, long millis) {
        ((VipVehcleActivity) this.activity).onStarTimeSet(timePickerDialog, millis);
    }
}
