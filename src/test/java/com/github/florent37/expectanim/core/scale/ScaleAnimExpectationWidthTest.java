package com.github.florent37.expectanim.core.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScaleAnimExpectationWidthTest {

    static View laidOut(int width, int height) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    public void scalesTheViewToTheGivenWidth() {
        View view = laidOut(200, 80);
        ScaleAnimExpectationWidth expectation = new ScaleAnimExpectationWidth(50, null, null);

        assertEquals(0.25f, expectation.getCalculatedValueScaleX(view), 0.0001f);
        assertNull(expectation.getCalculatedValueScaleY(view));
        expectation.keepRatio = true;
        assertEquals(0.25f, expectation.getCalculatedValueScaleY(view), 0.0001f);
        assertEquals(0f, expectation.getCalculatedValueScaleX(laidOut(0, 80)), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aWidthInDpKeepsItsScaleWhenBothScalesAreRead() {
        View view = laidOut(200, 80);
        ScaleAnimExpectationWidth expectation = new ScaleAnimExpectationWidth(25, null, null);
        expectation.toDp = true;
        expectation.keepRatio = true;

        // 25dp are 50px at density 2.
        assertEquals(0.25f, expectation.getCalculatedValueScaleY(view), 0.0001f);
        assertEquals(0.25f, expectation.getCalculatedValueScaleX(view), 0.0001f);
    }
}
