/*
 * Robolectric tests of the receiver for the push library's notification-opened broadcast.
 * notificationOpened clears earlier activity starts, sends the broadcast with the JSON extras and
 * idles the main looper so the receiver runs. When the app's process is listed, the receiver opens
 * the message screen together with the main screen. When no process is listed, it starts the
 * splash screen, which leads on to the order details.
 */
package com.brasarex.veryhttp.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.view.activity.MainActivity;
import com.brasarex.veryhttp.mvc.view.activity.MesDetailsActivity;
import com.brasarex.veryhttp.mvc.view.activity.SplashActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;
import com.brasarex.veryhttp.utils.PrefUtils;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The push service tells the app that the user opened a notification with these extras. */
    private static void notificationOpened(String extras) {
        // Clears the record of activities started so far, so later reads see only what the
        // receiver starts.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivityForResult() != null) {
            app.getNextStartedActivity(); // what was started before the notification
        }
        // The category is the app's package name and the JSON goes under the library's extra key,
        // which is how the receiver is reached and what it reads.
        BaseApp.context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.brasarex.veryhttp").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling runs the receiver's delivery on the main looper before the test inspects started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageNotificationOpensTheMessageOverTheRunningApp() {
        // The app runs: Robolectric's ActivityManager lists its process, as a device does.
        Screens.login("13800000003", "123456");
        notificationOpened("{\"page\":6,\"id\":1}");

        // Started together, the message over the main screen (Robolectric lists them last first).
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent message = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(MesDetailsActivity.class.getName(), message.getComponent().getClassName());
        // Launches the recorded intent for real so its screen loads the message from the backend.
        MesDetailsActivity details = (MesDetailsActivity) Screens.open(message);
        TextView title = (TextView) details.findViewById(R.id.tv_msg_title);
        BackendRule.await(() -> title.getText().length() > 0);
        assertEquals("取车通知", title.getText().toString());
    }

    @Test
    public void anOrderNotificationStartsTheAppThatOpensTheOrder() {
        // 王芳 logged in on an earlier start (after the guide); now no process of the app is listed.
        Screens.login("13800000003", "123456");
        // Marks the guide as seen so the splash screen goes straight on.
        PrefUtils.put(BaseApp.context, "isfirstguide", false);
        // With the process list empty, the receiver treats the app as not running.
        shadowOf((ActivityManager) BaseApp.context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        notificationOpened("{\"page\":7,\"id\":1}");

        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Follows the two screens started after the splash screen, ending on the order details.
        OrderDetailsActivity details = (OrderDetailsActivity) Screens.next(Screens.next(Screens.open(launch)));
        TextView order = (TextView) details.findViewById(R.id.tv_order_id);
        BackendRule.await(() -> order.getText().length() > 0);
        assertEquals("YC0001", order.getText().toString());
    }
}
