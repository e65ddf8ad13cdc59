/*
 * Starts the car picker for seed user 2 with a four-hour window beginning in one hour. It waits
 * until both free cars are bound in the list, then taps the second one. The picked car must come
 * back in the result intent with result code 101, and the screen must finish.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectVehcleActivityTest {
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void listsTheFreeCarsAndReturnsTheTappedOne() {
        // The user id goes into prefs before the activity is built, so the screen runs as seed
        // user 2.
        PrefUtils.put(BaseApp.context, "user_id", "2");
        // In the next hours the seed's cars 2 and 4 are taken, 1 and 3 are free.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // The window runs from now plus 1 hour to now plus 5 hours, in the same text pattern the
        // other tests use.
        Intent intent = new Intent(BaseApp.context, SelectVehcleActivity.class)
                .putExtra("car_out_date", format.format(new Date(now + HOUR)))
                .putExtra("car_back_date", format.format(new Date(now + 5 * HOUR)));
        SelectVehcleActivity activity = Robolectric.buildActivity(SelectVehcleActivity.class, intent).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_sel);
        // findViewHolderForAdapterPosition returns null until a row is laid out, so the wait also
        // requires row 1 to be bound.
        BackendRule.await(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        // The list label carries a prefix, while the result returns the bare plate number.
        assertEquals("车牌号:贵A10001", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_car_name)).getText().toString());

        // Tapping row 1 returns car 3 rather than 2, as the cars taken in this window are left out
        // of the list.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_click).performClick();
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("car_id", 0));
        assertEquals("贵A10003", shadowOf(activity).getResultIntent().getStringExtra("car_name"));
        assertTrue(activity.isFinishing());
    }
}
