// Stand-in for ExpectAnim's ScaleAnimExpectation: base of the scale expectations, which compute the scale a view
// must take.
package com.github.florent37.expectanim.core.scale;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;

public abstract class ScaleAnimExpectation {
    @Nullable
    protected final Integer durationMs;
    @Nullable
    protected final Integer delayMs;
    /** Scale the other axis by the same factor. */
    protected boolean keepRatio;
    /** The expected size is given in dp. */
    protected boolean toDp;

    public ScaleAnimExpectation(@Nullable Integer durationMs, @Nullable Integer delayMs) {
        this.durationMs = durationMs;
        this.delayMs = delayMs;
    }

    protected int dpToPx(int dp, View view) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    public abstract Float getCalculatedValueScaleX(View viewToAnimate);

    public abstract Float getCalculatedValueScaleY(View viewToAnimate);
}
