/*
 * Opens OrderDetailsActivity with only an order id, as a push would, for user 3's order 1, whose
 * car is in use. The cancel button is still visible. Tapping it brings the backend's refusal
 * toast, and the screen stays open.
 */
package com.brasarex.veryhttp.mvc.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void theStandInRefusesToCancelAnOrderThatDoesNotWaitForPickUp() {
        // Opened from a push's orderPage bundle, the details get the order id alone, so the cancel button
        // shows whatever the order's state: here 王芳's order 1, whose car she has.
        PrefUtils.put(BaseApp.context, "user_id", "3");
        OrderDetailsActivity details = Screens.start(OrderDetailsActivity.class, new Intent().putExtra("order_id", 1));
        TextView status = (TextView) details.findViewById(R.id.tv_status);
        // The status text stays empty until the order has loaded.
        BackendRule.await(() -> status.getText().length() > 0);
        assertEquals("用车中", status.getText().toString());
        // btn_trip_details is the button clicked as cancel below; it shows even in the in-use
        // state.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_trip_details).getVisibility());

        details.findViewById(R.id.btn_trip_details).performClick();
        // The refusal text comes from the server's answer, so the test waits for it.
        BackendRule.await(() -> "该订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }
}
