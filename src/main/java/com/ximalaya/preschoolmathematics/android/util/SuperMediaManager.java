package com.ximalaya.preschoolmathematics.android.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

public class SuperMediaManager {
    public MediaRecorder recorder;
    public MediaPlayer player;
    public boolean isRecording;

    /**
     * The recorder is configured here and again after each stop; source, format and encoder must be set in this order
     * before setOutputFile and prepare.
     */
    public SuperMediaManager(Context activity){
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//输出格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        player = new MediaPlayer();
    }

    /**
     * 开始录制
     * voicePath 存储录制的音频路径
     */
    public void startRecording(String voicePath) {
        if (isRecording)return;

        recorder.setOutputFile(voicePath);//输出文件
        // If prepare or start fails, the exception is swallowed and isRecording stays false.
        try {
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (Exception e) {

        }
    }

    public void stopRecording() {
        if (recorder != null && isRecording) {
            recorder.stop();
            // reset returns the recorder to its initial state, so the source, format and encoder
            // are set again here before the next startRecording.
            recorder.reset();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            isRecording = false;
        }
    }

    public void release(){
        // Fields are nulled after release, so calling release twice is harmless, but recording
        // afterwards throws.
        if(recorder != null){
            recorder.release();
            recorder = null;
        }
        if(player != null){
            player.release();
            player = null;
        }
    }
}
