// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served here): one video plays at a
// time. The player that last called startPlayLogic is the current one; starting another player
// releases it, and the static calls act on it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<GSYBaseVideoPlayer> sCurrent;

    private GSYVideoManager() {
    }

    /**
     * Makes the player current; a different player that was current is released first.
     */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer previous = getCurrentPlayer();
        if (previous != null && previous != player) {
            previous.release();
        }
        sCurrent = new WeakReference<>(player);
    }

    public static GSYBaseVideoPlayer getCurrentPlayer() {
        return sCurrent == null ? null : sCurrent.get();
    }

    /** Pauses the current video. */
    public static void onPause() {
        GSYBaseVideoPlayer player = getCurrentPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the current video if it was paused. */
    public static void onResume() {
        GSYBaseVideoPlayer player = getCurrentPlayer();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** Stops the current video and frees its MediaPlayer. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = getCurrentPlayer();
        sCurrent = null;
        if (player != null) {
            player.release();
        }
    }
}
