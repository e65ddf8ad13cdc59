/*
 * Robolectric tests of the place screen that the start row of the main screen opens, run against
 * the fake backend held by BackendRule. open() logs in and waits past the row's tap guard. It then
 * taps the row, keeps the started-for-result intent in request and opens the screen from it. The
 * tests read the screen's lists and tap a row, then check the result code and extras the screen
 * finishes with, or hand that result back to main to see the row text it sets. The last test
 * builds the screen itself so it can leave before its first search answers.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationAddressActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** 王芳 has her car: the place screen opens from the start row of the main screen. */
    private Activity main;
    /**
     * Kept so a picked result can be handed back to main against the very intent that started the
     * screen, which receiveResult needs.
     */
    private Intent request;

    private Activity open() throws InterruptedException {
        main = Screens.login("13800000003", "123456");
        // The row takes no tap within 0.8 s (wall clock) of the last one, in whatever test that was.
        Thread.sleep(1000);
        main.findViewById(R.id.rl_sel_star).performClick();
        // The row does not show the screen; it only starts it for a result, so the shadow's
        // recorded intent is what Screens.open is given.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        return Screens.open(request);
    }

    @Test
    public void aPlaceNearbyIsPickedWithItsNameAndPosition() throws InterruptedException {
        Activity places = open();
        RecyclerView near = (RecyclerView) places.findViewById(R.id.sr_near_address);
        // One row in the list means the nearby search has answered with its single place; the city
        // label is read only after that.
        BackendRule.await(() -> near.getChildCount() == 1);
        assertEquals("贵阳市", text(places, R.id.tv_show_address));
        near.getChildAt(0).findViewById(R.id.ll_change_address_click).performClick();

        Intent picked = shadowOf(places).getResultIntent();
        // 101 is the code the screen finishes with on a pick, and the same code is handed back to
        // main below.
        assertEquals(101, shadowOf(places).getResultCode());
        assertEquals("中华北路", picked.getStringExtra("name"));
        // The 1e-9 tolerance compares doubles; the default 0 makes a missing extra fail instead of
        // passing.
        assertEquals(26.498442, picked.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(106.660405, picked.getDoubleExtra("longitude", 0), 1e-9);
        shadowOf(main).receiveResult(request, 101, picked);
        // The start row shows the picked name directly followed by its full address, with no
        // separator.
        assertEquals("中华北路中国贵州省贵阳市云岩区中华北路", text(main, R.id.tv_sel_star_loc));
    }

    @Test
    public void theCityPanelListsTheShippedCitiesByLetterAndThePickedCityIsSearched() throws InterruptedException {
        Activity places = open();
        places.findViewById(R.id.tv_show_address).performClick();
        assertEquals(View.VISIBLE, places.findViewById(R.id.ll_change_user_address).getVisibility());
        RecyclerView cities = (RecyclerView) places.findViewById(R.id.rv);
        // More than two children means the first letter header (child 0) and the first city under
        // it (child 1) are both laid out.
        BackendRule.await(() -> cities.getChildCount() > 2);
        assertEquals("A", ((TextView) cities.getChildAt(0)).getText().toString());
        assertEquals("安顺市", ((TextView) cities.getChildAt(1)).getText().toString());

        // A touch at the foot of the index bar: its last letter.
        View bar = places.findViewById(R.id.indexbar);
        long t = SystemClock.uptimeMillis();
        // x = 1 and y = height − 1 put the press inside the bar's lowest pixel row; the letter
        // touched is echoed in tv_toast.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        assertEquals("Z", text(places, R.id.tv_toast));
        BackendRule.await(() -> row(cities, "遵义市") != null);
        row(cities, "遵义市").performClick();
        assertEquals(View.GONE, places.findViewById(R.id.ll_change_user_address).getVisibility());
        assertEquals("遵义市", text(places, R.id.tv_show_address));

        ((EditText) places.findViewById(R.id.et_Search)).setText("宾馆");
        RecyclerView found = (RecyclerView) places.findViewById(R.id.sr_near_address);
        // Typing the keyword starts a search in the picked city; waiting for three items and at
        // least one bound child keeps the row read below from being empty.
        BackendRule.await(() -> found.getAdapter().getItemCount() == 3 && found.getChildCount() > 0);
        assertEquals("遵义市宾馆1", text(found.getChildAt(0), R.id.tv_change_address_address));
    }

    @Test
    public void aScreenLeftBeforeItsNearbyPlacesComeTakesNoAnswer() throws InterruptedException {
        main = Screens.login("13800000003", "123456");
        Thread.sleep(1000); // as in open()
        main.findViewById(R.id.rl_sel_star).performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Back at once: the nearby places (the screen's first search) come after the screen has gone.
        ActivityController<SelectLocationAddressActivity> places = Robolectric.buildActivity(SelectLocationAddressActivity.class, request)
                .create().start().resume();
        places.get().onBackPressed();
        places.pause().stop().destroy();
        // An already-true condition, so this only gives the late nearby answer its chance to
        // arrive before the result code is read.
        BackendRule.await(() -> true);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(places.get()).getResultCode());
    }

    /** The row on screen with that text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, not every adapter item, so a row scrolled off
        // screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Throws if the id is missing or the view is not a TextView, which fails the test at the read.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
