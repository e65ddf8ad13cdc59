// Stand-in for FlycoSystemBar's SystemBarHelper: colours the status bar (API 21+) and pads a view
// by the status bar height.
package com.flyco.systembar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;

public class SystemBarHelper {

    public static void tintStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * The status bar turns transparent and the DrawerLayout paints the colour behind it, so an open
     * drawer covers it. The DrawerLayout paints it when it fits system windows
     * (android:fitsSystemWindows="true" in its layout).
     */
    public static void tintStatusBarForDrawer(Activity activity, DrawerLayout drawerLayout, int color) {
        tintStatusBar(activity, Color.TRANSPARENT);
        drawerLayout.setStatusBarBackgroundColor(color);
    }

    /** Adds the status bar height to the view's top padding. */
    public static void setPadding(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
