/*
 * Scales a view so its height matches the final height another view will have, copying that factor
 * to X only when keepRatio is set.
 */
package com.github.florent37.expectanim.core.scale;

import android.view.View;

public class ScaleAnimExpectationSameHeightAs extends ScaleAnimExpectationViewDependant {


    public ScaleAnimExpectationSameHeightAs(View otherView, Integer duration, Integer delay) {
        super(otherView, duration, delay);
    }


    @Override
    public Float getCalculatedValueScaleX(View viewToAnimate) {
        if(!keepRatio)
            return null;

        return getCalculatedValueScaleY(viewToAnimate);
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToAnimate) {
        final float currentFactor = viewToAnimate.getHeight();
        final float newFactor = viewCalculator.finalHeightOfView(otherView);
        //To avoid dividing by 0
        if (newFactor == 0 ||
                currentFactor == 0) {
            return 0f;
        }

        // E.g. the other view ends at 300 and this one is 150 now, so 300 / 150 = 2.0.
        return (newFactor / currentFactor);
    }
}
