// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (library not served here): called about
// every 300 ms while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /**
     * @param progress        played part in percent (0-100)
     * @param secProgress     buffered part in percent (0-100)
     * @param currentPosition position in ms
     * @param duration        length of the video in ms
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
