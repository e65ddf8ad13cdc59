/*
 * Robolectric tests of ScaleAnimExpectationHeight on a 200×80 view from the shared laidOut helper:
 * the y scale is the target height over the view's height, and the x scale follows only when
 * keepRatio is set, also for a height given in dp.
 */
package com.github.florent37.expectanim.core.scale;

import static com.github.florent37.expectanim.core.scale.ScaleAnimExpectationWidthTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScaleAnimExpectationHeightTest {

    @Test
    public void scalesTheViewToTheGivenHeight() {
        View view = laidOut(200, 80);
        ScaleAnimExpectationHeight expectation = new ScaleAnimExpectationHeight(120, 300, 0);

        // 120 / 80 = 1.5.
        assertEquals(1.5f, expectation.getCalculatedValueScaleY(view), 0.0001f);
        // Without keepRatio the width is left alone, so no x scale is given.
        assertNull(expectation.getCalculatedValueScaleX(view));
        expectation.keepRatio = true;
        assertEquals(1.5f, expectation.getCalculatedValueScaleX(view), 0.0001f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aHeightInDpKeepsItsScaleWhenBothScalesAreRead() {
        View view = laidOut(200, 80);
        ScaleAnimExpectationHeight expectation = new ScaleAnimExpectationHeight(60, null, null);
        expectation.toDp = true;
        expectation.keepRatio = true;

        // 60dp are 120px at density 2.
        assertEquals(1.5f, expectation.getCalculatedValueScaleX(view), 0.0001f);
        assertEquals(1.5f, expectation.getCalculatedValueScaleY(view), 0.0001f);
    }
}
