/*
 * Wraps one Android MediaPlayer and reports its state, duration and position to an optional
 * PlayerListener. loadUrl creates the player through initPlayer when needed, resets it, prepares
 * the URL asynchronously and starts playback once it is prepared; play and pause toggle playback
 * and send state codes. While audio plays, a single-thread scheduled executor calls reportProgress
 * every progressIntervalMs, and stopProgressTimer shuts it down on completion or release. The
 * listener field is read on every event, so setListener must come before loadUrl for the caller to
 * see the loading state.
 */
package app.util;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：音乐播放器
 */
public class AudioPlayer implements Playable {
    /**
     * State codes passed to onStateChanged; they are mutable static ints, so listeners compare
     * against these fields rather than literal numbers.
     */
    public static int STATE_ERROR = -1;
    public static int STATE_PAUSED = 1;
    public static int STATE_PLAYING = 0;
    public static int STATE_PREPARED = 4;
    public static int STATE_COMPLETED = 3;
    public static int STATE_LOADING = 5;

    public String tag = "sure";
    public MediaPlayer mediaPlayer;
    public PlayerListener listener;
    /**
     * Read only when the repeating task is scheduled, so a change applies from the next
     * startProgressTimer after a stop.
     */
    public int progressIntervalMs = 1000;
    public ScheduledExecutorService progressExecutor;
    public Runnable progressTask;

    // 开启进度上报定时器
    public final void startProgressTimer() {
        if (progressExecutor == null) {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        // A non-null progressTask marks the timer as already scheduled, so repeated play calls
        // never add a second repeating task.
        if (progressTask == null) {
            progressTask = new Runnable() {
                @Override
                public void run() {
                    reportProgress();
                }
            };
            // Zero initial delay makes the first report fire at once, then every 1000 ms by
            // default.
            progressExecutor.scheduleAtFixedRate(progressTask, 0, progressIntervalMs, TimeUnit.MILLISECONDS);
        }
    }

    // 停止进度上报定时器，并可选地重置最后一次进度
    public final void stopProgressTimer(boolean resetLastProgress) {
        if (progressExecutor != null) {
            // A shut-down executor cannot be reused, so both fields are cleared and the next start
            // builds a new executor and task.
            progressExecutor.shutdownNow();
            progressExecutor = null;
            progressTask = null;
            // Completion passes true so the listener's position returns to 0; release passes
            // false.
            if (resetLastProgress && listener != null) {
                listener.onProgress(0);
            }
        }
    }

    // 上报当前播放进度
    public final void reportProgress() {
        // Reports only while audio is playing, so a paused player sends nothing even though the
        // timer keeps running; the position is in milliseconds.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = 0;
            currentPosition = mediaPlayer.getCurrentPosition();
            if (listener != null) {
                listener.onProgress(currentPosition);
            }
        }
    }

    /**
     * Requires a non-null mediaPlayer; unlike loadUrl's prepared handler, it sends the duration in
     * milliseconds.
     */
    public void notifyPrepared() {
        int totalTime = mediaPlayer.getDuration();
        if (listener != null) {
            listener.setDuration(totalTime);
            listener.onProgress(0);

            listener.onStateChanged(STATE_PREPARED);
        }
    }
    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            if (listener != null) {
                listener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    /**
     * 释放播放器
     */
    public void release() {
        if (mediaPlayer != null) {
            // The timer stops before the player is released and nulled so that its task stops
            // reading the player.
            stopProgressTimer(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * 开始播放
     */
    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            if (listener != null) {
                listener.onStateChanged(STATE_PLAYING);
            }
            startProgressTimer();
        }
    }

    /**
     * 设置监听器（可选）
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化媒体播放器
     */
    public final void initPlayer() {
        // Does nothing when a player already exists, so the listeners are attached once for each
        // MediaPlayer instance.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    EventBus.getDefault().post("setOnCompletionListener");
                    stopProgressTimer(true);

                    if (listener != null) {
                        listener.onStateChanged(STATE_COMPLETED);
                        listener.onComplete();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    notifyPrepared();
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false means MediaPlayer then also calls the completion listener,
                    // which stops the timer and sends STATE_COMPLETED after STATE_ERROR.
                    if (listener != null) {
                        listener.onStateChanged(STATE_ERROR);
                    }

                    String error = "OnError - Error code: " + what + " Extra code: " + extra;
                    return false;
                }
            });

        }
    }


    /**
     * 加载音频 URL
     */
    public void loadUrl(String url) {
        // A null or empty URL returns before any state change.
        if (ObjectUtils.isEmpty(url)) {
            return;
        }
        if (listener != null) {
            listener.onStateChanged(STATE_LOADING);
        }
        initPlayer();

        try {
            // reset puts a used player back into the idle state; without it, setDataSource on a
            // player that already has a source throws IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // Replaces the prepared listener set in initPlayer, so loads through here start
            // playback immediately and call neither notifyPrepared nor listener.onPrepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    if (listener != null) {
                        listener.onStateChanged(STATE_PLAYING);
                        // Converts milliseconds to whole seconds, for example 90500 becomes 90,
                        // and 500 becomes 0 and is then raised to 1.
                        int duration = mediaPlayer.getDuration() / 1000;
                        duration = duration == 0 ? 1 : duration;//少于一秒按照一秒计算

                        listener.setDuration(duration);
                    }
                    startProgressTimer();
                }
            });
        } catch (IOException e) {
            // A failed setDataSource is only printed, and the listener is left in STATE_LOADING.
            e.printStackTrace();
        }
    }
}
