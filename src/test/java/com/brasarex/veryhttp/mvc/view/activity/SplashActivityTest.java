/*
 * With the guide marked seen and a login already done, starting SplashActivity logs in without the
 * login screen. The message and order bundles from the launch intent are passed on to
 * MainActivity, which opens the message details and the order details. If the stored password MD5
 * no longer matches, splash opens login instead.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;
import com.brasarex.veryhttp.utils.PrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void earlierStart() {
        // An earlier start showed the guide and logged 李明 in.
        PrefUtils.put(BaseApp.context, "isfirstguide", false);
        // The login done here leaves the saved state that SplashActivity reuses in both tests.
        Screens.login("13800000002", "123456");
    }

    @Test
    public void storedCredentialsLogInSilentlyAndCarryTheMessageAndOrderPagesOn() {
        Bundle message = new Bundle();
        message.putInt("id", 3);
        Bundle order = new Bundle();
        order.putInt("id", 3);
        // Both bundles carry "id" 3, and they arrive in the details intents as msg_id and
        // order_id.
        Intent launch = new Intent().putExtra(Urls.mineMsgPage, message).putExtra(Urls.orderPage, order);
        Activity main = Screens.next(Screens.start(SplashActivity.class, launch));
        assertTrue(main instanceof MainActivity);

        // the main screen opens the message, then the order (the latest started comes first here)
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("order_id", 0));
        details = shadowOf(main).getNextStartedActivity();
        assertEquals(MesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("msg_id", 0));
    }

    @Test
    public void aRefusedSilentLoginOpensLogin() {
        // The password changed since that login: the stored MD5 is the old password's.
        PrefUtils.put(BaseApp.context, "pwdMD5", BaseAppCompatActivity.encodeToMD5("oldpwd"));
        assertTrue(Screens.next(Screens.start(SplashActivity.class)) instanceof LoginActivity);
    }
}
