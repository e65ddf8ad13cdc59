// Stand-in for ExpectAnim's ViewCalculator: the size and position a view ends up with, read from the view as it
// is laid out now (this stand-in runs no other expectations that could change them).
package com.github.florent37.expectanim;

import android.view.View;

public class ViewCalculator {

    public float finalWidthOfView(View view) {
        return view.getWidth();
    }

    public float finalHeightOfView(View view) {
        return view.getHeight();
    }

    public float finalPositionLeftOfView(View view) {
        return view.getX();
    }

    public float finalPositionTopOfView(View view) {
        return view.getY();
    }
}
