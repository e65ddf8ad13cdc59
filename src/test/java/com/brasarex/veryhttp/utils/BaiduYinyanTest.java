/*
 * Robolectric tests that the trace service starts at login when the account has a running trip,
 * and starts and stops with a trip begun and ended on the phone. The service reports through logs
 * whose tags the tests read with ShadowLog. In every check the entity name is the account's phone
 * number followed by the trip record id.
 */
package com.brasarex.veryhttp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaiduYinyanTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void anAccountWithARunningTripStartsTheTraceAtLogin() throws Exception {
        // 王芳 (user 3, car in hand) starts a trip on another phone: the stand-in answers record 4.
        assertEquals(4, server.post("save_travel_record", "user_id", "3", "use_type", "1").get("record_id").getAsInt());

        Screens.login("13800000003", "123456");
        // Waits for the gathering callback, the last of the start callbacks, to be logged.
        BackendRule.await(() -> !ShadowLog.getLogsForTag("开启采集回调").isEmpty());

        // Phone 13800000003 followed by record 4 gives 138000000034.
        assertEquals("138000000034", BaiduYinyan.getInstance().getEntityName());
        assertEquals("status=0message=trace service started", ShadowLog.getLogsForTag("开启服务回调status").get(0).msg);
        assertEquals("status=0message=gathering started", ShadowLog.getLogsForTag("开启采集回调").get(0).msg);
    }

    @Test
    public void aTripStartedAndFinishedOnThePhoneIsTracedUnderItsRecord() throws Exception {
        Activity main = Screens.login("13800000003", "123456");
        pick(main, R.id.rl_sel_star, "公司总部", 26.584533, 106.713611);
        pick(main, R.id.rl_sel_over, "花果园购物中心", 26.562571, 106.669488);
        Thread.sleep(800); // a person's next tap comes later than DoubleClickUtils' window
        // Starting the trip after both places are picked begins the trace under the new record.
        main.findViewById(R.id.vip_fg_start_travel).performClick();
        BackendRule.await(() -> !ShadowLog.getLogsForTag("开启采集回调").isEmpty());
        assertEquals("138000000034", BaiduYinyan.getInstance().getEntityName());

        Thread.sleep(800);
        main.findViewById(R.id.vip_fg_finish_travel).performClick();
        // The finish button asks for confirmation in a dialog; tapping tv_sure ends the trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        BackendRule.await(() -> !ShadowLog.getLogsForTag("停止服务回调").isEmpty());
        assertEquals("status=0message=trace service stopped", ShadowLog.getLogsForTag("停止服务回调").get(0).msg);
        // The entity name still holds the record after the service stops.
        assertEquals("138000000034", BaiduYinyan.getInstance().getEntityName());
    }

    /** Answers the place picker that the click opens, as SelectLocationAddressActivity does. */
    private static void pick(Activity main, int id, String name, double lat, double lng) {
        main.findViewById(id).performClick();
        Intent picker;
        do { // the main screen asked for permissions first
            picker = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (picker.getComponent() == null);
        shadowOf(main).receiveResult(picker, 101, new Intent().putExtra("name", name).putExtra("address", "")
                .putExtra("latitude", lat).putExtra("longitude", lng));
        shadowOf(Looper.getMainLooper()).idle(); // the tapped view takes taps again
    }
}
