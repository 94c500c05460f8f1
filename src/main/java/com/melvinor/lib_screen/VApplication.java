/*
 * Keeps a global Context for later lookups and starts the screen-casting service once that context
 * is stored.
 */
package com.melvinor.lib_screen;

import android.content.Context;

import com.melvinor.lib_screen.manager.ClingManager;

public class VApplication {
    public static Context mcontext;

    public static Context getContext() {
        return mcontext;
    }

    public static void init(Context context) {
        // Stored before the service starts, so getContext already returns it while
        // startClingService runs.
        mcontext = context;
        ClingManager.getInstance().startClingService();
    }
}
