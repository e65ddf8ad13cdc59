/*
 * Tests the company trip screen for the manager account under Robolectric, against the backend
 * that BackendRule holds. The first test lists the department's trips, shows that pulling for an
 * empty further page leaves the list as it is, and opens one trip's details. The second test adds
 * trips through the backend's posts and then pulls through failing requests.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip.companytrip;

import static com.brasarex.veryhttp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.trip.TripDetailsActivity;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyTripActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aManagerSeesTheDepartmentsTripsWithTheirDrivers() {
        CompanyTripActivity trips = (CompanyTripActivity) Screens.drawerItem(Screens.login("13800000001", "123456"), R.id.nav_manage);
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.rv_company_trip);
        BackendRule.await(() -> list.getAdapter() != null);
        // Department 1's trips, newest first: 王芳's and 李明's (陈主任's, of department 2, is not there).
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王芳", text(list, 0, R.id.tv_user_man));
        assertEquals("李明", text(list, 1, R.id.tv_user_man));
        // The first row shows its ll_gong_or_si block.
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.ll_gong_or_si).getVisibility());

        // A second page is empty: the list stays as it is.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.pull(trips.findViewById(R.id.refreshLayout), false);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // The new dialog closing marks the end of the request; only then can the row count be
        // checked.
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());

        // The second row is the older trip, whose driver the details screen must show.
        Screens.row(list, 1).findViewById(R.id.ll_item_click).performClick();
        TripDetailsActivity details = (TripDetailsActivity) Screens.next(trips);
        TextView driver = (TextView) details.findViewById(R.id.tv_all_man);
        BackendRule.await(() -> driver.getText().length() > 0);
        assertEquals("李明", driver.getText().toString());
        // The details show the ll_user_car block.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_user_car).getVisibility());
    }

    @Test
    public void pullsWhoseRequestsFailEndAndTheNextPullsAskForTheSamePages() throws IOException {
        // 王芳's nine trips and 李明's: department 1 has ten trips newer than 王芳's first one.
        for (int i = 0; i < 9; i++) {
            // Each trip is started for seed user 3 with order 1's car and finished at once. With
            // the seed's two trips that makes eleven, and the older seed trip is reached only by a
            // further pull.
            String record = server.post("save_travel_record", "user_id", "3", "zuche_id", "1", "use_type", "1",
                    "start_place", "公司总部", "end_place", "贵阳北站").get("record_id").getAsString();
            server.post("finish_travel", "user_id", "3", "record_id", record);
        }
        Activity main = Screens.login("13800000001", "123456");
        View row = server.pullsThroughFailures(main, R.id.nav_manage, R.id.rv_company_trip);
        // The row returned is the older seed trip, which shows that the pages asked for again
        // after failures were the same ones.
        assertEquals("李明", ((TextView) row.findViewById(R.id.tv_user_man)).getText().toString());
    }
}
