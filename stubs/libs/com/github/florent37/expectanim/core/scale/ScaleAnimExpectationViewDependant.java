// Stand-in for ExpectAnim's ScaleAnimExpectationViewDependant: a scale expectation measured against another view.
package com.github.florent37.expectanim.core.scale;

import android.view.View;

import com.github.florent37.expectanim.ViewCalculator;

/**
 * Keeps the other view and a calculator for subclasses.
 */
public abstract class ScaleAnimExpectationViewDependant extends ScaleAnimExpectation {
    protected final View otherView;
    protected final ViewCalculator viewCalculator = new ViewCalculator();

    public ScaleAnimExpectationViewDependant(View otherView, Integer duration, Integer delay) {
        super(duration, delay);
        this.otherView = otherView;
    }
}
