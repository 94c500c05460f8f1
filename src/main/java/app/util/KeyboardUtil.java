/*
 * Hides the soft keyboard shown for the given EditText's window through the activity's
 * InputMethodManager, and does nothing if either argument is null.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideKeyboard(EditText editText,Activity context) {
        if (editText != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
