/*
 * Checks that ScaleAnimExpectationSameHeightAs scales a view to another view's height and, with
 * keepRatio, uses the same factor for x.
 */
package com.github.florent37.expectanim.core.scale;

import static com.github.florent37.expectanim.core.scale.ScaleAnimExpectationWidthTest.laidOut;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleAnimExpectationSameHeightAsTest {

    @Test
    public void scalesTheViewToTheOtherViewsHeightKeepingTheRatio() {
        View view = laidOut(100, 40);
        // The other view is 10 px high and this one 40 px, so the scale is 10 / 40 = 0.25.
        ScaleAnimExpectationSameHeightAs expectation = new ScaleAnimExpectationSameHeightAs(laidOut(300, 10), null, null);
        expectation.keepRatio = true;

        assertEquals(0.25f, expectation.getCalculatedValueScaleY(view), 0.0001f);
        assertEquals(0.25f, expectation.getCalculatedValueScaleX(view), 0.0001f);
    }
}
