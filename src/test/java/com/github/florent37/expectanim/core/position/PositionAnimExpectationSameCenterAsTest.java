/*
 * Lays out three views in a 1000×1000 FrameLayout and checks the translation values
 * PositionAnimExpectationSameCenterAs computes to put a smaller and a larger view on the centre of
 * another, and null when the horizontal flag is off.
 */
package com.github.florent37.expectanim.core.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PositionAnimExpectationSameCenterAsTest {

    @Test
    public void centresTheViewOnTheOtherViewWhetherItIsSmallerOrLarger() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View other = add(parent, 100, 200, 200, 100);
        View smaller = add(parent, 0, 0, 50, 40);
        View larger = add(parent, 0, 0, 300, 160);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        PositionAnimExpectationSameCenterAs expectation = new PositionAnimExpectationSameCenterAs(other, true, true);

        // The other view's centre is (200, 250).
        assertEquals(175f, expectation.getCalculatedValueX(smaller), 0.0001f);
        assertEquals(230f, expectation.getCalculatedValueY(smaller), 0.0001f);
        // Larger is 300×160, so x = 200 - 150 = 50 and y = 250 - 80 = 170.
        assertEquals(50f, expectation.getCalculatedValueX(larger), 0.0001f);
        assertEquals(170f, expectation.getCalculatedValueY(larger), 0.0001f);
        // With the horizontal flag false no x value is computed.
        assertNull(new PositionAnimExpectationSameCenterAs(other, false, true).getCalculatedValueX(smaller));
    }

    /**
     * Margins place each view, since a FrameLayout child without gravity sits at the top left.
     */
    private static View add(FrameLayout parent, int left, int top, int width, int height) {
        View view = new View(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        parent.addView(view, params);
        return view;
    }
}
