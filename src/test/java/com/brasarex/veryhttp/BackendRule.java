package com.brasarex.veryhttp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.brasarex.veryhttp.http.url.Urls;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in with its seed data for one test, on the port that the build reserved
 * and gave the app as veryhttp.base_url (pom: surefire systemPropertyVariables).
 */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(Integer.getInteger("backend.port"));
    }

    @Override
    protected void after() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper until the condition holds: requests answer from OkHttp's threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A personal booking made for the user at the car desk, straight at the server; gives the order's id. */
    public static int bookAtDesk(int userId, int carId, long from, long to) throws IOException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        FormBody form = new FormBody.Builder().add("user_id", "" + userId).add("car_id", "" + carId)
                .add("car_out_date", f.format(new Date(from))).add("car_back_date", f.format(new Date(to)))
                .add("zuche_type", "1").build();
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(Urls.SAVE_YUYUE_CAR).post(form).build()).execute()) {
            Matcher id = Pattern.compile("\"order_id\":(\\d+)").matcher(answer.body().string());
            assertTrue("booking refused", id.find());
            return Integer.parseInt(id.group(1));
        }
    }
}
