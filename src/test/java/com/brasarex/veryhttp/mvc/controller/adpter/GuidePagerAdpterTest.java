/*
 * Checks GuidePagerAdpter as a PagerAdapter over a fixed list of views. It covers the page count,
 * adding the view to the container on instantiate, matching that view to the returned key,
 * removing it on destroy, and a null list counting as no pages.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidePagerAdpterTest {

    @Test
    public void pagesAreAddedAndRemovedFromTheContainer() {
        List<View> pages = Arrays.<View>asList(new TextView(RuntimeEnvironment.getApplication()),
                new TextView(RuntimeEnvironment.getApplication()));
        GuidePagerAdpter adapter = new GuidePagerAdpter(pages);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(2, adapter.getCount());
        // Position 1 goes into an empty container and ends up as child 0, so the view is appended
        // rather than inserted at its position.
        Object page = adapter.instantiateItem(container, 1);
        assertSame(pages.get(1), page);
        assertTrue(adapter.isViewFromObject(pages.get(1), page));
        assertSame(pages.get(1), container.getChildAt(0));
        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
        // A null list yields a count of 0 instead of an exception.
        assertEquals(0, new GuidePagerAdpter(null).getCount());
    }
}
