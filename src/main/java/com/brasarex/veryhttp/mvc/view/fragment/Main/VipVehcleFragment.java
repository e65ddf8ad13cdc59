package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.MainActivity;
import com.brasarex.veryhttp.mvc.view.activity.MineMsgActivity;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.vip.TravelSupervisionActivity;
import com.brasarex.veryhttp.mvc.view.activity.vip.VipVehcleActivity;
import com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.vipFragment;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 主页：工具栏的图标和用车页 vipFragment 的宿主
 */
public class VipVehcleFragment extends Fragment {
    private BaseAppCompatActivity activity;
    //行程开始后，左边的文字进入行程监督
    private boolean isTravel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_vehcle, container, false);
        activity = (BaseAppCompatActivity) getActivity();
        activity.ToolbarBack(false);
        activity.getmToolbarLeft().setVisibility(View.VISIBLE);
        activity.getmToolbarLeft().setText("约车");
        activity.getmToolbarLeft().setOnClickListener(new LeftTextClickListener(this));
        activity.getmToolbarMineIcn().setVisibility(View.VISIBLE);
        activity.getmToolbarMineIcn().setOnClickListener(new MineIconClickListener(this));
        activity.getmToolbarMineIcn1().setVisibility(View.VISIBLE);
        activity.getmToolbarMineIcn1().setOnClickListener(new MessageIconClickListener(this));
        if ((int) PrefUtils.get(BaseApp.context, "page_Code", 0) == 3) {
            changLeftIcnMine();
        }
        getUnreadMessage();
        if (getChildFragmentManager().getFragments().isEmpty()) {
            // vipFragment 在可见时才加载数据（BaseFragment.lazyLoad）
            vipFragment fragment = vipFragment.newInstance();
            fragment.setUserVisibleHint(true);
            getChildFragmentManager().beginTransaction().add(R.id.fl_vip_vehcle, fragment).commit();
        }
        return view;
    }

    /**
     * 设置开始行程的时候，左边切换到我的行程
     */
    public void changLeftIcnMine() {
        isTravel = true;
        activity.getmToolbarLeft().setText("行程监督");
    }

    void onLeftTextClicked(View view) {
        startActivity(new Intent(getActivity(), isTravel ? TravelSupervisionActivity.class : VipVehcleActivity.class));
    }

    void onMineIconClicked(View view) {
        ((MainActivity) getActivity()).toggleDrawer();
    }

    void onMessageIconClicked(View view) {
        startActivityForResult(new Intent(getActivity(), MineMsgActivity.class), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            getUnreadMessage();
        }
    }

    /**
     * 消息图标上显示未读消息数
     */
    private void getUnreadMessage() {
        OkGo.<LwxResponse<Integer>>post(Urls.UNREAD_MESSAGE)
                .tag(this)
                .params("user_id", (String) PrefUtils.get(BaseApp.context, "user_id", ""))
                .execute(new DialogCallback<LwxResponse<Integer>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LwxResponse<Integer>> response) {
                        int unread = response.body().data;
                        if (unread > 0) {
                            activity.getmToolbarMineIcn1().showTextBadge(String.valueOf(unread));
                        } else {
                            activity.getmToolbarMineIcn1().hiddenBadge();
                        }
                    }
                });
    }
}
