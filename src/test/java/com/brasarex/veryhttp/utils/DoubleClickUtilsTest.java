package com.brasarex.veryhttp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickUtilsTest {

    @Test
    public void aSecondClickWithin800msOfTheLastAcceptedOneIsADoubleClick() throws Exception {
        Thread.sleep(800); // no click of another test is still within the window
        assertFalse(DoubleClickUtils.isFastDoubleClick());
        Thread.sleep(100);
        assertTrue(DoubleClickUtils.isFastDoubleClick());
        // 850 ms after the accepted click; the rejected one 750 ms ago did not restart the window.
        Thread.sleep(750);
        assertFalse(DoubleClickUtils.isFastDoubleClick());
    }
}
