/*
 * Shows the start and end times of a rejected choice, read from its arguments, and sends the user
 * back to the location screen when OK is tapped. The OK handler walks the fragment tree from the
 * activity down to the MineCarFragment and calls its replaceLoc.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;

public class locUserErrFragment extends BasicFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private Bundle bundle;
    private String requetStartTime, requetEndTime;

    public locUserErrFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_user_err;
    }

    @Override
    public void operation() {
        // Expects the arguments that replacelocselErr sets. Without them the bundle is null and
        // the next line throws.
        bundle=getArguments();
        requetStartTime=bundle.getString("requetStartTime");
        requetEndTime=bundle.getString("requetEndTime");
        tvStarTime.setText(requetStartTime);
        tvOverTime.setText(requetEndTime);
    }

 @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Depends on this tree: an activity fragment tagged vipVehcle, its first child fragment,
        // and that child's child tagged vip_mine_all, which must be a MineCarFragment.
        Fragment fragment = manager.findFragmentByTag("vipVehcle");
        Fragment hostFragment=fragment.getChildFragmentManager().getFragments().get(0);
        MineCarFragment mineCarFragment=(MineCarFragment) hostFragment.getChildFragmentManager().findFragmentByTag("vip_mine_all");
        mineCarFragment.replaceLoc();
    }
}
