/*
 * A main method runs the nested Launch test through JUnitCore, so the walk-through also runs
 * outside a test suite. Launch chains launch(), Screens.next and show(). Because show prints a
 * screen and returns it, these calls nest. Waiting for answers from the network goes through
 * BackendRule.await, which idles the main looper until a condition holds.
 */
package com.brasarex.veryhttp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as a person would, against the backend that veryhttp.base_url names:
 * the launcher screen on a first run, the guide to its end, then a later start; with the JVM
 * properties start.phone and start.password it also logs in. Prints each screen it reaches and its texts.
 */
public class AppStart {
    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads it when it loads the
        // Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 0 only when the test passed, so a calling script can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void startTheApp() {
            System.out.println("-- first run");
            // The launcher screen, then the screen it starts; each is printed before the next
            // step.
            Activity guide = show(Screens.next(show(launch())));
            ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
            // Starts at 1 because the pager opens on page 0; for a pager of 3 pages this prints
            // pages 2 and 3.
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                System.out.println("guide page " + (page + 1) + " of " + pager.getAdapter().getCount());
            }
            // The start button is tapped only after the last page has been reached and printed.
            show(guide).findViewById(R.id.btn_guide_start).performClick();
            // Two screens follow the guide's start button, and both are opened and printed.
            show(Screens.next(show(Screens.next(guide))));

            System.out.println("-- later start");
            // A second launch in the same run; the screen it opens is treated as the login screen,
            // and its ids are used below.
            Activity login = show(Screens.next(show(launch())));
            String phone = System.getProperty("start.phone");
            // Without start.phone the run stops here and still counts as passed.
            if (phone == null) {
                return;
            }
            ((EditText) login.findViewById(R.id.ed_user)).setText(phone);
            ((EditText) login.findViewById(R.id.ed_lock_pwd)).setText(System.getProperty("start.password", ""));
            login.findViewById(R.id.btn_login).performClick();
            // Waits for either outcome of the login: the screen closing, or a toast. await fails
            // the test after 10 seconds.
            BackendRule.await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
            // If the login screen is still open, the toast holds the refusal; the run ends without
            // a failure.
            if (!login.isFinishing()) {
                System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // Screens.next finds the screen that login started even after login has closed itself.
            Activity main = show(Screens.next(login));
            // toggleDrawer returns only once the slide has ended, so the next show also prints the
            // drawer's texts.
            Screens.toggleDrawer(main);
            System.out.println("drawer opened");
            show(main);
        }

        /** Starts the manifest's launcher screen, as the home screen does. */
        private static Activity launch() {
            // The launch intent names the activity with the launcher category in the manifest, and
            // Screens.open builds that class from it.
            String app = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
            return Screens.open(intent);
        }

        /** Prints the screen's name and the texts (or empty fields' hints) that are on show. */
        private static Activity show(Activity screen) {
            // Walks the whole window from the decor view, so toolbar and drawer texts are included
            // along with the content.
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
            return screen;
        }

        private static void collect(View view, List<String> texts) {
            // isShown is false if this view or any ancestor is not VISIBLE, so hidden texts are
            // skipped, though their children are still walked.
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                // Shown text comes first. An empty field prints its hint in brackets, so a hint of
                // Password prints [Password]. No text and no hint gives an empty value, which is
                // dropped.
                CharSequence shown = text.length() > 0 ? text.getText() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
                if (shown.length() > 0) {
                    texts.add(shown.toString());
                }
            }
            // Depth first, in child order, so texts are printed in the order of the view tree.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
