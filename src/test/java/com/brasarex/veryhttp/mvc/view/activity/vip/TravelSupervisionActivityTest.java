/*
 * Tests the trip-watching map screen. The first test starts a trip for seed user 3 through the
 * backend and stores the user and record ids in prefs, so the activity finds the running trip when
 * it is built. The test then checks the start and end markers, the destination label, and that a
 * tap recentres the map on the phone's position. The second test, for a user with no running trip,
 * expects a toast and the screen to close.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.utils.PrefUtils;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TravelSupervisionActivityTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void showsTheRunningTripAndCentresOnThePhoneOnATap() throws Exception {
        // The seed has no running trip: 王芳 (user 3, car in hand for order 1) starts one.
        int record = server.post("save_travel_record", "user_id", "3", "zuche_id", "1", "use_type", "1",
                "start_place", "公司总部", "start_lat", "26.584533", "start_lng", "106.713611",
                "end_place", "花果园购物中心", "end_lat", "26.562571", "end_lng", "106.669488").get("record_id").getAsInt();
        // Both ids must be in prefs before the activity is built, since setup runs its start-up at
        // once.
        PrefUtils.put(BaseApp.context, "user_id", "3");
        PrefUtils.put(BaseApp.context, "record_id", record);

        TravelSupervisionActivity activity = Robolectric.buildActivity(TravelSupervisionActivity.class).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // Two overlays are expected: a start marker first and an end marker second.
        BackendRule.await(() -> map.getOverlays().size() == 2);
        // The first marker sits at the start latitude, and the second at the end longitude passed
        // in the post.
        assertEquals(26.584533, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals(106.669488, ((Marker) map.getOverlays().get(1)).getPosition().longitude, 1e-9);
        assertEquals("花果园购物中心", ((TextView) activity.findViewById(R.id.tv_end_place)).getText().toString());

        activity.findViewById(R.id.ll_content).performClick();
        // Tapping the content recentres on the phone's location, whose latitude a new BDLocation
        // gives.
        assertEquals(new BDLocation().getLatitude(), map.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void withoutARunningTripItSaysSoAndCloses() {
        // Seed user 2 has no running trip, so the screen shows its notice and finishes during
        // setup.
        PrefUtils.put(BaseApp.context, "user_id", "2");
        TravelSupervisionActivity activity = Robolectric.buildActivity(TravelSupervisionActivity.class).setup().get();
        assertEquals("暂无进行中的行程", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
