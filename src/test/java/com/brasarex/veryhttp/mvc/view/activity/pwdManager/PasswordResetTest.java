/*
 * Walks the forgotten-password flow for seed user 2: login, phone entry, code entry, new password,
 * then login again. codeScreen leads every test as far as the code screen. From there the tests
 * drive the countdown by advancing the main looper clock and read the codes the backend issued
 * through server.backend.lastCode. The first test sets a new password and shows the old one is
 * refused. The second test lets the countdown run out, resends, and checks that only the newest
 * code is accepted.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.LoginActivity;
import com.brasarex.veryhttp.mvc.view.activity.MainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    /**
     * This number belongs to seed user 2, whose password at the start is 123456.
     */
    private static final String PHONE = "13800000002";

    @Rule
    public BackendRule server = new BackendRule();

    /** From the login screen's "forgot password" to the code screen, for PHONE. */
    private Activity codeScreen() {
        LoginActivity login = Screens.start(LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity forget = Screens.next(login);
        EditText phone = (EditText) forget.findViewById(R.id.et_phone_number);
        View send = forget.findViewById(R.id.btn_code);
        phone.setText(PHONE.substring(0, 10));
        assertFalse(send.isEnabled());
        phone.setText(PHONE);
        assertTrue(send.isEnabled());
        send.performClick();
        Activity code = Screens.next(forget);
        assertTrue(code instanceof EditCodeActivity);
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        return code;
    }

    /**
     * Reads a TextView's text by view id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCodeFromTheStandInLetsANewPasswordReplaceTheOldOne() {
        Activity code = codeScreen();
        // The countdown falls by one each second: if it shows 60, then after 5 seconds of looper
        // time it shows 55.
        int left = Integer.parseInt(text(code, R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(String.valueOf(left - 5), text(code, R.id.tv_time));

        ((EditText) code.findViewById(R.id.icv)).setText(server.backend.lastCode(PHONE));
        Activity set = Screens.next(code);
        assertTrue(set instanceof SetNewsPwdActivity);
        ((EditText) set.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_sure_pwd)).setText("abc123");
        // With both fields equal, the register button is enabled.
        assertTrue(set.findViewById(R.id.btn_register).isEnabled());
        set.findViewById(R.id.btn_register).performClick();
        assertTrue(Screens.next(set) instanceof LoginActivity);

        // A fresh login screen with the old password must get the wrong-password toast, and the
        // new password must then reach MainActivity.
        LoginActivity login = Screens.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user)).setText(PHONE);
        ((EditText) login.findViewById(R.id.ed_lock_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        BackendRule.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.login(PHONE, "abc123") instanceof MainActivity);
    }

    @Test
    public void resendSendsANewCodeOnceTheCountdownEnds() {
        Activity code = codeScreen();
        String first = server.backend.lastCode(PHONE);
        // The resend row stays hidden while the countdown runs.
        View resend = code.findViewById(R.id.ll_next_code);
        assertEquals(View.GONE, resend.getVisibility());
        // After 60 seconds the countdown ends: the resend row appears and the time row hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.ll_show_time).getVisibility());

        resend.performClick();
        BackendRule.await(() -> resend.getVisibility() == View.GONE);
        // Resending hides the row again and restarts the countdown above 55.
        assertTrue(Integer.parseInt(text(code, R.id.tv_time)) > 55);
        ((EditText) code.findViewById(R.id.icv)).setText(first);
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.icv)).setText(server.backend.lastCode(PHONE));
        assertTrue(Screens.next(code) instanceof SetNewsPwdActivity);
    }
}
