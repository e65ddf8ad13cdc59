/*
 * MainActivity hosts the main screen: a drawer layout whose content area holds a VipVehcleFragment
 * and whose navigation menu opens the order, trip and logout screens. A menu tap only records the
 * chosen item id in selectedNavItem and closes the drawer; the screen is started afterwards, in
 * the drawer's onDrawerClosed callback. Which menu items are shown depends on a manager code read
 * from preferences when the activity object is built. On start it asks for camera, location and
 * contacts permissions. It also forwards launches that carry a message or order bundle to the
 * matching detail screen. The back key asks before leaving the app.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.ColorInt;
import android.support.design.internal.NavigationMenuPresenter;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.flyco.systembar.SystemBarHelper;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.companyorder.CompanyOrderActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.mineorder.MineOrderActivity;
import com.brasarex.veryhttp.mvc.view.activity.trip.companytrip.CompanyTripActivity;
import com.brasarex.veryhttp.mvc.view.activity.trip.minetrip.MineTripActivity;
import com.brasarex.veryhttp.mvc.view.fragment.Main.VipVehcleFragment;
import com.brasarex.veryhttp.receiver.MyJpush;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Id of the menu item picked since the drawer last opened; onDrawerOpened resets it to 0,
     * which matches no branch in onDrawerClosed, so closing the drawer without a pick starts
     * nothing.
     */
    public int selectedNavItem;
    private static final int CAMERA_REQUESTCODE = 101;
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    private VipVehcleFragment vehcleFragment;
    /**
     * Read once in the constructor and used only in initActionBar: 2 hides the company order and
     * company trip items, while 1, 0 (the default when the preference is absent) or any other
     * value keeps every item visible.
     */
    private int managerCode;
    private TextView myName;
    private TextView myPhone;
    private View headerLayout;
    //头像
    private CircleImageView headImageView;
    private Bitmap overlay;
    Bitmap bmp;

    public MainActivity() {
        managerCode = (int) PrefUtils.get(BaseApp.context, "ManagerCode", 0);
    }

    /**
     * Shows a yes/no dialog; "no" does nothing, "yes" clears all sticky EventBus events, brings
     * the home screen to the front and then kills this app's process.
     */
    private void showTips() {
        DialogUIUtils.showMdAlert(this, "", "是否要退出App", new DialogUIListener() {
            @Override
            public void onPositive() {
                EventBus.getDefault().removeAllStickyEvents();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                // Killing the process ends every activity and any in-memory state at once, which
                // is why the home intent is started first.
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }

    @Override
    protected void initActionBar() {
        navView.setNavigationItemSelectedListener(this);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Clears any earlier pick so that a drawer closed by swiping or by the back key
                // does not relaunch the last screen.
                selectedNavItem = 0;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (selectedNavItem == R.id.nav_camera) {
                    Intent intent = new Intent(MainActivity.this, MineOrderActivity.class);
                    startActivity(intent);
                } else if (selectedNavItem == R.id.nav_gallery) {
                    Intent intent = new Intent(MainActivity.this, MineTripActivity.class);
                    startActivity(intent);
                } else if (selectedNavItem == R.id.nav_slideshow) {
                    startActivity(MainActivity.this, CompanyOrderActivity.class);
                } else if (selectedNavItem == R.id.nav_manage) {
                    Intent intent = new Intent(MainActivity.this, CompanyTripActivity.class);
                    startActivity(intent);
                } else if (selectedNavItem == R.id.nav_exit) {
                    // Logout path: wipes all saved preferences, then sets the push alias to an
                    // empty string, then finishes this screen before opening the login screen.
                    PrefUtils.clear(BaseApp.context);
                    //退出后别名变空，只有登录账号后再添加别名，否则不能接收消息
                    new MyJpush().pushAlias(MainActivity.this, "");
                    finish();
                    EventBus.getDefault().removeAllStickyEvents();
                    Intent it = new Intent(MainActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the whole task, so back from the
                    // login screen cannot return to any screen opened before logout.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        int color = getResources().getColor(R.color.top_blue);
        SystemBarHelper.tintStatusBarForDrawer(this, drawerLayout, color);
        // Pads the drawer header by the status bar height so its content is not hidden under the
        // tinted status bar.
        SystemBarHelper.setPadding(this, navView.getHeaderView(0));

        // A null tint list makes the menu icons draw in their own colours instead of being tinted
        // by the navigation view.
        navView.setItemIconTintList(null);
        Menu menu = navView.getMenu();

        MenuItemCompat.getActionView(menu.findItem(R.id.nav_slideshow));
        //加载头像布局
        headerLayout = navView.getHeaderView(0);
        headImageView = headerLayout.findViewById(R.id.iv_icn);
        headImageView.setOnClickListener(view -> {
        });

        myName = headerLayout.findViewById(R.id.tv_name);
        myPhone = headerLayout.findViewById(R.id.tv_phone);

        // Fills the drawer header from the saved name and phone; both show an empty string when
        // the preference is missing.
        myName.setText((String) PrefUtils.get(BaseApp.context, "realname", ""));
        myPhone.setText((String) PrefUtils.get(BaseApp.context, "userphone", ""));

        switch (managerCode) {
            case 1:
                break;
            case 2:
                menu.findItem(R.id.nav_slideshow).setVisible(false);
                menu.findItem(R.id.nav_manage).setVisible(false);
                break;
        }
        // Separator lines are drawn in the main_bg colour with a height of 20 pixels; see
        // setNavigationMenuLineStyle.
        setNavigationMenuLineStyle(navView, getResources().getColor(R.color.main_bg), 20);

        // Both specs are UNSPECIFIED with size 0, so the view measures itself at its natural size
        // with no limit from its parent.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        navView.measure(w, h);
        // The pre-draw listener runs before every frame of the navigation view for the rest of its
        // life; cacheDrawerBitmap returns true each time, so drawing is never cancelled.
        navView.getViewTreeObserver().addOnPreDrawListener(this::cacheDrawerBitmap);
    }

    @Override
    protected void initData() {
        // Each request either shows a toast when the permissions are already held or asks the user
        // for them.
        requestCamera();
        requestLocationAndContacts();

        vehcleFragment = new VipVehcleFragment();
        // Tag "vipVehcle" lets the fragment be looked up again by that name.
        addFragment(R.id.content, vehcleFragment, "vipVehcle");
        //判断是不是从系统消息进来的
        Bundle bundle = getIntent().getBundleExtra(Urls.mineMsgPage);
        if (bundle != null) {
            Intent intent = new Intent(BaseApp.context, MesDetailsActivity.class);
            int msg_id = bundle.getInt("id");
            intent.putExtra("msg_id", msg_id);
            startActivity(intent);
        }
        //判断是不是接单广播进来的
        Bundle orderbundle = getIntent().getBundleExtra(Urls.orderPage);
        if (orderbundle != null) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            int order_id = orderbundle.getInt("id");
            intent.putExtra("order_id", order_id);
            startActivity(intent);
        }
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * 从R.id.drawer_layout所在子布局中获取一次截屏并缓存为bitmap
     * 始终返回true，继续绘制
     */
    boolean cacheDrawerBitmap() {
        if(bmp == null){
            drawerLayout.setDrawingCacheEnabled(true);
            drawerLayout.buildDrawingCache();
            bmp = drawerLayout.getDrawingCache();
        }

        int[] location = new int[2];
        navView.getLocationInWindow(location);

        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.getLogUtils().showLogInFo("onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is taken over only when the framework fragment back stack is empty;
        // returning true consumes the key after the exit dialog is shown, otherwise default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getFragmentManager().getBackStackEntryCount() == 0) {

            showTips();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closes the drawer and stores the id; onDrawerClosed acts on it once the close has
        // finished, and ids outside the five cases leave selectedNavItem unchanged.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
        // Turning checkable off keeps the tapped item from staying highlighted when the drawer is
        // opened again.
        item.setCheckable(false);
        item.setChecked(false);
        switch (item.getItemId()) {
            case R.id.nav_gallery:
                selectedNavItem = R.id.nav_gallery;
                break;
            case R.id.nav_camera:
                selectedNavItem = R.id.nav_camera;
                break;
            case R.id.nav_manage:
                selectedNavItem = R.id.nav_manage;
                break;
            case R.id.nav_slideshow:
                selectedNavItem = R.id.nav_slideshow;
                break;
            case R.id.nav_exit:
                selectedNavItem = R.id.nav_exit;
                break;
        }
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied using the request codes 101 and 102.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.getLogUtils().showLogInFo("MainActivity_onRestart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.getLogUtils().showLogInFo("onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        LogUtils.getLogUtils().showLogInFo("onSaveInstanceState");
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 请求Camera权限
     */
    public void requestCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            showToast("已授权 Camera");
            return;
        } else {
            // On denial the user sees the rationale "未授权"; the answer comes back through
            // onRequestPermissionsResult with CAMERA_REQUESTCODE.
            EasyPermissions.requestPermissions(this, "未授权", CAMERA_REQUESTCODE, Manifest.permission.CAMERA);
        }
    }

    /**
     * 定位和联系人权限申请
     * Location and Contacts
     */
    public void requestLocationAndContacts() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};

        // Both permissions must be held to skip the request; if either is missing, both are asked
        // for under LOCATION_CONTACTS_REQUESTCODE.
        if (EasyPermissions.hasPermissions(this, perms)) {

            showToast("已授权 联系人和 位置信息");
            return;
        } else {

            EasyPermissions.requestPermissions(this, "未授权", LOCATION_CONTACTS_REQUESTCODE, perms);
        }
    }

    //打开和关闭导航栏
    public void toggleDrawer() {
        // Opens or closes the drawer on the start side, depending on its current state.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    //通过反射设置NavigationView分隔线的颜色和高度
    public static void setNavigationMenuLineStyle(NavigationView navigationView,
                                                  @ColorInt int color, int height) {
        try {
            // Reads the private presenter field of NavigationView and then its private menu view
            // field by reflection; if either name or type does not match, the catch below leaves
            // the default separators.
            final Field mPresenter = navigationView.getClass().getDeclaredField(
                    "mPresenter"
            );

            mPresenter.setAccessible(true);
            final NavigationMenuPresenter presenter = (NavigationMenuPresenter) mPresenter.get(navigationView);

            final Field mMenuView = presenter.getClass().getDeclaredField(
                    "mMenuView"
            );

            mMenuView.setAccessible(true);
            final NavigationMenuView menuView = (NavigationMenuView)mMenuView.get(presenter);

            // Separator rows are recycled views, so styling is applied each time a row attaches
            // instead of once.
            menuView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    final RecyclerView.ViewHolder holder = menuView.getChildViewHolder(view);
                    // Rows are matched by the simple class name of their view holder; the first
                    // child of a matching FrameLayout is taken as the line.
                    if (holder != null
                            && "SeparatorViewHolder".equals(holder.getClass().getSimpleName())
                            && holder.itemView != null && holder.itemView instanceof FrameLayout) {
                        final FrameLayout container = ((FrameLayout) holder.itemView);
                        final View line = container.getChildAt(0);
                        line.setBackgroundColor(color);
                        final ViewGroup.LayoutParams lineParams = line.getLayoutParams();
                        // The height is in pixels, so the 20 passed from initActionBar gives a 20
                        // px line on every screen density.
                        lineParams.height = height;
                        line.setLayoutParams(lineParams);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
