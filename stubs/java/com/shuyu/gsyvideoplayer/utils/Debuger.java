// Stand-in for GSYVideoPlayer's Debuger (library not served here): debug logging of the player.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        // This always logs, while GSYVideoPlayer logs only after debugging is enabled.
        Log.d(LOG_TAG, String.valueOf(log));
    }
}
