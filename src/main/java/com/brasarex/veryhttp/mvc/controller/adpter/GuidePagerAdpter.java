/*
 * Pages a fixed list of ready-made views in a ViewPager, adding and removing each view from the
 * container as its page comes and goes.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdpter extends PagerAdapter {

    private List<View> viewList;

    public GuidePagerAdpter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached for it.
        if (viewList!=null){
            return viewList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so an identity comparison is enough.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
}
