package com.brasarex.veryhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Keeps the screen of an activity on while it is shown.
 */
public class PoweMangerLight {

    private final Context context;

    private PoweMangerLight(Context context) {
        this.context = context;
    }

    public static PoweMangerLight getPoweMangerLight(Context context) {
        return new PoweMangerLight(context);
    }

    /** Works on an activity's window; any other context has no screen to keep on. */
    public void setLightON() {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
