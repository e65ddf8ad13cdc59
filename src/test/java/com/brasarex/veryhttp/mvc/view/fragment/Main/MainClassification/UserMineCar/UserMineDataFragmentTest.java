/*
 * Robolectric tests of the car-in-hand screen that opens after login. They cover the rental's
 * dates, the countdown ticking on the main looper, the countdown stopping once the screen is left
 * through a push, and OK on a trip summary removing that summary. Each test logs in through
 * Screens and waits with BackendRule.await, because views are filled only after the rule's backend
 * answers. Time moves only when the main looper is idled, so every countdown check follows an
 * idleFor call.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.PushTest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMineDataFragmentTest {
    /**
     * Milliseconds in an hour; dividing and multiplying by it truncates the clock to the start of
     * the current hour.
     */
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void theCarInHandShowsItsDatesAndACountdown() {
        // 王芳's rental (order 1) runs from 3 h before the seed's hour to 21 h after it.
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        Activity main = Screens.login("13800000003", "123456");
        // The view may not be inflated yet, so findViewById can return null; the text check then
        // waits for the backend's dates to arrive.
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());
        assertEquals("车牌号:贵A10002", text(main, R.id.tv_car_name));
        // shortForm uses the default time zone, so if the hour is 10:00 the start shows the day's
        // 07:00 in MM-dd HH:mm form.
        assertEquals(shortForm(hour - 3 * HOUR), text(main, R.id.tv_start));
        assertEquals(shortForm(hour + 21 * HOUR), text(main, R.id.tv_end));

        // One simulated second lets the countdown tick at least once before its digits are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The end is 21 h after the start of the current hour and now lies within that hour, so
        // between 20 and 21 hours remain and the hours field reads 20.
        assertEquals("20", text(main, R.id.time1));
        assertEquals("59", text(main, R.id.time3));
    }

    @Test
    public void aRentalDueBackWithinTheMinuteCountsDownNothing() throws IOException {
        Activity main = Screens.login("13800000002", "123456");
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null);
        long now = System.currentTimeMillis();
        // Starts the booking at the current minute and ends it 55 s from now, so less than a
        // minute is left when the screen shows it.
        int order = server.bookAtDesk(2, 1, now / 60000 * 60000, now + 55000);
        // The pushed id is the order just booked, which makes the screen load that rental.
        PushTest.push("{\"page\":2,\"id\":" + order + "}");
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The three fields are joined as hh:mm:ss, so the under-a-minute remainder must show as
        // all zeros.
        assertEquals("00:00:00", text(main, R.id.time1) + ":" + text(main, R.id.time2) + ":" + text(main, R.id.time3));
    }

    @Test
    public void theCountdownStopsWhenTheCarInHandIsLeft() {
        Activity main = Screens.login("13800000003", "123456");
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());
        // Kept as a reference because after leaving the screen findViewById no longer finds the
        // seconds field, as the next wait requires.
        TextView seconds = (TextView) main.findViewById(R.id.time3);

        PushTest.push("{\"page\":0,\"id\":1}");
        // Waits until the rental layout is gone and the pickup layout is back.
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null && main.findViewById(R.id.time3) == null);
        String left = seconds.getText().toString();
        // Three simulated seconds would change the seconds text if the timer still ran on the
        // detached view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, seconds.getText().toString());
    }

    @Test
    public void okOnATripSummaryShownByShowFinishedTripRemovesIt() {
        Activity main = Screens.login("13800000003", "123456");
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null);
        // The car-in-hand fragment sits two levels down: the first child of the fragment tagged
        // vipVehcle, then its child tagged vip_user_mine_all.
        Fragment vip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("vipVehcle")
                .getChildFragmentManager().getFragments().get(0);
        UserMineCarFragment inHand = (UserMineCarFragment) vip.getChildFragmentManager().findFragmentByTag("vip_user_mine_all");
        inHand.showFinishedTrip();
        BackendRule.await(() -> main.findViewById(R.id.btn_ok) != null);
        // Captured before the click so that its removal can be checked after its view is gone.
        Fragment summary = inHand.getChildFragmentManager().findFragmentByTag("vip_sel_user_2");

        main.findViewById(R.id.btn_ok).performClick();
        // Both conditions are needed: the summary's button must be gone and the rental's view
        // shown again.
        BackendRule.await(() -> main.findViewById(R.id.btn_ok) == null && main.findViewById(R.id.tv_start) != null);
        assertFalse(summary.isAdded());
    }

    /**
     * Formats as month-day hour:minute in the default zone, matching what the screen displays.
     */
    private static String shortForm(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    /**
     * Throws if the view is missing, which is why callers wait for the view first.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
