/*
 * Mounts MyFragmentPager2Adapter in a real ViewPager inside a Robolectric FragmentActivity, with
 * five minimal BaseFragment pages. Titles come from the adapter in a fixed order of five, whatever
 * the fragments are. Selecting page 3 and running the main looper must leave that fragment
 * resumed, with its view attached directly to the pager.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brasarex.veryhttp.mvc.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentPager2AdapterTest {

    /**
     * The smallest BaseFragment possible: initView returns a bare View and initData does nothing.
     * It is public and static so the fragment manager can recreate it by reflection.
     */
    public static class Page extends BaseFragment {
        @Override
        public View initView() {
            return new View(getActivity());
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void thePagerShowsTheListsFragmentsUnderTheFiveTitles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A fragment pager adapter needs the ViewPager to have an id, because the fragments are
        // added to that container. generateViewId gives one that clashes with no other view.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        List<BaseFragment> pages = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            pages.add(new Page());
        }
        MyFragmentPager2Adapter adapter = new MyFragmentPager2Adapter(activity.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        pager.setCurrentItem(3);
        // setCurrentItem commits fragment transactions that run on the main looper. idle() runs
        // them so page 3 is attached and resumed before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.append(adapter.getPageTitle(i)).append(' ');
        }
        // The trailing space comes from appending ' ' after every title, including the last.
        assertEquals("VIP 自行车 公交车 出租车 班车 ", titles.toString());
        assertTrue(pages.get(3).isResumed());
        // The parent is the pager itself, so the adapter places the fragment's view straight into
        // it.
        assertSame(pager, pages.get(3).getView().getParent());
    }
}
