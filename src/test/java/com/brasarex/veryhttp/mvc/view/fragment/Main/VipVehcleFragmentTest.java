/*
 * Robolectric tests of what the main screen shows for two accounts after login. The ordinary
 * account gets vipFragment as the first child of the vipVehcle host, a map centred on its
 * location, a drawer that opens and closes, and no company menu entries or tab group. The other
 * account sees those company entries and the rb_company tab.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.mvc.view.activity.MainActivity;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.vipFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipVehcleFragmentTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void anOrdinaryUserSeesTheMapAtTheirPlaceAndADrawerWithoutCompanyEntries() {
        MainActivity main = (MainActivity) Screens.login("13800000002", "123456");
        VipVehcleFragment host = (VipVehcleFragment) main.getSupportFragmentManager().findFragmentByTag("vipVehcle");
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof vipFragment);
        MapView map = (MapView) main.findViewById(R.id.mapView);
        // The map gets its location data asynchronously, so the test waits for it to appear.
        BackendRule.await(() -> map.getMap().getLocationData() != null);
        MyLocationData here = map.getMap().getLocationData();
        // A 1e-9 delta means the coordinates must match exactly apart from rounding.
        assertEquals(26.647, here.latitude, 1e-9);
        assertEquals(106.630, here.longitude, 1e-9);

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        Screens.toggleDrawer(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The second toggle closes the drawer; isDrawerVisible is false only once it has fully
        // shut, not while it is still sliding.
        Screens.toggleDrawer(main);
        assertFalse(drawer.isDrawerVisible(Gravity.START));

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertFalse(menu.findItem(R.id.nav_slideshow).isVisible());
        assertFalse(menu.findItem(R.id.nav_manage).isVisible());
        // GONE rather than INVISIBLE, so the tab group takes no space.
        assertEquals(View.GONE, main.findViewById(R.id.rg_main).getVisibility());
    }

    @Test
    public void aManagerSeesTheCompanyEntriesAndTheMineCompanyTabs() {
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.nav_slideshow).isVisible());
        assertTrue(menu.findItem(R.id.nav_manage).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rg_main).getVisibility());
        // isShown also needs every ancestor to be visible, so the radio group must be showing and
        // not just its button.
        assertTrue(main.findViewById(R.id.rb_company).isShown());
    }
}
