/*
 * Exercises the company order screen through real activities under Robolectric, against a backend
 * that BackendRule holds for each test. Each test logs in, opens the drawer entry, waits for both
 * RecyclerView adapters, then reads rows through the Screens helpers. Orders added with post and
 * bookAtDesk go in before login, so the lists see them on their first load. The tests cover how
 * the department's orders split between the two lists, the details screen a row opens, the layout
 * when several orders wait, the drawer for a non-manager, and pulls that fail.
 */
package com.brasarex.veryhttp.mvc.view.activity.order.companyorder;

import static com.brasarex.veryhttp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyOrderActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aManagerSeesTheDepartmentsOrdersAndTheirDetails() {
        CompanyOrderActivity orders = (CompanyOrderActivity) Screens.drawerItem(Screens.login("13800000001", "123456"), R.id.nav_slideshow);
        RecyclerView unfinished = (RecyclerView) orders.findViewById(R.id.rv_no_finish_order);
        RecyclerView finished = (RecyclerView) orders.findViewById(R.id.rv_finish_order);
        // The wait covers both adapters, because calling getItemCount on a list whose adapter is
        // still null would throw.
        BackendRule.await(() -> unfinished.getAdapter() != null && finished.getAdapter() != null);
        // Department 1 (none of department 2): 王芳's car in use; 张经理's cancelled and 李明's finished order, newest first.
        assertEquals(1, unfinished.getAdapter().getItemCount());
        assertEquals("YC0001", text(unfinished, 0, R.id.tv_order_id));
        assertEquals("用车中", text(unfinished, 0, R.id.tv_status));
        assertEquals(2, finished.getAdapter().getItemCount());
        assertEquals("YC0004", text(finished, 0, R.id.tv_order_id));
        assertEquals("已取消", text(finished, 0, R.id.tv_status));
        assertEquals("YC0003", text(finished, 1, R.id.tv_order_id));
        assertEquals("已完成", text(finished, 1, R.id.tv_status));

        // Only the details screen that Screens.next returns is checked, so the click must start
        // exactly that activity.
        Screens.row(unfinished, 0).findViewById(R.id.ll_item_click).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) Screens.next(orders);
        TextView status = (TextView) details.findViewById(R.id.tv_status);
        // The details fill in after their own request, so the test waits for a non-empty status
        // before comparing it.
        BackendRule.await(() -> status.getText().length() > 0);
        assertEquals("用车中", status.getText().toString());
        assertEquals("贵A10002", ((TextView) details.findViewById(R.id.tv_car_number)).getText().toString());
        // For an order whose car is in use, the trip-details button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_trip_details).getVisibility());
    }

    @Test
    public void theFinishedOrdersKeepTheirRoomWhenSeveralOrdersWait() throws IOException {
        // 张经理 books two company cars: with 王芳's car in use, three of department 1's orders wait.
        long now = System.currentTimeMillis();
        // Both bookings run from one hour (3600000 ms) to two hours from now, so both are still
        // waiting when the list loads.
        server.bookAtDesk(1, 5, now + 3600000L, now + 7200000L, 2);
        server.bookAtDesk(1, 6, now + 3600000L, now + 7200000L, 2);
        CompanyOrderActivity orders = (CompanyOrderActivity) Screens.drawerItem(Screens.login("13800000001", "123456"), R.id.nav_slideshow);
        RecyclerView unfinished = (RecyclerView) orders.findViewById(R.id.rv_no_finish_order);
        RecyclerView finished = (RecyclerView) orders.findViewById(R.id.rv_finish_order);
        BackendRule.await(() -> unfinished.getAdapter() != null && finished.getAdapter() != null);
        // Two new bookings plus the seed's order in use make three unfinished rows.
        assertEquals(3, unfinished.getAdapter().getItemCount());
        // A positive height and a visible first row show the three unfinished rows have not pushed
        // the finished list out of view.
        assertTrue(finished.getHeight() > 0);
        assertTrue(Screens.row(finished, 0).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void onlyManagersHaveTheCompanyEntries() {
        NavigationView drawer = (NavigationView) Screens.login("13800000002", "123456").findViewById(R.id.nav_view);
        // The second seed account is not a manager, so both company entries stay hidden.
        assertFalse(drawer.getMenu().findItem(R.id.nav_slideshow).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_manage).isVisible());
    }

    @Test
    public void pullsWhoseRequestsFailEndAndTheNextPullsAskForTheSamePages() throws IOException {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 9; i++) {
            // Each booking is cancelled at once. The nine cancelled orders join the seed's two
            // finished ones, so YC0003, the oldest, is the eleventh and is reached only by a
            // further pull.
            server.post("cancel_order", "user_id", "1", "order_id", "" + server.bookAtDesk(1, 5, now + 3600000L, now + 7200000L, 2));
        }
        Activity main = Screens.login("13800000001", "123456");
        // The rule's helper opens the drawer entry, pulls the finished list through failing
        // requests and returns a row. That row must be YC0003, which shows that the retried pulls
        // asked for the same page again.
        View row = server.pullsThroughFailures(main, R.id.nav_slideshow, R.id.rv_finish_order);
        assertEquals("YC0003", ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
    }
}
