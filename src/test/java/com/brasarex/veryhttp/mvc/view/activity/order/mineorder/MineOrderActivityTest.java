/*
 * Tests the personal order screen for seed user 2 under Robolectric, against the backend that
 * BackendRule holds. The book helper posts a booking for car 1 and returns its order id as text.
 * Tests cancel some of those bookings at once to fill the finished list before logging in. The
 * first test follows one order from the list to its details, cancels it there, returns and watches
 * the delayed refresh. The second test pulls through failing requests.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.mineorder;

import static com.brasarex.veryhttp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {
    /**
     * One hour in milliseconds; it is used to build the booking times.
     */
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    /** 李明 (user 2) books car 1 for four hours from the given hour on. */
    private String book(int fromHour) throws IOException {
        // Dates go as text in this pattern, in the JVM's local time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // With fromHour 2, the booking runs from now plus 2 hours to now plus 6 hours. The reply
        // is read as a JSON object and its order_id is returned as a string.
        return server.post("save_yuyue_car", "user_id", "2", "car_id", "1", "zuche_type", "1",
                "car_out_date", format.format(new Date(now + fromHour * HOUR)),
                "car_back_date", format.format(new Date(now + (fromHour + 4) * HOUR))).get("order_id").getAsString();
    }

    @Test
    public void listsTheOrdersLoadsMoreAndCancelsOneThatWaitsForPickUp() throws IOException {
        // 李明 has one finished order (YC0003); ten booked and cancelled ones fill the first page of the
        // finished orders, and one booked for later than those waits for pick-up.
        for (int i = 0; i < 10; i++) {
            // Ten cancelled orders are newer than the seed's finished YC0003, which pushes YC0003
            // to eleventh place.
            server.post("cancel_order", "user_id", "2", "order_id", book(2));
        }
        // Starting one hour after the cancelled ones, this booking stays waiting and is the only
        // unfinished row.
        book(3);
        MineOrderActivity orders = (MineOrderActivity) Screens.drawerItem(Screens.login("13800000002", "123456"), R.id.nav_camera);
        RecyclerView unfinished = (RecyclerView) orders.findViewById(R.id.rv_no_finish_order);
        RecyclerView finished = (RecyclerView) orders.findViewById(R.id.rv_finish_order);
        BackendRule.await(() -> unfinished.getAdapter() != null && finished.getAdapter() != null);
        assertEquals(1, unfinished.getAdapter().getItemCount());
        assertEquals("待取车", text(unfinished, 0, R.id.tv_status));
        // The first page holds ten rows, so only the cancelled orders show at first.
        assertEquals(10, finished.getAdapter().getItemCount());
        assertEquals("已取消", text(finished, 0, R.id.tv_status));

        // A pull with false asks for the next page. The count rises to 11 and the new row, YC0003,
        // is appended last.
        Screens.pull(orders.findViewById(R.id.refreshLayout), false);
        BackendRule.await(() -> finished.getAdapter().getItemCount() == 11);
        assertEquals("YC0003", text(finished, 10, R.id.tv_order_id));
        assertEquals("已完成", text(finished, 10, R.id.tv_status));

        // The waiting order's id is kept so it can be found again after the cancel.
        String waiting = text(unfinished, 0, R.id.tv_order_id);
        Screens.row(unfinished, 0).findViewById(R.id.ll_item_click).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) Screens.next(orders);
        TextView status = (TextView) details.findViewById(R.id.tv_status);
        BackendRule.await(() -> status.getText().length() > 0);
        assertEquals("待领取", status.getText().toString());
        assertEquals(waiting, ((TextView) details.findViewById(R.id.tv_order_id)).getText().toString());
        // For a waiting order this button cancels it: the screen finishes and shows the
        // cancel-success toast.
        details.findViewById(R.id.btn_trip_details).performClick();
        BackendRule.await(details::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // Back on the list, with the details' result: it refreshes both lists 300 ms later.
        Screens.back(details);
        // Advancing the main looper clock by 300 ms lets the delayed refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After the refresh only the first page is loaded again, so the finished list shows ten
        // rows even though twelve orders are now finished.
        BackendRule.await(() -> unfinished.getAdapter().getItemCount() == 0 && finished.getAdapter().getItemCount() == 10);
        // The order just cancelled is the newest, so it leads the finished list.
        assertEquals(waiting, text(finished, 0, R.id.tv_order_id));
        assertEquals("已取消", text(finished, 0, R.id.tv_status));
    }

    @Test
    public void pullsWhoseRequestsFailEndAndTheNextPullsAskForTheSamePages() throws IOException {
        for (int i = 0; i < 10; i++) {
            // Ten cancelled orders plus YC0003 give eleven finished orders, so the returned row
            // must be YC0003, from the second page.
            server.post("cancel_order", "user_id", "2", "order_id", book(2));
        }
        Activity main = Screens.login("13800000002", "123456");
        View row = server.pullsThroughFailures(main, R.id.nav_camera, R.id.rv_finish_order);
        assertEquals("YC0003", ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
    }
}
