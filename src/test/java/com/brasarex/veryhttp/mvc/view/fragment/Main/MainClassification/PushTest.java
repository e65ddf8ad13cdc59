/*
 * Robolectric tests that feed push messages straight into the app's receiver and check how the
 * main screen of a user and of a manager switch between the booking form and the car in hand. Each
 * test books a car at the desk from this minute, pushes page 2 with that order id and waits for
 * the in-hand view. It then pushes page 0 and waits for the booking form to come back. push builds
 * the intent the push service would hand over and calls MyReceiver.onReceive directly with the
 * application context.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.receiver.MyReceiver;

import cn.jpush.android.api.JPushInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aHandOverPushShowsThatRentalInHandAndAnEndPushTheBookingFormAgain() throws IOException {
        Activity main = Screens.login("13800000002", "123456");
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null);
        // Truncated to the whole minute so the start time printed to the minute equals the
        // formatted value.
        long out = System.currentTimeMillis() / 60000 * 60000;
        int order = server.bookAtDesk(2, 1, out, out + 5 * HOUR);

        push("{\"page\":2,\"id\":" + order + "}");
        // The start view can appear before its text is filled, so both conditions are awaited.
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());
        assertEquals("车牌号:贵A10001", text(main, R.id.tv_car_name));
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(out)), text(main, R.id.tv_start));
        assertTrue(main.findViewById(R.id.ll_select_loc).isShown());
        assertNull("the booking view is left under the car in hand", main.findViewById(R.id.ll_qu_time));

        push("{\"page\":0,\"id\":" + order + "}");
        // Both conditions: the form back and the in-hand view gone.
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null && main.findViewById(R.id.tv_start) == null);
        assertNull(main.findViewById(R.id.rl_sel_trip));
        assertFalse(main.findViewById(R.id.ll_select_loc).isShown());
    }

    @Test
    public void aManagersScreenFollowsThePushesTooAndKeepsItsTabs() throws IOException {
        Activity main = Screens.login("13800000001", "123456");
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null);
        long out = System.currentTimeMillis() / 60000 * 60000;
        int order = server.bookAtDesk(1, 3, out, out + 5 * HOUR);

        push("{\"page\":2,\"id\":" + order + "}");
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());
        assertEquals("车牌号:贵A10003", text(main, R.id.tv_car_name));
        assertNull("the booking view is left under the car in hand", main.findViewById(R.id.ll_qu_time));

        push("{\"page\":0,\"id\":" + order + "}");
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null && main.findViewById(R.id.tv_start) == null);
        // The manager's tab group is still shown after the switch back.
        assertTrue(main.findViewById(R.id.rg_main).isShown());
    }

    /** A custom message as the push service hands it to the app's receiver. */
    public static void push(String extras) {
        // The same JSON goes into both the message and the extras fields.
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, extras)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // A new receiver for each push, so nothing carries over between calls in the receiver
        // itself.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), message);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
