/*
 * Serves a caller-supplied list of fragments as pages under five fixed tab titles.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brasarex.veryhttp.mvc.view.fragment.base.BaseFragment;

import java.util.List;

public class MyFragmentPager2Adapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList;
    private String[] mTitles = new String[]{"VIP","自行车","公交车","出租车","班车"};

    public MyFragmentPager2Adapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }


    @Override
    public int getCount() {
        // The count comes from the titles, not the list, so the list needs at least five fragments
        // or getItem fails for the missing positions; extra ones are never shown.
        return mTitles.length;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


}
