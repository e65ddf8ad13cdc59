/*
 * Tests the booking form as seed user 2, building the activity anew before each test. The first
 * test sets the times through the two date listeners, picks a car type in the dialog, and feeds in
 * the car picker's result by hand. It then submits and waits for the success toast and the screen
 * to close. The second test sets a return time before the use time and expects a refusal that
 * leaves the form unchanged.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.utils.PrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipVehcleActivityTest {
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    private VipVehcleActivity activity;
    /**
     * The start is one day ahead, worked out once for each test object.
     */
    private final long star = System.currentTimeMillis() + 24 * HOUR;

    @Before
    public void setUp() {
        // 李明 (seed user 2) has no booking.
        PrefUtils.put(BaseApp.context, "user_id", "2");
        activity = Robolectric.buildActivity(VipVehcleActivity.class).setup().get();
    }

    @Test
    public void booksTheChosenCarForTheChosenTimes() {
        new VipVehcleStarTimeSetListener(activity).onDateSet(null, star);
        // An end 25 hours after the start shows 2 days, so a part day counts as a whole day.
        new VipVehcleOverTimeSetListener(activity).onDateSet(null, star + 25 * HOUR);
        assertEquals("2", activity.tvDayNum.getText().toString());

        activity.rlSelType.performClick();
        // Tapping the type row opens an AlertDialog, which the test waits for before choosing the
        // item at position 1.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("SUV", activity.tvCarType.getText().toString());

        activity.rlSelCar.performClick();
        // The car picker is started for a result, and type 2 goes with it: the SUV chosen at
        // position 1.
        Intent selectCar = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(2, selectCar.getIntExtra("cartype_id", 0));
        // The picker's result is delivered by hand with code 101 and car 3, as
        // SelectVehcleActivity would return it.
        shadowOf(activity).receiveResult(selectCar, 101, new Intent().putExtra("car_id", 3).putExtra("car_name", "贵A10003"));
        assertEquals("贵A10003", activity.tvNumber.getText().toString());

        // Queued main looper tasks run before submit, so the form is complete when the request
        // goes out.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnSubmit.performClick();
        BackendRule.await(activity::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReturnBeforeTheUseTimeIsRefused() {
        // These handlers are called directly here, while the other test goes through the listener
        // classes.
        activity.onStarTimeSet(null, star);
        activity.onOverTimeSet(null, star - HOUR);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        // After the refusal the return field stays empty and the day count stays 0.
        assertEquals("", activity.tvHuanTime.getText().toString());
        assertEquals("0", activity.tvDayNum.getText().toString());
    }
}
