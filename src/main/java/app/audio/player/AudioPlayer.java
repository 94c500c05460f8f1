/*
 * Plays one audio source at a time through a single static MediaPlayer shared by every caller.
 * play creates the player on first use and afterwards resets and reuses it, so a new play call
 * replaces whatever was loaded; pause and release act on that same instance, and after release the
 * next play builds a fresh player with its error listener.
 */
package app.audio.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
    /**
     * Null until the first play and again after release, so each method checks for null before
     * touching it.
     */
    public static MediaPlayer player;

    public static MediaPlayer getPlayer() {
        return player;
    }


    /**
     * Pauses the shared player if it is playing.
     */
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void play(String fileUrl, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {//创建一个播放管理
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {//设置监听，做错误处理，这里用了内部类
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Puts the player back into its idle state after an error; returning false
                    // tells MediaPlayer the error was not handled.
                    getPlayer().reset();
                    return false;
                }
            });
        } else {
            // Returns the reused player to idle so setDataSource can be called on it again.
            player.reset();
        }
        try {//路径传入发生错误时
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);//指定音频文件的类型
            player.setOnCompletionListener(listener);//播放完成触发此动作
            player.setDataSource(fileUrl);//指定播放文件的路径
            player.prepareAsync();//进行缓冲
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//设置监听
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {//当缓冲完成
                    mediaPlayer.start();//开始播放
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
