/*
 * Reaches the register screen from login's register link. Sending a code disables the button and
 * counts down second by second. The code the backend recorded for the phone registers an account
 * that can then log in. A malformed phone, a short password, a mismatched confirmation and a wrong
 * code are each refused with a toast. Both agreement links open UserAgreementActivity loading
 * Urls.ZUCHE_XIEYI, a page the backend actually serves.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.http.url.Urls;

import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Not one of the numbers the other files log in with, so registering it does not collide with
     * their accounts.
     */
    private static final String PHONE = "13900000009";

    @Rule
    public BackendRule server = new BackendRule();

    private Activity register() {
        Activity login = Screens.start(LoginActivity.class);
        login.findViewById(R.id.tv_resigter).performClick();
        return Screens.next(login);
    }

    /**
     * Sets all four fields each time, so a value from an earlier check cannot carry over.
     */
    private static void fill(Activity register, String phone, String code, String password, String again) {
        ((EditText) register.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) register.findViewById(R.id.ed_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) register.findViewById(R.id.et_sure_pwd)).setText(again);
    }

    @Test
    public void theCodeFromTheStandInRegistersAnAccountThatLogsIn() {
        Activity register = register();
        ((EditText) register.findViewById(R.id.et_phone_number)).setText(PHONE);
        TextView sendCode = (TextView) register.findViewById(R.id.tv_send_code);
        sendCode.performClick();
        // The send button turns disabled once the countdown starts.
        BackendRule.await(() -> !sendCode.isEnabled());
        // Strips the suffix to get the seconds left: for example, "59秒后可重发" gives 59.
        int left = Integer.parseInt(sendCode.getText().toString().replace("秒后可重发", ""));
        // Advances the paused main looper's clock by ten seconds and runs the ticks due, so 59
        // becomes 49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals((left - 10) + "秒后可重发", sendCode.getText().toString());

        // lastCode reads the code the backend issued for this phone, so no SMS is needed.
        fill(register, PHONE, server.backend.lastCode(PHONE), "abc123", "abc123");
        register.findViewById(R.id.btn_register).performClick();
        // A successful registration goes back to login with a success toast.
        assertTrue(Screens.next(register) instanceof LoginActivity);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.login(PHONE, "abc123") instanceof MainActivity);
    }

    @Test
    public void aMalformedPhoneAWrongCodeAndBadPasswordsAreRefused() {
        Activity register = register();
        ((EditText) register.findViewById(R.id.et_phone_number)).setText("12345678901");
        register.findViewById(R.id.tv_send_code).performClick();
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.tv_send_code).isEnabled());

        // "abc" is refused for its format before the confirmation or the code count. The code
        // 123456 is only judged by the server, at the last step.
        fill(register, PHONE, "123456", "abc", "abc");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(register.getString(R.string.error_pwdformat), ShadowToast.getTextOfLatestToast());

        fill(register, PHONE, "123456", "abc123", "abc124");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(register.getString(R.string.warn_pwd_disunity), ShadowToast.getTextOfLatestToast());

        fill(register, PHONE, "123456", "abc123", "abc123");
        register.findViewById(R.id.btn_register).performClick();
        // Only when every local check passes does a request go out. The server refuses the code
        // and the screen stays open.
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void bothAgreementLinksShowTheStandInsAgreementPage() throws IOException {
        Activity register = register();
        for (int link : new int[] {R.id.tv_service_agreement, R.id.tv_yinsi_agreement}) {
            // Runs pending main-thread work before each click, so the previous round's start has
            // been handled.
            shadowOf(Looper.getMainLooper()).idle();
            register.findViewById(link).performClick();
            Activity agreement = Screens.next(register);
            assertTrue(agreement instanceof UserAgreementActivity);
            // The WebView is found as the first child of ll_layout rather than by an id.
            WebView page = (WebView) ((LinearLayout) agreement.findViewById(R.id.ll_layout)).getChildAt(0);
            assertEquals(Urls.ZUCHE_XIEYI, shadowOf(page).getLastLoadedUrl());
        }
        // Fetches the same address directly with OkHttp, to show that the URL the WebView got
        // serves the agreement page.
        String html = new OkHttpClient().newCall(new Request.Builder().url(Urls.ZUCHE_XIEYI).build()).execute().body().string();
        assertTrue(html.contains("<title>租车协议</title>"));
    }
}
