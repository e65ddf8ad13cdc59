/*
 * Tests the personal trip screen and the trip details map under Robolectric, against the backend
 * that BackendRule holds. tenMoreTrips adds finished trips for seed user 3 so that the seed's trip
 * moves to the second page. The tests load more, open that trip on the map, show the empty-list
 * row, and pull through failing requests. The last test opens the list for a single order that has
 * no trips. overlays and assertAt read map overlays by type and compare positions within a
 * tolerance.
 */
package com.brasarex.veryhttp.mvc.view.activity.trip.minetrip;

import static com.brasarex.veryhttp.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.trip.TripDetailsActivity;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTripActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Keeps the map's overlays of one class, in map order, cast to that class.
     */
    private static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> kind) {
        return map.getOverlays().stream().filter(kind::isInstance).map(kind::cast).collect(Collectors.toList());
    }

    /**
     * Checks latitude and longitude separately, each within the given tolerance.
     */
    private static void assertAt(double lat, double lng, LatLng point, double within) {
        assertEquals(lat, point.latitude, within);
        assertEquals(lng, point.longitude, within);
    }

    /** 王芳 (user 3) has her car (order 1) and a finished trip from 公司总部 to 花果园购物中心, two hours ago;
     *  ten later trips push it onto the second page. */
    private void tenMoreTrips() throws IOException {
        for (int i = 0; i < 10; i++) {
            // Each trip is started and finished at once, so all ten count as finished and are
            // newer than the seed trip.
            String record = server.post("save_travel_record", "user_id", "3", "zuche_id", "1", "use_type", "1",
                    "start_place", "公司总部", "start_lat", "26.584533", "start_lng", "106.713611",
                    "end_place", "贵阳北站", "end_lat", "26.622510", "end_lng", "106.684490").get("record_id").getAsString();
            server.post("finish_travel", "user_id", "3", "record_id", record);
        }
    }

    @Test
    public void listsTheTripsLoadsMoreAndShowsOneOnTheMap() throws IOException {
        tenMoreTrips();
        MineTripActivity trips = (MineTripActivity) Screens.drawerItem(Screens.login("13800000003", "123456"), R.id.nav_gallery);
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.rv_mine_trip);
        BackendRule.await(() -> list.getAdapter() != null);
        // Ten new trips fill the first page, and the newest leads it.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("贵阳北站", text(list, 0, R.id.tv_end_address));

        // A pull with false loads the next page, which brings the seed trip in as row 11.
        Screens.pull(trips.findViewById(R.id.refreshLayout), false);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("花果园购物中心", text(list, 10, R.id.tv_end_address));

        Screens.row(list, 10).findViewById(R.id.ll_item_click).performClick();
        TripDetailsActivity details = (TripDetailsActivity) Screens.next(trips);
        BaiduMap map = ((MapView) details.findViewById(R.id.mapView)).getMap();
        // Three overlays are expected: two markers and one track line.
        BackendRule.await(() -> map.getOverlays().size() == 3);
        assertEquals("贵A10002", ((TextView) details.findViewById(R.id.tv_car_name)).getText().toString());
        // Duration, car and fare come from the seed trip's record.
        assertEquals("30分钟", ((TextView) details.findViewById(R.id.tv_all_time)).getText().toString());
        assertEquals("15.0 元", ((TextView) details.findViewById(R.id.tv_all_money)).getText().toString());
        List<Marker> markers = overlays(map, Marker.class);
        // The markers lie at the seed trip's start and at its end, the same points tenMoreTrips
        // uses for one and the seed trip for the other.
        assertAt(26.584533, 106.713611, markers.get(0).getPosition(), 1e-9);
        assertAt(26.562571, 106.669488, markers.get(1).getPosition(), 1e-9);
        // The recorded track comes as GPS points; the map's converter puts them back on the two markers.
        List<LatLng> track = overlays(map, Polyline.class).get(0).getPoints();
        // The track holds two points, matching the two markers within 1e-9.
        assertEquals(2, track.size());
        assertAt(26.584533, 106.713611, track.get(0), 1e-9);
        assertAt(26.562571, 106.669488, track.get(1), 1e-9);
    }

    @Test
    public void withoutTripsTheListSaysSo() {
        // Seed user 1 has no trips of their own.
        MineTripActivity trips = (MineTripActivity) Screens.drawerItem(Screens.login("13800000001", "123456"), R.id.nav_gallery);
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.rv_mine_trip);
        BackendRule.await(() -> list.getAdapter() != null);
        // An empty list shows one placeholder row with a title.
        assertEquals("暂无行程！", text(list, 0, R.id.tv_title));
    }

    @Test
    public void pullsWhoseRequestsFailEndAndTheNextPullsAskForTheSamePages() throws IOException {
        tenMoreTrips();
        Activity main = Screens.login("13800000003", "123456");
        View row = server.pullsThroughFailures(main, R.id.nav_gallery, R.id.rv_mine_trip);
        assertEquals("花果园购物中心", ((TextView) row.findViewById(R.id.tv_end_address)).getText().toString());
    }

    @Test
    public void anOrdersTripsLoadMoreOfThatOrderOnly() throws IOException {
        tenMoreTrips();
        // A company car booked for 王芳 at the desk: an order without trips.
        long now = System.currentTimeMillis();
        // A desk booking for user 3 gives an order that has no trips yet.
        int order = server.bookAtDesk(3, 5, now + 3600000L, now + 7200000L, 2);
        Screens.login("13800000003", "123456");
        // With order_id in the intent, the list shows only that order's trips, even though the
        // user has ten others.
        MineTripActivity trips = Screens.start(MineTripActivity.class, new Intent().putExtra("order_id", order));
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.rv_mine_trip);
        BackendRule.await(() -> list.getAdapter() != null);
        Screens.pull(trips.findViewById(R.id.refreshLayout), false);
        // Once settled, a further pull must still not bring in the user's other trips, so the
        // placeholder stays.
        BackendRule.settle();
        // The placeholder row is still the first row.
        assertEquals("暂无行程！", text(list, 0, R.id.tv_title));
    }
}
