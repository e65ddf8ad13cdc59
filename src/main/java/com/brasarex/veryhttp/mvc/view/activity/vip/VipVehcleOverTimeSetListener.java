package com.brasarex.veryhttp.mvc.view.activity.vip;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Forwards the picked time to onOverTimeSet; anything other than a VipVehcleActivity fails on the
 * first callback.
 */
final class VipVehcleOverTimeSetListener implements OnDateSetListener {
    private final Object activity;

    public VipVehcleOverTimeSetListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(TimePickerDialog timePickerDialog, long millis) {
        ((VipVehcleActivity) this.activity).onOverTimeSet(timePickerDialog, millis);
    }
}
