/*
 * Robolectric tests of a trip with the car in hand. The main flow chooses start and destination
 * with the place screen, sees the route drawn on the Baidu map, then starts and finishes, reads
 * the summary, goes back and lists the rental's trips. Two shorter tests check that starting
 * without a destination is refused and that the start row offers the car's own place. choose opens
 * the place screen from a row, searches a keyword, picks a found place and hands the result back
 * to main. aMomentLater separates taps.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aTripBetweenChosenPlacesEndsInItsSummaryAndOkGoesBackToTheCarInHand() throws InterruptedException {
        Activity main = Screens.login("13800000003", "123456");
        // This row is present only in the in-hand view, so the login has reached it.
        BackendRule.await(() -> main.findViewById(R.id.rl_sel_trip) != null);

        choose(main, R.id.rl_sel_star, "公司", 0);
        // Each row shows the place name followed by its address.
        assertEquals("公司1贵阳市公司1", text(main, R.id.tv_sel_star_loc));
        choose(main, R.id.rl_sel_over, "机场", 1);
        assertEquals("机场2贵阳市机场2", text(main, R.id.tv_sel_over_loc));
        BaiduMap map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        // Three overlays: the route line first, then the two end markers.
        BackendRule.await(() -> map.getOverlays().size() == 3);
        assertTrue(map.getOverlays().get(0) instanceof Polyline);
        assertTrue(map.getOverlays().get(1) instanceof Marker && map.getOverlays().get(2) instanceof Marker);

        ((SwitchButton) main.findViewById(R.id.iv_selCar)).setChecked(true);
        aMomentLater();
        main.findViewById(R.id.vip_fg_start_travel).performClick();
        BackendRule.await(() -> main.findViewById(R.id.ll_trip_loc).getVisibility() == View.VISIBLE
                && "公司1贵阳市公司1".equals(text(main, R.id.tv_star_loc)));
        assertEquals("机场2贵阳市机场2", text(main, R.id.tv_over_loc));
        assertEquals(View.GONE, main.findViewById(R.id.ll_select_loc).getVisibility());
        assertEquals("行程监督", text(main, R.id.base_change));

        aMomentLater();
        main.findViewById(R.id.vip_fg_finish_travel).performClick();
        // Finishing asks for confirmation in a dialog first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        BackendRule.await(() -> main.findViewById(R.id.tv_all_time) != null && !text(main, R.id.tv_all_time).isEmpty());
        // The places found lie 0.001° apart in latitude and longitude: 149 m; a started minute at 30 yuan an hour.
        assertEquals("0.15 km", text(main, R.id.tv_all_dis));
        assertEquals("0.5 元", text(main, R.id.tv_all_money));
        assertEquals("1分钟", text(main, R.id.tv_all_time));

        main.findViewById(R.id.btn_ok).performClick();
        BackendRule.await(() -> main.findViewById(R.id.tv_all_time) == null && main.findViewById(R.id.rl_sel_trip) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_select_loc).getVisibility());
        // The destination row is back to its prompt.
        assertEquals("请选择目的地", text(main, R.id.tv_sel_over_loc));

        // The rental's trips, newest first: this one, marked private.
        main.findViewById(R.id.rl_sel_trip).performClick();
        Activity mine = Screens.next(main);
        // The trip list is opened for the rental's order id.
        assertEquals(1, mine.getIntent().getIntExtra("order_id", 0));
        RecyclerView trips = (RecyclerView) mine.findViewById(R.id.rv_mine_trip);
        // Two trips in the adapter and at least one row laid out before reading child 0.
        BackendRule.await(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() == 2 && trips.getChildCount() > 0);
        assertEquals("机场2贵阳市机场2", ((TextView) trips.getChildAt(0).findViewById(R.id.tv_end_address)).getText().toString());
        // The label's background is checked by the drawable resource it was made from.
        assertEquals(R.drawable.icn_order_si, shadowOf(trips.getChildAt(0).findViewById(R.id.iv_use_car_label).getBackground()).getCreatedFromResId());
    }

    @Test
    public void startWantsADestination() throws InterruptedException {
        Activity main = Screens.login("13800000003", "123456");
        BackendRule.await(() -> main.findViewById(R.id.rl_sel_trip) != null);
        choose(main, R.id.rl_sel_star, "公司", 0);
        main.findViewById(R.id.vip_fg_start_travel).performClick();
        // The refusal toast is shown at once, before any backend answer.
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        BackendRule.await(() -> true);
        // After the pending work has run, the choosing panel is still up and no trip started.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_select_loc).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_trip_loc).getVisibility());
    }

    @Test
    public void theStartOffersThePlaceOfTheCarInHand() {
        Activity main = Screens.login("13800000003", "123456");
        // Waits until the start row has left its prompt for the car's place.
        BackendRule.await(() -> main.findViewById(R.id.rl_sel_trip) != null && !"请选择始发地".equals(text(main, R.id.tv_sel_star_loc)));
        // 王芳's car, 贵A10002, stands at its seed place.
        assertEquals("公司总部地下停车场B1-13", text(main, R.id.tv_sel_star_loc));
    }

    /** A second passes: the app takes a tap within 0.8 s (on the wall clock) of the last one for a double tap. */
    private static void aMomentLater() throws InterruptedException {
        Thread.sleep(1000);
    }

    /** Picks with the place screen: a keyword search in the city, then one of the places found. */
    private static void choose(Activity main, int row, String keyword, int pick) throws InterruptedException {
        aMomentLater();
        main.findViewById(row).performClick();
        // The row only starts the place screen for a result; the recorded intent opens it.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity places = Screens.open(request);
        ((EditText) places.findViewById(R.id.et_Search)).setText(keyword);
        RecyclerView found = (RecyclerView) places.findViewById(R.id.sr_near_address);
        // More than one child so either pick index 0 or 1 has a bound row.
        BackendRule.await(() -> found.getAdapter().getItemCount() == 3 && found.getChildCount() > 1);
        found.getChildAt(pick).findViewById(R.id.ll_change_address_click).performClick();
        assertTrue(places.isFinishing());
        // The finished screen's result is delivered to main by hand.
        shadowOf(main).receiveResult(request, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // An already-true condition, giving main's follow-up work its turn before the caller reads
        // the row.
        BackendRule.await(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
