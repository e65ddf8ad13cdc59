/*
 * Scales a view so its width matches another view's final width from viewCalculator; Y reuses the
 * same factor only under keepRatio.
 */
package com.github.florent37.expectanim.core.scale;

import android.view.View;

public class ScaleAnimExpectationSameWidthAs extends ScaleAnimExpectationViewDependant {

    public ScaleAnimExpectationSameWidthAs(View otherView, Integer duration, Integer delay) {
        super(otherView, duration, delay);
    }

    @Override
    public Float getCalculatedValueScaleX(View viewToAnimate) {
        final float currentFactor = viewToAnimate.getWidth();
        final float newFactor = viewCalculator.finalWidthOfView(otherView);
        //To avoid dividing by 0
        if (newFactor == 0 ||
                currentFactor == 0) {
            return 0f;
        }
        // E.g. an other final width of 120 against a current 240 gives 0.5; a zero width on either
        // side gives 0f.
        return (newFactor / currentFactor);
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToAnimate) {
        if(!keepRatio)
            return null;

        return getCalculatedValueScaleX(viewToAnimate);
    }
}
