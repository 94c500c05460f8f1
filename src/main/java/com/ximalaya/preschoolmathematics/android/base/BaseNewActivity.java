/*
 * Activity base that keeps at most one MediaPlayer for short raw sound effects, replaces it on
 * each play, and releases it on destroy.
 */
package com.ximalaya.preschoolmathematics.android.base;

import android.media.MediaPlayer;

/**
 * 年课等横屏页面的基类：在 BaseActivity 之上提供音效播放。
 */
public abstract class BaseNewActivity extends BaseActivity {

    public MediaPlayer mediaPlayer;

    /**
     * 播放 raw 中的音效，先释放上一个。
     */
    public void playSound(int rawRes) {
        // Releasing first stops a sound still playing and frees the old player before the field is
        // overwritten.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, rawRes);
        // MediaPlayer.create returns null when the resource can't be prepared, so nothing is
        // started and the field stays null.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
