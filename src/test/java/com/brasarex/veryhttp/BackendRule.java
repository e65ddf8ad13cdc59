package com.brasarex.veryhttp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.util.function.BooleanSupplier;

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
}
