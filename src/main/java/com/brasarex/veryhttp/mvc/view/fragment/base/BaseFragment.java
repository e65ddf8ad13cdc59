/*
 * Base for fragments that build their root view once and defer loading data until the view is
 * ready and the fragment is visible, which matters for ViewPager pages created before they are
 * shown. onCreateView caches the view from initView and onActivityCreated marks it prepared.
 * setUserVisibleHint tracks visibility, and both of these call lazyLoad, which runs initData at
 * most once per instance. Helpers add, replace, remove, show or hide child fragments, manage one
 * shared progress dialog and post toasts to the UI thread.
 */
package com.brasarex.veryhttp.mvc.view.fragment.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

//fragment基类
public abstract class BaseFragment extends Fragment{
    public Context mContext;
    protected View mRootView;  //fragment根布局对象
    private ProgressDialog dialog;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;

    /**
     * Cleared after the first initData call and never set back, so later visibility changes do not
     * load again.
     */
    private boolean isFirst = true;// 创建Fragment是否是第一次显示

    //是否对用户可见
    protected boolean isVisible;

    public BaseFragment() {

    }

    //防止出现重复加载
    protected void lazyLoad() {
         /*
         * isPrepared 判断当前fragment的视图组件是否已经初始化完成
         * isVisible  判断fragemnt当前是否对用户可见
         * isFirst   判断fragment当前是否是第一次显示，即是否已经加载过数据
         * */
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        Log.d("TAG",getClass().getName()+"->initData()");

        initData();
        // Cleared only after initData returns. If initData throws, the flag stays true and the
        // next call tries again.
        isFirst = false;
    }
    /**
     * 初始化控件
     * @return
     */
    public abstract View initView();
    /**
     * 初始化视图数据
     */
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, for example on return from the back stack, the
        // cached view is reused, so initView runs once per instance.
        if (mRootView == null){
            mRootView = initView();//创建视图
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad(); //开始加载数据
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         * 由于ViewPager会预加载下一个页面的缓存，所以Fragment的生命周期会提前执行
         * 所以这里设置了一个标志位，在视图初始化与显示时都去进行判断，都满足时才开始加载数据
         * */
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 添加Fragment，有回退数据
     *
     * @param container 当前activity的最外层布局
     * @param f         Fragment
     * @param s         tag
     */
    protected void addFragment(int container, Fragment f, String s) {
        // Uses the child fragment manager, so container must be the id of a view inside this
        // fragment's own layout.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(container, f, s);
        // The tag is also the back-stack entry name, so the entry can be popped by that name.
        ft.addToBackStack(s);
        // 最后加入--> 为防止在 OnSaveInstanceState() 后调用会出现异常, 所以选择 commitAllowingStateLoss, 这样添加的 Fragment 在状态丢失时也不会报错
        ft.commitAllowingStateLoss();
    }

    /**
     * 添加Fragment，没有回退数据
     *
     * @param container 当前activity的最外层布局
     * @param f         Fragment
     */
    protected void addFragment(int container, Fragment f) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Nothing is added to the back stack, so Back does not undo this addition.
        ft.add(container, f);
        ft.commitAllowingStateLoss();
    }

    /**
     * 替换Fragment
     *
     * @param container 当前activity的最外层布局
     * @param f         Fragment
     * @param s         tag
     */
    protected void replaceFragment(int container, Fragment f, String s) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(container, f, s);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // 回退数据
        ft.addToBackStack(s);
        ft.commitAllowingStateLoss();
    }

    /**
     * 替换Fragment
     *
     * @param container 当前activity的最外层布局
     * @param f         Fragment
     */
    protected void replaceFragment(int container, Fragment f) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(container, f);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null); // 回退数据
        ft.commitAllowingStateLoss();
    }

    /**
     * 注销Fragem
     *
     * @param f Fragment
     */
    protected void removeFragment(Fragment f) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // If f is null, the transaction is still committed with no operations. Because plain
        // commit throws after the host has saved its state, call this before that point.
        if (null != f)
            ft.remove(f);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }


    /**
     * 注销Fragment
     *
     * @param f1 Fragment
     * @param f2 Fragment
     */
    protected void removeFragment(Fragment f1, Fragment f2) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // If both fragments are null, nothing is removed, but an empty transaction is still
        // committed.
        if (null != f1 & null != f2) {
            ft.remove(f1);
            ft.remove(f2);
        } else if (null != f1) {
            ft.remove(f1);
        } else if (null != f2) {
            ft.remove(f2);
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commitAllowingStateLoss();
    }

    // 显示
    public void showFrag(Fragment f) {
        FragmentTransaction ft= getChildFragmentManager().beginTransaction();
        ft.show(f);
        ft.commitAllowingStateLoss();
        System.out.println("-------149------");
    }
    // 隐藏
    public void hideFrag(Fragment f) {
        FragmentTransaction ft= getChildFragmentManager().beginTransaction();
        ft.hide(f);
        ft.commitAllowingStateLoss();
    }


    /**
     * 显示加载页面
     */
    public void showLoading() {
        // Returns early when a dialog is already on screen, so repeated calls show a single
        // spinner.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A dialog that exists but is not showing, such as one hidden by hideLoading, is dismissed
        // and replaced by a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Requires an attached activity, because getActivity returns null once the fragment is
        // detached.
        dialog = new ProgressDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
        dialog.show();

    }

    /**
     * 隐藏加载页面
     */
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            // hide keeps the dialog instance alive; the next showLoading dismisses it and builds a
            // new one.
            dialog.hide();
        }
    }

    /**
     * 关闭加载页面
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(final String msg) {
        // Posting through runOnUiThread lets callers on background threads use this, but
        // getActivity must be non-null both at the call and when the runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // String.valueOf turns a null msg into the text "null" instead of throwing.
                Toast toast = Toast.makeText(getActivity(), String.valueOf(msg), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the hosting activity as captured at creation; nothing here updates it later.
        this.mContext = getActivity();
        // Makes every subclass take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
    }
}
