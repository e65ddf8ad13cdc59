/*
 * Robolectric tests of PrefUtils: values come back in the type they were put in, with the default
 * for a missing key. remove drops a single key; clear drops all values but keeps the saved user
 * names, stored as a set without duplicates.
 */
package com.brasarex.veryhttp.utils;

import static org.junit.Assert.assertEquals;

import com.brasarex.veryhttp.http.BaseApp;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {

    @Test
    public void valuesComeBackInTheTypeTheyWerePutIn() {
        PrefUtils.put(BaseApp.context, "page_Code", 3);
        PrefUtils.put(BaseApp.context, "user_id", "12");
        PrefUtils.put(BaseApp.context, "isfirstguide", false);

        // The callers cast the results like this.
        assertEquals(3, (int) PrefUtils.get(BaseApp.context, "page_Code", 0));
        assertEquals("12", (String) PrefUtils.get(BaseApp.context, "user_id", ""));
        assertEquals(false, (boolean) PrefUtils.get(BaseApp.context, "isfirstguide", true));
        // A key never put returns the given default.
        assertEquals(0, (int) PrefUtils.get(BaseApp.context, "zuche_id", 0));
    }

    @Test
    public void logoutForgetsTheValuesButNotTheUserNames() {
        PrefUtils.saveUser(BaseApp.context, "13800000000");
        PrefUtils.saveUser(BaseApp.context, "13900000000");
        // Saving the same name again adds no duplicate to the set.
        PrefUtils.saveUser(BaseApp.context, "13800000000");
        PrefUtils.put(BaseApp.context, "user_id", "12");
        PrefUtils.put(BaseApp.context, "phone", "13800000000");

        PrefUtils.remove(BaseApp.context, "user_id");
        assertEquals("", PrefUtils.get(BaseApp.context, "user_id", ""));
        assertEquals("13800000000", PrefUtils.get(BaseApp.context, "phone", ""));

        // clear empties the values, yet the saved users survive, as the last check shows.
        PrefUtils.clear(BaseApp.context);
        assertEquals("", PrefUtils.get(BaseApp.context, "phone", ""));
        assertEquals(new HashSet<>(Arrays.asList("13800000000", "13900000000")), PrefUtils.getUsers(BaseApp.context));
    }
}
