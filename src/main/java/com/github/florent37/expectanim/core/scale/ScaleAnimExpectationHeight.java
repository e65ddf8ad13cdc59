/*
 * Scales a view to a target height: the Y scale is target height over current height, and X copies
 * it only when keepRatio is set.
 */
package com.github.florent37.expectanim.core.scale;

import android.support.annotation.Nullable;
import android.view.View;

public class ScaleAnimExpectationHeight extends ScaleAnimExpectation {

    private int height;

    public ScaleAnimExpectationHeight(int height, @Nullable Integer durationMs, @Nullable Integer delayMs) {
        super(durationMs, delayMs);
        this.height = height;
    }

    @Override
    public Float getCalculatedValueScaleX(View viewToAnimate) {
        if(!keepRatio)
            return null;

        return getCalculatedValueScaleY(viewToAnimate);
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToAnimate) {

        int height = this.height;
        // When toDp is set, the stored height goes through dpToPx before the division.
        if (toDp) {
            height = dpToPx(height, viewToAnimate);
        }

        final float currentHeight = viewToAnimate.getHeight();
        final float newHeight = height;
        //To avoid dividing by 0
        if (newHeight == 0 ||
                currentHeight == 0f) {
            return 0f;
        }
        // E.g. a target of 200 against a current 100 gives 2.0; a zero on either side returns 0f
        // instead.
        return (newHeight / currentHeight) * 1f;

    }
}
