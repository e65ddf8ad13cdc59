package com.github.florent37.expectanim.core.scale;

import static com.github.florent37.expectanim.core.scale.ScaleAnimExpectationWidthTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleAnimExpectationSameWidthAsTest {

    @Test
    public void scalesTheViewToTheOtherViewsWidth() {
        View view = laidOut(100, 40);
        ScaleAnimExpectationSameWidthAs expectation = new ScaleAnimExpectationSameWidthAs(laidOut(300, 10), null, null);

        assertEquals(3f, expectation.getCalculatedValueScaleX(view), 0.0001f);
        assertNull(expectation.getCalculatedValueScaleY(view));
        assertEquals(0f, new ScaleAnimExpectationSameWidthAs(laidOut(0, 10), null, null)
                .getCalculatedValueScaleX(view), 0f);
    }
}
