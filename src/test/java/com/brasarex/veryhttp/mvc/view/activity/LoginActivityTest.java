/*
 * Drives LoginActivity against the backend from BackendRule. A good login reaches MainActivity,
 * whose drawer header shows the user's name and phone. The phone is then offered by the login
 * autocomplete on the next start. An empty phone, an empty password and a wrong password each end
 * in a toast and keep the user on the login screen.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brasarex.veryhttp.BackendRule;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit runs this rule around each test, so every test method works against its own backend.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void loginShowsTheUserInTheDrawerAndTheAutocompleteOffersThePhoneNextTime() {
        Activity main = Screens.login("13800000002", "123456");
        assertTrue(main instanceof MainActivity);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        assertEquals("李明", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_phone)).getText().toString());

        // A second start of LoginActivity reads back what the login above saved, so exactly one
        // entry is offered.
        ListAdapter offered = ((AutoCompleteTextView) Screens.start(LoginActivity.class).findViewById(R.id.ed_user)).getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("13800000002", offered.getItem(0));
    }

    @Test
    public void missingFieldsAndAWrongPasswordAreRefusedWithAToast() {
        LoginActivity login = Screens.start(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.ed_user);
        EditText password = (EditText) login.findViewById(R.id.ed_lock_pwd);

        // With only the password filled, the phone toast shows, so the phone is checked first.
        password.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.please_edit_phone), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        // The phone is filled and the password is cleared, so now the password check refuses. Both
        // checks answer at once, without waiting on a request.
        password.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.please_edit_pwd), ShadowToast.getTextOfLatestToast());

        password.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password is only known from the server's answer, so the test waits for that
        // toast rather than asserting at once.
        BackendRule.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs anything posted after the toast, so a late finish or start would show up in the two
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        // Null means the login screen started no other activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
