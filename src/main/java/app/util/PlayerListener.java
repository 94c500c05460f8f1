/*
 * Callback contract AudioPlayer uses to push state codes, duration and position updates, along
 * with prepared and completion events.
 */
package app.util;

/**
 * 类描述：播放器监听器
 */
public interface PlayerListener {
    void onStateChanged(int state); // 播放状态变化

    void setDuration(int duration); // 设置播放时长

    void onProgress(int progress); // 播放进度更新

    void onPrepared();

    void onComplete();
}
