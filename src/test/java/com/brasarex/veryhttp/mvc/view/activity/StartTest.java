/*
 * Covers first and later starts. A fresh start goes from splash to the guide, whose start button
 * stays hidden until the last page and then leads on to login. Later starts skip the guide,
 * including a start after logging out through the drawer.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void firstStartShowsTheGuideThenLoginAndALaterStartGoesStraightToLogin() {
        walkTheGuideToLogin();
        // A second splash start in the same test finds the guide already marked seen and goes to
        // login.
        assertTrue(Screens.next(Screens.start(SplashActivity.class)) instanceof LoginActivity);
    }

    @Test
    public void aStartAfterALogoutGoesToLoginNotTheGuide() {
        walkTheGuideToLogin();
        // Logging out through nav_exit clears the user, but the next start still skips the guide,
        // so the guide flag survives logout.
        assertTrue(Screens.drawerItem(Screens.login("13800000002", "123456"), R.id.nav_exit) instanceof LoginActivity);
        assertTrue(Screens.next(Screens.start(SplashActivity.class)) instanceof LoginActivity);
    }

    private static void walkTheGuideToLogin() {
        Activity guide = Screens.next(Screens.start(SplashActivity.class));
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.btn_guide_start);
        // The start button is hidden on the first page.
        assertEquals(View.GONE, start.getVisibility());
        // Jumps to the last page, count minus one, where the start button becomes visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        start.performClick();
        // Login is two starts away from the guide: the activity the guide opens then opens login.
        assertTrue(Screens.next(Screens.next(guide)) instanceof LoginActivity);
    }
}
