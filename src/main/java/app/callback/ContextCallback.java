/*
 * Callback contract that hands an Android Context and one string value to its handler.
 */
package app.callback;

import android.content.Context;

public interface ContextCallback {

    void handle(Context context, String pa);
}
