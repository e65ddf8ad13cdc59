/*
 * Computes the translation target that centers a view on another view along the chosen axes. The
 * other view's final left or top and its final size come from viewCalculator. The animated view's
 * current width or height is used as it is, and a disabled axis returns null.
 */
package com.github.florent37.expectanim.core.position;

import android.view.View;

public class PositionAnimExpectationSameCenterAs extends PositionAnimationViewDependant {

    private final boolean horizontal;
    private final boolean vertical;

    public PositionAnimExpectationSameCenterAs(final View otherView, boolean horizontal, boolean vertical) {
        super(otherView);
        setForPositionX(true);
        setForPositionY(true);

        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public Float getCalculatedValueX(final View viewToAnimate) {
        if(!horizontal)
            return null;

        final float otherViewLeft = viewCalculator.finalPositionLeftOfView(otherView);
        final float longestHalfWidth = viewToAnimate.getWidth() / 2.0f;
        final float shortestHalfWidth = viewCalculator.finalWidthOfView(otherView) / 2.0f;
        // Both branches reduce to otherLeft + otherHalf - ownHalf: other left 100 and width 50
        // with own width 80 give 100 + 25 - 40 = 85, putting both centers at 125.
        if (longestHalfWidth > shortestHalfWidth) {
            return otherViewLeft - longestHalfWidth + shortestHalfWidth;
        } else {
            return otherViewLeft + shortestHalfWidth - longestHalfWidth;
        }
    }

    @Override
    public Float getCalculatedValueY(final View viewToAnimate) {
        if(!vertical)
            return null;

        final float otherViewTop = viewCalculator.finalPositionTopOfView(otherView);
        final float longestHalfHeight = viewToAnimate.getHeight() / 2.0f;
        final float shortestHalfHeight = viewCalculator.finalHeightOfView(otherView) / 2.0f;
        if (longestHalfHeight > shortestHalfHeight) {
            return otherViewTop - longestHalfHeight + shortestHalfHeight;
        } else {
            return otherViewTop + shortestHalfHeight - longestHalfHeight;
        }
    }

}
