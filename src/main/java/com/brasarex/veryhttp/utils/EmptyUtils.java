package com.brasarex.veryhttp.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * The trimmed text of input fields.
 */
public class EmptyUtils {

    /** True when the field holds nothing but blanks. */
    public static boolean checkEditTextEmtity(EditText editText) {
        return getEditTextEmtity(editText).isEmpty();
    }

    public static String getEditTextEmtity(EditText editText) {
        return getTextViewEmtity(editText);
    }

    public static String getTextViewEmtity(TextView textView) {
        return textView.getText().toString().trim();
    }
}
