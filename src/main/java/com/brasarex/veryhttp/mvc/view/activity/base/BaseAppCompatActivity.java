/*
 * Gives screens a shared startup sequence, toolbar and loading spinner. onCreate takes a layout id
 * from initView, inflates and binds it with ButterKnife, finds the shared toolbar views, installs
 * the Toolbar as action bar and tints the status bar, then calls initActionBar and initData.
 * onStart adds a back arrow, and onDestroy dismisses the spinner and unbinds views. Fragment,
 * navigation, toast and MD5 helpers sit alongside.
 */
package com.brasarex.veryhttp.mvc.view.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.flyco.systembar.SystemBarHelper;
import com.brasarex.veryhttp.R;

import java.security.MessageDigest;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    private static final String TAG = BaseAppCompatActivity.class.getSimpleName();
    /**
     * The one progress dialog shared by showLoading, hideLoading, dismissLoading and onDestroy;
     * null until showLoading first runs.
     */
    private ProgressDialog dialog;
    /**
     * Read only in onStart; true by default, so the back arrow shows unless ToolbarBack(false) is
     * called or isShowBacking returns false.
     */
    private boolean toolbarBack = true;

    private Toolbar mToolbar;
    private TextView mToolbarLeft;
    private BGABadgeImageView mToolbarMineIcn;
    private BGABadgeImageView mToolbarMineIcn1;
    private TextView mToolbarRight;
    private TextView mToolbarTitle;
    private Unbinder mUnbinder;

    protected abstract void initActionBar();

    protected abstract void initData();

    protected abstract int initView(Bundle bundle);

    protected boolean isShowBacking() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from initView, inflation or binding are only printed, so onCreate goes on and
        // the view lookups below may return null.
        try {
            int layoutResID = initView(savedInstanceState);
            // A layout id of 0 skips setContentView and binding, leaving mUnbinder null.
            if (layoutResID != 0) {
                setContentView(layoutResID);
                this.mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mToolbar = findViewById(R.id.toolbar);
        this.mToolbarTitle = findViewById(R.id.base_title);
        this.mToolbarRight = findViewById(R.id.base_right);
        this.mToolbarLeft = findViewById(R.id.base_change);
        this.mToolbarMineIcn = findViewById(R.id.base_mine);
        this.mToolbarMineIcn1 = findViewById(R.id.base_mine1);
        if (this.mToolbar != null) {
            setSupportActionBar(this.mToolbar);
        }
        if (this.mToolbarTitle != null) {
            this.mToolbarTitle.setText(getTitle());
            // The activity label is shown in base_title instead, so the Toolbar's own title is
            // hidden to avoid showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.top_blue));
        initActionBar();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start. Call ToolbarBack(false) before onStart, for example in
        // initData, to keep the back arrow off.
        if (getToolbar() != null && isShowBacking() && this.toolbarBack) {
            showBack();
        }
    }

    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.icon_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Looks the toolbar up again on each call instead of using mToolbar; null when the layout has
     * no toolbar.
     */
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    public TextView getToolbarTitle() {
        return this.mToolbarTitle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy...");
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // ButterKnife hands back Unbinder.EMPTY when nothing was bound, which needs no unbinding;
        // nulling the field stops a second unbind.
        if (this.mUnbinder != null && this.mUnbinder != Unbinder.EMPTY) {
            this.mUnbinder.unbind();
            this.mUnbinder = null;
        }
    }

    /**
     * Prefers the base_title text view; otherwise it sets the Toolbar's own title and installs it
     * as the action bar again.
     */
    public void setToolBarTitle(CharSequence title) {
        if (this.mToolbarTitle != null) {
            this.mToolbarTitle.setText(title);
            return;
        }
        getToolbar().setTitle(title);
        setSupportActionBar(getToolbar());
    }

    /**
     * Adds without a back stack entry; commitAllowingStateLoss also works after state is saved,
     * though the change may then be lost on recreation.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(tag);
        // Unlike the other helpers this uses commit, which throws IllegalStateException if called
        // after the activity saved its state.
        fragmentTransaction.commit();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The passed animations are ignored: every transition requested through this method fades
        // in and out.
        super.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startActivity(Activity a, Class clz) {
        // Starts clz from the given activity; the application context only supplies the package
        // for the explicit component.
        a.startActivity(new Intent(a.getApplicationContext(), clz));
    }

    public static void startActivityForResult(Activity a, Class clz, int requestCode) {
        a.startActivityForResult(new Intent(a.getApplicationContext(), clz), requestCode);
    }

    public void showToast(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // A dialog already showing is reused, so repeated calls show one spinner; a missing or
        // hidden one is replaced by a new dialog.
        if (this.dialog == null || !this.dialog.isShowing()) {
            if (this.dialog != null) {
                this.dialog.dismiss(); // a hidden one still holds its window
            }
            this.dialog = new ProgressDialog(this);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.dialog.setMessage("请求网络中...");
            this.dialog.show();
        }
    }

    /**
     * Dismiss removes the window; hideLoading below only hides it and keeps the dialog for
     * showLoading or onDestroy to dismiss later.
     */
    public void dismissLoading() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void hideLoading() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.hide();
        }
    }

    /**
     * Hashes the UTF-8 bytes of text with MD5 into lowercase hex; if hashing fails, including for
     * a null text, the error is printed and an empty string is returned.
     */
    public static String encodeToMD5(String text) {
        MessageDigest digest;
        byte[] bytes = new byte[0];
        try {
            digest = MessageDigest.getInstance("MD5");
            bytes = digest.digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder hash = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 makes the byte unsigned, and values under 16 get a leading zero:
            // byte 10 gives "0a", byte -1 gives 255 and "ff".
            if ((b & 255) < 16) {
                hash.append("0");
            }
            hash.append(Integer.toHexString(b & 255));
        }
        return hash.toString();
    }

    public boolean ToolbarBack(boolean tag) {
        this.toolbarBack = tag;
        return this.toolbarBack;
    }

    public TextView getmToolbarRight() {
        return this.mToolbarRight;
    }

    public TextView getmToolbarLeft() {
        return this.mToolbarLeft;
    }

    public BGABadgeImageView getmToolbarMineIcn() {
        return this.mToolbarMineIcn;
    }

    public BGABadgeImageView getmToolbarMineIcn1() {
        return this.mToolbarMineIcn1;
    }
}
