/*
 * Offers a static showMessage taking a context and text; its body is empty, so calls have no
 * effect.
 */
package app.util;

import android.content.Context;

public class MessageHelper {

    public static void showMessage(Context context, String content) {
    }
}
