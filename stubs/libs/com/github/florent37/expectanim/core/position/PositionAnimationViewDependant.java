// Stand-in for ExpectAnim's PositionAnimationViewDependant: a position expectation measured against another view;
// the calculated values are the x and y the view must take.
package com.github.florent37.expectanim.core.position;

import android.view.View;

import com.github.florent37.expectanim.ViewCalculator;

public abstract class PositionAnimationViewDependant {
    protected final View otherView;
    protected final ViewCalculator viewCalculator = new ViewCalculator();
    protected boolean forPositionX;
    protected boolean forPositionY;

    public PositionAnimationViewDependant(View otherView) {
        this.otherView = otherView;
    }

    public void setForPositionX(boolean forPositionX) {
        this.forPositionX = forPositionX;
    }

    public void setForPositionY(boolean forPositionY) {
        this.forPositionY = forPositionY;
    }

    public abstract Float getCalculatedValueX(View viewToAnimate);

    public abstract Float getCalculatedValueY(View viewToAnimate);
}
