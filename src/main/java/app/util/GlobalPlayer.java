/*
 * Holds a single app-wide MediaPlayer in a static field that callers assign; pausePlayer pauses it
 * only while it is playing, and releasePlayer frees it and clears the field.
 */
package app.util;

import android.media.MediaPlayer;

public class GlobalPlayer {
    public static MediaPlayer player;


    public static void pausePlayer(){
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
    public static void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
