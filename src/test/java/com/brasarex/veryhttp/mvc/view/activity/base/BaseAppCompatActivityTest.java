/*
 * Checks BaseAppCompatActivity.encodeToMD5: a known input must give a 32-character lowercase hex
 * digest, and null must give an empty string.
 */
package com.brasarex.veryhttp.mvc.view.activity.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    @Test
    public void encodeToMD5GivesLowercaseHexAndEmptyForNull() {
        // bytes 0x0a and 0x0f keep their leading zero
        assertEquals("e10adc3949ba59abbe56e057f20f883e", BaseAppCompatActivity.encodeToMD5("123456"));
        // Null yields an empty string instead of an exception.
        assertEquals("", BaseAppCompatActivity.encodeToMD5(null));
    }
}
