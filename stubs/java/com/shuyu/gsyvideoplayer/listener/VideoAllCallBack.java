// Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served here): playback events of a
// player. Each gets the url being played and, as objects, the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** startPlayLogic has begun preparing the url. */
    void onStartPrepared(String url, Object... objects);

    /** The media is prepared and playback has started. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end of the media. */
    void onAutoComplete(String url, Object... objects);

    /** The media could not be opened or played. */
    void onPlayError(String url, Object... objects);
}
