/*
 * Reads an EditText's text with leading and trailing whitespace removed, so isEmpty treats
 * whitespace-only input as empty.
 */
package com.zalvitor.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class EditUtils {

    /**
     * 输入框去掉首尾空白后的内容
     */
    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(getEditTextContent(editText));
    }
}
