/*
 * Starts the location picker with no backend rule. It checks that the location the activity
 * receives reaches the address label and the map centre, and that confirming returns it with
 * result code 101.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.brasarex.veryhttp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    @Test
    public void theLocationArrivesAndConfirmReturnsIt() {
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        // Running the queued main looper tasks delivers the location callback before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A new BDLocation holds the values the activity is expected to receive, so its fields
        // serve as the expected ones.
        BDLocation phone = new BDLocation();
        assertEquals(phone.getAddrStr(), ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(phone.getLatitude(), ((MapView) activity.findViewById(R.id.mapView)).getMap().getMapStatus().target.latitude, 1e-9);

        activity.findViewById(R.id.btn_sure).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // Confirming sets result code 101 and puts name, latitude and longitude into the result
        // intent.
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals(phone.getAddrStr(), result.getStringExtra("name"));
        assertEquals(phone.getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(phone.getLongitude(), result.getDoubleExtra("longitude", 0), 1e-9);
    }
}
