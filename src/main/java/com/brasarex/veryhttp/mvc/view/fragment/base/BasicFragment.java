/*
 * Base for fragments whose layout comes from getLayoutId. On the first onCreateView it inflates
 * that layout, binds annotated views with ButterKnife, stores the saved-state bundle and runs
 * operation; later calls return the cached view. Helpers add, replace, remove, show and hide child
 * fragments, and a shortcut shows toasts.
 */
package com.brasarex.veryhttp.mvc.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasicFragment extends Fragment {

   /**
    * Holds only the bundle from the first view creation; later recreations reuse the cached view
    * and do not update it.
    */
   public Bundle savedInstanceState;
    public View view;
    private Unbinder unbinder;

    public BasicFragment(){
    }

    public abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(this.getLayoutId(), container, false);
            // Binding happens before operation, so every annotated field is already set when
            // operation runs.
            unbinder = ButterKnife.bind(this, view);
            this.savedInstanceState = savedInstanceState;
            // Sits inside the cache check, so operation runs once per instance, not on every view
            // recreation.
            operation();
        }
        return view;
    }

//页面的处理逻辑
    public abstract void operation();

    //操作Fragment
    protected void addFragment(int container, Fragment f, String s) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(container, f, s);
        ft.addToBackStack(s);
        // Plain commit throws if the host has already saved its state, so call this before that
        // point.
        ft.commit();
    }

    /**
     * 添加Fragment，没有回退数据
     *
     * @param container 当前activity的最外层布局
     * @param f         Fragment
     */
    protected void addFragment(int container, Fragment f) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(container, f);
        // Nothing is added to the back stack, so Back does not undo this addition.
        ft.commit();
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
        ft.commit();
    }

    public void removeFragment(Fragment f) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (null != f)
            ft.remove(f);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss does not throw after state is saved, but a removal made then may
        // not survive a state restore.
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
        // A null entry name means Back can pop this replacement, but popping it by name is not
        // possible.
        ft.addToBackStack(null); // 回退数据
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

    //toast统一操作
    public void showToast(String content) {
        // Unlike BaseFragment.showToast, this does not post to the UI thread, so call it from the
        // main thread with the fragment attached.
        Toast.makeText(getActivity(), String.valueOf(content), Toast.LENGTH_SHORT).show();
    }
}
