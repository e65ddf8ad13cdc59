/*
 * Shows one of two child fragments in the fl_conter container, picked by the stored "page_Code"
 * preference: 4 swaps in the finished-trip fragment, and any other value adds the trip-data
 * fragment. replaceloc is called by the finish fragment's OK button. It makes the first child of
 * the "vipVehcle" fragment run getNoSelLoc, removes the finish fragment, posts "remove" on
 * EventBus and stores page_Code 2, so the next operation call adds the data fragment again.
 * showFinishedTrip swaps in a fresh finish fragment without touching the preference.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.UserMineCar;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.vipFragment;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

public class UserMineCarFragment extends BasicFragment {


    @BindView(R.id.fl_conter)
    FrameLayout flConter;
    private UserMineDataFragment userMineDataFragment;
    private UserMineFinishFragment userMineFinishFragment;
    /**
     * Last value read from preferences; 0 when none is stored.
     */
    private  int page_Code = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_mine_car;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void operation() {
    page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);
        if (page_Code != 4) {
            userMineDataFragment = new UserMineDataFragment();
            addFragment(R.id.fl_conter, userMineDataFragment, "vip_sel_user_1");

        } else {
            // Drops any data fragment still held before the replace, so the field does not point
            // at a detached fragment.
            removeUserMineDataFragment();
            userMineFinishFragment = new UserMineFinishFragment();
            replaceFragment(R.id.fl_conter, userMineFinishFragment, "vip_sel_user_2");

        }
    }

    public void removeUserMineDataFragment() {
        LogUtils.getLogUtils().showLogInFo("移除userMineDataFragment" + userMineDataFragment);
        if (userMineDataFragment != null && userMineDataFragment.isAdded()) {
            removeFragment(userMineDataFragment, null);
        }
        userMineDataFragment = null;
    }

    public void replaceloc() {
        vipFragment fragment = (vipFragment) getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);
        fragment.getNoSelLoc();
        removeFragment(userMineFinishFragment, null);
        EventBus.getDefault().post("remove");
        // Storing 2 (anything but 4) makes a later operation call add the data fragment rather
        // than the finish one.
        PrefUtils.put(BaseApp.context, "page_Code", 2);

    }
    public void showFinishedTrip() {

        userMineFinishFragment = new UserMineFinishFragment();
        replaceFragment(R.id.fl_conter, userMineFinishFragment, "vip_sel_user_2");

    }

}
