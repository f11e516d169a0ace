/*
 * Reformats a code as it is typed. All whitespace is removed, a space is put between each group of
 * four characters, and the cursor is moved to the end.
 */
package com.zalvitor.mvp.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 类描述：串码输入时每四位用一个空格分隔，光标保持在末尾
 */
public class InputZbarEditTextWatcher implements TextWatcher {
    private final EditText mEditText;
    // true while this watcher rewrites the text itself, so that change is not handled again
    private boolean mFormatting;

    public InputZbarEditTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below triggers afterTextChanged again, and this flag makes that nested call
        // return at once.
        if (mFormatting) {
            return;
        }
        String code = s.toString().replaceAll("\\s", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // Example: typing "abcdefghij" gives "abcd efgh ij". Spaces the user types are removed
            // first, so only this grouping remains.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(code.charAt(i));
        }
        String text = sb.toString();
        // The text is only replaced when it differs, which avoids an extra change event on every
        // keystroke.
        if (!text.equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), text);
            mFormatting = false;
        }
        // The cursor is moved to the end even after an edit in the middle, because the spaces have
        // shifted.
        mEditText.setSelection(mEditText.length());
    }
}
