package com.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records the microphone to an AAC (.m4a) file in the folder given to init. One shared instance;
 * init must be called before getInstance. The callback gets the level and the elapsed time while
 * recording, and the file path when the recording is stopped.
 */
public class AudioRecorder {
    /**
     * How often onProgress is called while recording, in ms.
     */
    public static final int PROGRESS_INTERVAL = 100;

    /**
     * Must be set by init before start. new File(null) throws a NullPointerException.
     */
    public static String recordDir;
    public static AudioRecorder instance;

    public MediaRecorder mediaRecorder;
    public String recordPath;
    public long startTime;
    public boolean isRecording;
    public RecordCallback recordCallback;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself every PROGRESS_INTERVAL ms on the main looper. It stops once isRecording is
     * false or the recorder has been released.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!isRecording || mediaRecorder == null) {
                return;
            }
            if (recordCallback != null) {
                // getMaxAmplitude returns the peak since its last call, so each value covers
                // roughly the last 100 ms. For example, 32767 gives about 90.3 dB and 1000 gives
                // 60 dB.
                int amplitude = mediaRecorder.getMaxAmplitude();
                // Level in dB relative to the smallest amplitude step; silence gives 0.
                double power = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
                recordCallback.onProgress(power, System.currentTimeMillis() - startTime);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * Sets the folder the recordings are written to.
     */
    public static void init(String dir) {
        recordDir = dir;
    }

    /**
     * Created on first use. All callers share the one recorder, its callback and its state.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    public void setRecordCallback(RecordCallback callback) {
        recordCallback = callback;
    }

    /**
     * Starts recording into a new file named after the current time. A recording already running
     * is kept.
     */
    public void start(Context context) {
        if (isRecording) {
            return;
        }
        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the start time in milliseconds, so recordings sort by when they began.
        recordPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        // The MediaRecorder(Context) constructor exists only from Android 12 (S). Older versions
        // need the no-argument one.
        mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(context) : new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and file, then
            // prepare before start. Any other order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        // Set only after start succeeded, so the elapsed time leaves out prepare.
        startTime = System.currentTimeMillis();
        isRecording = true;
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    /**
     * Stops recording and hands the file to onRecordFinished. A recording too short to hold any
     * audio fails to stop; its file is deleted and nothing is reported.
     */
    public void stop(Context context) {
        if (!isRecording) {
            return;
        }
        // Cleared before stopping so a tick still in the queue returns without touching the
        // recorder.
        isRecording = false;
        handler.removeCallbacks(progressTask);
        boolean saved = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was received, e.g.
            // when it is called right after start.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
            new File(recordPath).delete();
        }
        // Released whether or not the stop worked. Each start builds a new recorder.
        releaseRecorder();
        if (saved && recordCallback != null) {
            recordCallback.onRecordFinished(recordPath);
        }
    }

    /**
     * Can be called twice. The null tells progressTask and stop that no recorder is left.
     */
    public final void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public interface RecordCallback {
        /**
         * @param path the recorded file
         */
        void onRecordFinished(String path);

        /**
         * @param power    current level in dB
         * @param duration time since the start, in ms
         */
        void onProgress(double power, long duration);
    }
}
