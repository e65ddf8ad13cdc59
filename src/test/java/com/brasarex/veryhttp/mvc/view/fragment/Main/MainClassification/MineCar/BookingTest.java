/*
 * Robolectric tests of booking one's own car from the main screen. They choose pick-up and return
 * times in popups, check the car offered and its place, then book and cancel. They also cover
 * refused times, the no-car screen, a clash with a desk booking and choosing another car by type.
 * A last test finds a booking again after a new login. out and back are fixed per test instance
 * and hold whole minutes, so the screen's printed times can be compared with shortForm of the same
 * values. pick drives a popup through its date and time pickers, and bookAtDesk puts bookings on
 * the fake backend before or during a test.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    /** Two hours from now, to the minute (the pickers have no seconds). */
    private final long out = System.currentTimeMillis() / 60000 * 60000 + 2 * HOUR;
    /**
     * Five hours after out, so the span shown is 5.
     */
    private final long back = out + 5 * HOUR;

    @Test
    public void booksTheFirstFreeCarForThePickedHoursAndCancelsIt() {
        Activity main = Screens.login("13800000002", "123456");
        pick(main, R.id.ll_qu_time, out);
        pick(main, R.id.ll_huan_time, back);
        assertEquals("5", text(main, R.id.tv_all_time_day));
        // The car panel is only added once the search for a free car has answered.
        BackendRule.await(() -> main.findViewById(R.id.btn_yuyue_car) != null);
        assertEquals("车牌号:贵A10001", text(main, R.id.tv_car_name));
        assertEquals("所在位置: 公司总部地下停车场B1-12", text(main, R.id.tv_car_loc));
        assertEquals(shortForm(out), text(main, R.id.tv_start_time));
        assertEquals(shortForm(back), text(main, R.id.tv_end_time));

        main.findViewById(R.id.btn_yuyue_car).performClick();
        BackendRule.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once booked, the book button is hidden and cancel is offered instead.
        assertEquals(View.GONE, main.findViewById(R.id.btn_yuyue_car).getVisibility());
        main.findViewById(R.id.cancel_order).performClick();
        BackendRule.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null);
        // Null, not hidden: after the cancel the booked panel is gone from the view tree.
        assertNull(main.findViewById(R.id.btn_yuyue_car));
    }

    @Test
    public void aReturnBeforeThePickUpIsRefusedEitherWayAndThePickedTimesStand() {
        Activity main = Screens.login("13800000002", "123456");
        pick(main, R.id.ll_qu_time, out);
        String pickUp = text(main, R.id.tv_qu_time_hour);
        pick(main, R.id.ll_qu_time, System.currentTimeMillis() + 30 * HOUR); // after the return shown (now + 24 h)
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        // The refused pick-up left the earlier pick-up text as it was.
        assertEquals(pickUp, text(main, R.id.tv_qu_time_hour));

        ShadowToast.reset();
        String giveBack = text(main, R.id.tv_huan_time_hour);
        // An hour before the pick-up, so this return is refused.
        pick(main, R.id.ll_huan_time, out - HOUR);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(giveBack, text(main, R.id.tv_huan_time_hour));

        // The refused picks left the times on screen as they were.
        pick(main, R.id.ll_huan_time, back);
        assertEquals("5", text(main, R.id.tv_all_time_day));
        BackendRule.await(() -> main.findViewById(R.id.tv_start_time) != null);
        assertEquals(shortForm(out), text(main, R.id.tv_start_time));
    }

    @Test
    public void withNoFreeCarTheNoCarScreenShowsAndItsButtonGoesBack() throws IOException {
        // Two desk bookings over the same span leave no free car for it.
        server.bookAtDesk(1, 1, out, back);
        server.bookAtDesk(5, 3, out, back);
        Activity main = Screens.login("13800000002", "123456");
        pick(main, R.id.ll_qu_time, out);
        pick(main, R.id.ll_huan_time, back);
        BackendRule.await(() -> main.findViewById(R.id.btn_ok) != null);
        assertEquals(shortForm(out), text(main, R.id.tv_star_time));
        main.findViewById(R.id.btn_ok).performClick();
        BackendRule.await(() -> main.findViewById(R.id.btn_ok) == null && main.findViewById(R.id.ll_qu_time) != null);
    }

    @Test
    public void aCarBookedMeanwhileForAnOverlappingTimeIsRefused() throws IOException {
        Activity main = Screens.login("13800000002", "123456");
        pick(main, R.id.ll_qu_time, out);
        pick(main, R.id.ll_huan_time, back);
        BackendRule.await(() -> main.findViewById(R.id.btn_yuyue_car) != null);
        // This booking covers the last hour of the span out to back, so the two overlap.
        server.bookAtDesk(1, 1, back - HOUR, back + HOUR);

        main.findViewById(R.id.btn_yuyue_car).performClick();
        BackendRule.await(() -> "该车辆在所选时段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        // Refused: the book button stays and no cancel is offered.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_yuyue_car).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cancel_order).getVisibility());
    }

    @Test
    public void anotherCarIsChosenByTypeAndLoadMoreKeepsTheList() {
        Activity main = Screens.login("13800000002", "123456");
        pick(main, R.id.ll_qu_time, out);
        pick(main, R.id.ll_huan_time, back);
        BackendRule.await(() -> main.findViewById(R.id.tv_car_sure) != null);
        main.findViewById(R.id.tv_car_sure).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity select = Screens.open(request);
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rv_sel);
        TabLayout tabs = (TabLayout) select.findViewById(R.id.tab_title);
        BackendRule.await(() -> tabs.getTabCount() == 3 && list.getAdapter() != null);
        BackendRule.await(() -> rows(list).size() == 2);
        assertEquals("[车牌号:贵A10001, 车牌号:贵A10003]", rows(list).toString()); // 贵A10002 and 贵A10004 are out

        // Scrolled to the end so the drag below asks for the next page rather than scrolling.
        list.scrollBy(0, 10000);
        pullUp(select.findViewById(R.id.refreshLayout));
        BackendRule.await(() -> true);
        // Still two rows: the extra page neither cleared nor doubled the list.
        assertEquals(2, rows(list).size());
        tabs.getTabAt(1).select(); // SUV
        // Waits for the list to change after the tab switch.
        BackendRule.await(() -> rows(list).size() != 2);
        assertEquals("[车牌号:贵A10003]", rows(list).toString());
        list.getChildAt(0).findViewById(R.id.ll_item_click).performClick();
        // A pick finishes the select screen with its result.
        assertTrue(select.isFinishing());

        // Delivered to main by hand against the request that started the screen.
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("车牌号:贵A10003", text(main, R.id.tv_car_name));
        BackendRule.await(() -> "所在位置: 花果园停车场A区".equals(text(main, R.id.tv_car_loc)));
    }

    @Test
    public void aBookingShowsAfterANewLoginWithItsCancel() throws IOException {
        // The booking exists before the login, so the screen must find it when it opens.
        server.bookAtDesk(2, 3, out, back);
        Activity main = Screens.login("13800000002", "123456");
        BackendRule.await(() -> main.findViewById(R.id.cancel_order) != null);
        assertEquals("车牌号:贵A10003", text(main, R.id.tv_car_name));
        assertEquals(shortForm(out), text(main, R.id.tv_start_time));
        assertEquals(shortForm(back), text(main, R.id.tv_end_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cancel_order).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_yuyue_car).getVisibility());

        main.findViewById(R.id.cancel_order).performClick();
        BackendRule.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendRule.await(() -> main.findViewById(R.id.ll_qu_time) != null);
    }

    /** Opens a time popup with its row, sets its pickers to the time and taps sure. */
    private static void pick(Activity main, int row, long time) {
        // The rows take a click again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        ((DatePicker) popup.findViewById(R.id.dp_popup_time)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker clock = (TimePicker) popup.findViewById(R.id.tp_popup_time);
        // Calendar's 24-hour value matches what setCurrentHour takes.
        clock.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        clock.setCurrentMinute(c.get(Calendar.MINUTE));
        popup.findViewById(R.id.tv_popup_time_sure).performClick();
    }

    /** The car names of the list's rows on screen. */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_car_name);
            // Children without a car name, such as a footer, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** A pull up at the end of the content, which asks for the next page. */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        // A 300 px upward drag from y 400 to y 100, sent as down, move and up with one timestamp.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String shortForm(long time) {
        // Uses the default time zone, the same as Calendar in pick, so the texts match.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
