package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMineDataFragmentTest {
    private static final long HOUR = 3600000L;

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void theCarInHandShowsItsDatesAndACountdown() {
        // 王芳's rental (order 1) runs from 3 h before the seed's hour to 21 h after it.
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        Activity main = Screens.login("13800000003", "123456");
        BackendRule.await(() -> main.findViewById(R.id.tv_start) != null && !text(main, R.id.tv_start).isEmpty());
        assertEquals("车牌号:贵A10002", text(main, R.id.tv_car_name));
        assertEquals(shortForm(hour - 3 * HOUR), text(main, R.id.tv_start));
        assertEquals(shortForm(hour + 21 * HOUR), text(main, R.id.tv_end));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("20", text(main, R.id.time1));
        assertEquals("59", text(main, R.id.time3));
    }

    private static String shortForm(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
