package com.brasarex.veryhttp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brasarex.veryhttp.mvc.view.activity.LoginActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Drives screens as a person would: starts one, and opens the screen it starts next. */
public final class Screens {
    /** The screens started here, their lifecycle, and for one opened by next() the screen below it. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private static final Map<Activity, ShadowActivity.IntentForResult> startedBy = new HashMap<>();
    private static final Map<Activity, Activity> below = new HashMap<>();
    private static final Map<Activity, Boolean> covered = new HashMap<>();

    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClassName("com.brasarex.veryhttp", screen.getName());
        return setup(Robolectric.buildActivity(screen, intent));
    }

    private static <T extends Activity> T setup(ActivityController<T> controller) {
        controllers.put(controller.setup().get(), controller);
        return controller.get();
    }

    /** Waits (answers from the backend stand-in included) until the screen starts another one, and opens it
     *  (what is not a screen of the app, such as a permission request, is passed over). As on a device, the new
     *  screen covers the one that started it: that one is paused and stopped. */
    public static Activity next(Activity from) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        BackendRule.await(() -> (started[0] = nextScreen(from)) != null);
        ActivityController<?> under = covered.containsKey(from) ? null : controllers.get(from);
        if (under != null) {
            under.pause();
        }
        Activity next = open(started[0].intent);
        if (under != null) {
            under.stop();
            covered.put(from, true);
        }
        startedBy.put(next, started[0]);
        below.put(next, from);
        return next;
    }

    private static ShadowActivity.IntentForResult nextScreen(Activity from) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            shadowOf(from).getNextStartedActivity(); // the same start, as the shadow lists it without request code
            if (started.intent.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /** Back from a screen opened with next(): presses Back unless the screen has already closed itself; then,
     *  as on a device, the screen below gets its result (if it started it for one) and comes to the front. */
    public static Activity back(Activity top) {
        if (!top.isFinishing()) {
            top.onBackPressed();
        }
        assertTrue("the screen did not close", top.isFinishing());
        Activity under = below.get(top);
        controllers.get(top).pause();
        if (startedBy.get(top).requestCode >= 0) {
            shadowOf(under).receiveResult(startedBy.get(top).intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        if (covered.remove(under) != null) {
            controllers.get(under).restart().resume();
        }
        controllers.get(top).stop().destroy();
        return under;
    }

    /** Forgets the screens of a test that has ended (BackendRule calls it). */
    static void forget() {
        controllers.clear();
        startedBy.clear();
        below.clear();
        covered.clear();
    }

    /** Logs in on the login screen as a person would and returns the screen it opens (MainActivity). */
    public static Activity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_lock_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** On the main screen: opens the drawer with the toolbar's mine icon, taps the item, and opens the screen
     *  that the item starts once the drawer has closed. */
    public static Activity drawerItem(Activity main, int item) {
        toggleDrawer(main);
        itemView((ViewGroup) main.findViewById(R.id.nav_view), item).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        slide(drawer, () -> !drawer.isDrawerVisible(Gravity.START));
        return next(main);
    }

    /** On the main screen: taps the toolbar's mine icon, and lets the drawer slide open, or closed when it was open. */
    public static void toggleDrawer(Activity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        boolean open = drawer.isDrawerOpen(Gravity.START);
        main.findViewById(R.id.base_mine).performClick();
        slide(drawer, () -> open ? !drawer.isDrawerVisible(Gravity.START) : drawer.isDrawerOpen(Gravity.START));
    }

    /** Robolectric draws no frames, and a drawer slides on as it is drawn: this lets frames pass (16 ms each)
     *  until the slide has ended as asked. */
    private static void slide(DrawerLayout drawer, BooleanSupplier until) {
        for (int frame = 0; !until.getAsBoolean(); frame++) {
            assertTrue("the drawer did not slide", frame < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static View itemView(ViewGroup group, int item) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NavigationMenuItemView && ((NavigationMenuItemView) child).getItemData().getItemId() == item) {
                return child;
            }
            View found = child instanceof ViewGroup ? itemView((ViewGroup) child, item) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger pull on a refresh layout, after scrolling a list content to its start or end: down (refresh) or
     *  up (load more). */
    public static void pull(View refreshLayout, boolean down) {
        View content = ((ViewGroup) refreshLayout).getChildAt(0);
        if (content instanceof RecyclerView && ((RecyclerView) content).getAdapter() != null) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : ((RecyclerView) content).getAdapter().getItemCount() - 1);
            BackendRule.await(() -> !content.canScrollVertically(down ? -1 : 1));
        }
        float x = refreshLayout.getWidth() / 2f, from = refreshLayout.getHeight() / 2f;
        float to = from + (down ? 1 : -1) * refreshLayout.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Scrolls the list to the row, as a person would to see it, and returns the row's view once it is laid out. */
    public static View row(RecyclerView list, int row) {
        list.scrollToPosition(row);
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The text of a TextView in a row of the list (scrolled to it). */
    public static String text(RecyclerView list, int row, int view) {
        return ((TextView) row(list, row).findViewById(view)).getText().toString();
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return setup(Robolectric.buildActivity(screen, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
