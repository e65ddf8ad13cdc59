/*
 * Robolectric tests of GpsServiceListener. The test registers itself on the default EventBus and
 * collects the text of each TimeEvent posted. Coordinates set in the location.lat and location.lng
 * system properties come back through the LocationClient used here. tearDown unregisters and
 * clears them so later tests see neither.
 */
package com.brasarex.veryhttp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.LocationClient;
import com.brasarex.veryhttp.mvc.module.eventbus.TimeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GpsServiceListenerTest {
    /**
     * Each test runs on a fresh instance, so the list starts empty.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onTimeEvent(TimeEvent event) throws Exception {
        // TimeEvent has no getter; its only field holds the posted text.
        Field time = TimeEvent.class.getDeclaredField("time");
        time.setAccessible(true);
        // Reads the private field by reflection and records its text.
        posted.add((String) time.get(event));
    }

    @Before
    public void setUp() {
        // Registering before each test lets the listener's posts reach onTimeEvent.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void turnsALocationIntoTheTimeEventTextItPosts() {
        System.setProperty("location.lat", "26.5");
        System.setProperty("location.lng", "106.75");
        LocationClient client = new LocationClient(RuntimeEnvironment.getApplication());
        client.registerLocationListener(new GpsServiceListener(RuntimeEnvironment.getApplication()));
        client.start();
        // Idling delivers the location callback and the EventBus post before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted.size());
        // The text is passed as the message so a failure shows it; the longitude comes first, then
        // the latitude, then a yyyy-MM-dd HH:mm:ss time.
        assertTrue(posted.get(0), posted.get(0).matches("经度=106.75\n纬度=26.5\n时间=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void postsNothingForANullLocation() {
        // Uses the constructor without a context; a null location must post nothing.
        new GpsServiceListener().onReceiveLocation(null);

        assertTrue(posted.isEmpty());
    }
}
