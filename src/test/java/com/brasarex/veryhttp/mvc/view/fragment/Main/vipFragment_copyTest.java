/*
 * Hosts vipFragment_copy in a bare FragmentActivity and checks that tapping the destination row
 * starts SelectLocationAddressActivity for a result with the extra flag set to 1.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.view.activity.vip.mine.SelectLocationAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class vipFragment_copyTest {

    @Test
    public void itsViewIsBoundAndTheDestinationTapOpensThePlacePicker() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        vipFragment_copy fragment = vipFragment_copy.newInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.rl_sel_over).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again

        // The tap has to start an activity for result; if nothing was started, the null record
        // makes this line throw.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationAddressActivity.class.getName(), picker.getComponent().getClassName());
        // Defaults to 0, so a missing flag extra fails the check instead of passing.
        assertEquals(1, picker.getIntExtra("flag", 0));
    }
}
