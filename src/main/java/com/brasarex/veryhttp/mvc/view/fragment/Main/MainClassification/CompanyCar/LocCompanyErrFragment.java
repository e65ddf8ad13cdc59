/*
 * Error screen that shows the requested pick-up and return times passed in its arguments. Its OK
 * button asks the enclosing CompanyFragment to show the time-selection screen again.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.view.fragment.base.BasicFragment;

public class LocCompanyErrFragment extends BasicFragment {


    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    Unbinder unbinder;

    private Bundle bundle;
    private String requetStartTime, requetEndTime;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_company_err;
    }


    @Override
    public void operation() {
        // Arguments must have been set by CompanyFragment.replacelocselErr(); without them
        // getArguments() returns null and the reads below throw.
        bundle = getArguments();
        requetStartTime = bundle.getString("requetStartTime");
        requetEndTime = bundle.getString("requetEndTime");

        tvStarTime.setText(requetStartTime);
        tvOverTime.setText(requetEndTime);

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Walks from the activity's fragment tagged vipVehcle to the first child in its child
        // manager, then to that child's child tagged vip_company_all. That fragment must be the
        // CompanyFragment hosting this screen, or the cast fails.
        Fragment hostFragment = getActivity().getSupportFragmentManager().findFragmentByTag("vipVehcle").getChildFragmentManager().getFragments().get(0);

        Fragment companyFragmentAll = hostFragment.getChildFragmentManager().findFragmentByTag("vip_company_all");

        ((CompanyFragment)companyFragmentAll).replaceLoccompany();
    }
}
