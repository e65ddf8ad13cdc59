/*
 * Logs in as user 2 before each test and checks MainActivity. Exit in the drawer clears the stored
 * user id and the push alias and opens login. The separator before Exit is a 20-pixel band in
 * main_bg. Back asks before leaving, and Cancel keeps the screen and its fragment. Keys other than
 * Back are not consumed.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.internal.NavigationMenuView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.utils.PrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private MainActivity main;

    @Before
    public void logIn() {
        main = (MainActivity) Screens.login("13800000002", "123456");
    }

    @Test
    public void exitInTheDrawerLogsOutAndOpensLogin() {
        // The "jpush" preferences hold the push alias. It reads "u2" after user 2 logs in and must
        // be empty after exit.
        SharedPreferences jpush = BaseApp.context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        assertEquals("u2", jpush.getString("alias", null));
        assertTrue(Screens.drawerItem(main, R.id.nav_exit) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // An empty default means the assertion holds whether user_id was cleared to "" or removed.
        assertEquals("", PrefUtils.get(BaseApp.context, "user_id", ""));
        assertEquals("", jpush.getString("alias", null));
    }

    @Test
    public void theDrawerSetsLogoutApartWithABandInTheBackgroundColour() {
        // The drawer is opened so its menu lays out rows; the RecyclerView has children only for
        // rows that are laid out.
        Screens.toggleDrawer(main);
        NavigationMenuView menu = (NavigationMenuView) ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(0);
        View line = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            RecyclerView.ViewHolder row = menu.getChildViewHolder(menu.getChildAt(i));
            // The separator holder class belongs to the design library's internals, so it is
            // matched by simple name, and the last one found wins. If none is found, line stays
            // null and the next line throws a NullPointerException.
            if ("SeparatorViewHolder".equals(row.getClass().getSimpleName())) {
                line = ((ViewGroup) row.itemView).getChildAt(0);
            }
        }
        // Layout params hold pixels, so 20 is 20 px.
        assertEquals(20, line.getLayoutParams().height);
        assertEquals(main.getResources().getColor(R.color.main_bg), ((ColorDrawable) line.getBackground()).getColor());
    }

    @Test
    public void backAsksWhetherToLeaveAndCancelStays() {
        // Back goes down and up, as on a device.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The up event is sent too, since the activity may act on key up. The dialog is looked for
        // only after both events.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否要退出App", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // BUTTON_NEGATIVE is the dialog's cancel button. idle() lets the dismissal run before the
        // checks.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        // The fragment tagged "vipVehcle" still being present shows Cancel left the screen as it
        // was.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("vipVehcle"));
        // Other keys, such as the volume keys, are left to the system.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
