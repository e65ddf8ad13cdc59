/*
 * Scales a view horizontally toward a fixed target width, with Y following only under keepRatio.
 */
package com.github.florent37.expectanim.core.scale;

import android.view.View;

public class ScaleAnimExpectationWidth extends ScaleAnimExpectation {

    private int width;

    public ScaleAnimExpectationWidth(int width, Integer durationMs, Integer delayMs) {
        super(durationMs, delayMs);
        this.width = width;
    }


    @Override
    public Float getCalculatedValueScaleX(View viewToAnimate) {
        int width = this.width;
        // When toDp is set, the stored width goes through dpToPx before the ratio is taken.
        if (toDp) {
            width = dpToPx(width, viewToAnimate);
        }

        final float currentWidth = viewToAnimate.getWidth();
        final float newWidth = width;
        //To avoid dividing by 0
        if (newWidth == 0 ||
                currentWidth == 0f) {
            return 0f;
        }
        // E.g. a target of 90 over a current 60 gives 1.5; multiplying by 1f leaves it unchanged.
        return (newWidth / currentWidth) * 1f;
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToAnimate) {
        if(!keepRatio)
            return null;

        return getCalculatedValueScaleX(viewToAnimate);
    }
}
