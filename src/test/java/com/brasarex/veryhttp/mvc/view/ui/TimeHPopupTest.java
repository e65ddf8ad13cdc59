/*
 * Opens TimeHPopup over a plain activity, taps its confirm button and checks that the item
 * listener got a time string, that the listener's dismiss closed the window and fired the dismiss
 * callback, and that the time lies just under a day ahead.
 */
package com.brasarex.veryhttp.mvc.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.brasarex.veryhttp.R;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeHPopupTest {

    @Test
    public void sureGivesTheReturnTimeADayAheadAsTheScreensParseIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambdas, which capture only effectively final locals, hand
        // values back to the test.
        final String[] picked = new String[1];
        final boolean[] dismissed = new boolean[1];
        final TimeHPopup popup = new TimeHPopup(activity);
        // setOnDismissListener returns the popup, so createPopup runs after the dismiss listener
        // is set.
        popup.setOnDismissListener(() -> dismissed[0] = true).createPopup();
        // Dismissing inside the item listener is what closes the window checked below.
        popup.setOnItemClickLitener((view, time) -> {
            picked[0] = time;
            popup.dismiss();
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Robolectric records the last PopupWindow shown, which is the popup's window.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());

        window.getContentView().findViewById(R.id.tv_popup_time_sure).performClick();

        assertFalse(window.isShowing());
        assertTrue(dismissed[0]);
        // The pickers start 24 h ahead, to the minute, so a little less than a day is left.
        long hours = (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(picked[0]).getTime() - System.currentTimeMillis()) / 3600000;
        // If now is 10:15:30, the picked time is 10:15 the next day, 23 h 59 m 30 s ahead, and
        // integer division by an hour gives 23.
        assertEquals(23, hours);
    }
}
