// Stand-in for the Baidu map SDK's MapView: a ViewGroup holding a plain map surface (child 0), the
// zoom controls (child 1) and a scale bar (child 2); it draws no map, its BaiduMap keeps what is put on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap();
    private final ZoomControls zoomControls;
    private final View scaleBar;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        zoomControls = new ZoomControls(context);
        addView(zoomControls);
        scaleBar = new View(context);
        addView(scaleBar);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
