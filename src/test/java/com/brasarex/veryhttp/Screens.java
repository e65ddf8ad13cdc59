package com.brasarex.veryhttp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;

import com.brasarex.veryhttp.mvc.view.activity.LoginActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Drives screens as a person would: starts one, and opens the screen it starts next. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClassName("com.brasarex.veryhttp", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits (answers from the backend stand-in included) until the screen starts another one, and opens it. */
    public static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        BackendRule.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(intent[0]);
    }

    /** Logs in on the login screen as a person would and returns the screen it opens (MainActivity). */
    public static Activity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_lock_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Draws the screen's frames for about a second, as the display would: animations driven by drawing (the drawer's) run. */
    public static void frames(Activity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
