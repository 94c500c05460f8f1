/*
 * Runs one after-class speaking exercise: it shows a question image and text, downloads and
 * auto-plays the question audio, records the child's spoken answer for up to 30 seconds, and lets
 * the child replay or re-record it. Tapping next uploads the recording, posts points and a study
 * log, and then opens AfterClassDialogActivity. The tap handler, the countdown and the download
 * callbacks are tied together by the shared fields recordState, playState, recordPath and
 * audioUrl. initViews must run first, because it reads the launch bundle, sets up the views and
 * starts the question audio download.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.config.Constants;
import app.util.image.ImageLoader;
import app.util.AudioPlayer;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import com.blankj.utilcode.util.PermissionUtils;
import app.util.PlayerListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetCodeBean;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.bean.UploadImageBean;
import com.ximalaya.preschoolmathematics.android.bean.YearDetailBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.SuperMediaManager;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;
import com.ximalaya.preschoolmathematics.android.widget.CircleWaveView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * This class introduce:  课后练习
 */
public class AfterClassPracticeActivity extends BaseNewActivity implements CustomAdapt {

    /**
     * initData dereferences mRvCircle, mIvContent, mGivPlayLaba and mIvLaba, so these views must
     * already be bound when initViews runs.
     */
    public ImageView ivAnswer;
    public ImageView mIvContent;
    public View mIvCircle;
    public CircleWaveView mRvCircle;
    public ImageView mIvLaba;
    public TextView mTvContent;
    public ImageView mGivPlayLaba;
    public ImageView mIvNext;
    public ImageView stvAgain;
    public SuperTextView stvPlay;
    /**
     * This is the playback panel. It is swapped with mIvCircle and mRvCircle whenever a recording
     * exists: after recording stops, or when a saved answer is loaded.
     */
    public RelativeLayout mRlVideo;
    public ImageView iv_laba1;
    /**
     * Loading indicator shown in place of mIvNext while the upload and the study log are in
     * flight; each failure path swaps the two back.
     */
    public GifImageView mGifImageView;


    /**
     * This field and yearPracticeBean are the two possible sources of the question; either may be
     * null, and initData uses each one that is present.
     */
    public LessonProcessBean.PracticeListBean practiceBean;

    public YearDetailBean.PracticeListBean yearPracticeBean;

    /**
     * Holds the local path of the downloaded question audio, not a remote address; it is set in
     * the downloadAndPlay finish callback and replayed by iv_laba1.
     */
    public String audioUrl;
    /**
     * A single player is shared by the question audio and the recording playback; every path that
     * starts sound releases or replaces it first, so only one plays at a time.
     */
    public AudioPlayer audioPlayer;
    public SuperMediaManager mediaManager;//录音管理器
    /**
     * Set to 1 in startRecordCountdown and back to 0 when recording stops by tap or by the timer;
     * a tap on the record button stops recording when this is 1 and asks for permission to start
     * otherwise.
     */
    public int recordState = 0;//录音状态 正在录 或者结束
    /**
     * Set to 1 while the child's recording is playing and 0 otherwise, so stv_play alternates
     * between start and stop.
     */
    public int playState = 0;
    public CountDownTimer countDownTimer;
    /**
     * Path of the child's answer, set either by initRecorder or by downloadRecord; a non-empty
     * value enables replay and makes next upload the file.
     */
    public String recordPath;
    /**
     * Stamped in initViews; uploadVoice reports the whole seconds since then. For example, 95,400
     * ms elapsed is sent as "95".
     */
    public long startTime = 0; // 开始时间

    @Override
    public void initStatusBar() {
        // statusBar comes from the base activity; hideBar only configures it, and init applies it,
        // so this screen runs full-screen without status or navigation bars.
        super.initStatusBar();
        //隐藏状态栏及导航栏
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it goes through showLogoutDialog.
        showLogoutDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (mediaManager != null) {
            mediaManager.release();
        }

    }

    /**
     * Leaving the foreground releases both the player and the recorder. The question-audio
     * indicator is hidden because its playback ends with the release.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (mediaManager != null) {
            mediaManager.release();
        }
        mIvLaba.setVisibility(View.GONE);

    }

    /**
     * Handles every tap by view id; each case that makes sound first stops or replaces the current
     * player.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //录音
            case R.id.iv_circle:
                // Taps that ClickUtils flags within a 1000 ms window are dropped, so a double tap
                // cannot start a recording and stop it at once.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                mIvLaba.setVisibility(View.GONE);
                if (audioPlayer != null) {
                    audioPlayer.release();
                }
                // A tap while recording stops early, before the 30 s timer ends, and swaps the
                // record controls for the playback panel.
                if (recordState == 1) {
                    if (mediaManager != null) {
                        mediaManager.stopRecording();
                        recordState = 0;
                        //停止录音
                        mediaManager.stopRecording();

                        mRvCircle.stop();
                        mRvCircle.setVisibility(View.GONE);
                        mIvCircle.setVisibility(View.GONE);
                        mRlVideo.setVisibility(View.VISIBLE);
                        LogUtils.e(new Object[]{"sure==" + recordPath});

                        // Re-enables the question-audio buttons that startRecordCountdown disabled
                        // when recording began.
                        iv_laba1.setClickable(true);
                        mIvLaba.setClickable(true);

                    }
                } else {
                    // Recording itself starts only after RECORD_AUDIO is granted, inside
                    // requestRecordPermission.
                    requestRecordPermission();
                }
                break;
            case R.id.iv_icon:
                showLogoutDialog();
                break;
            // Does nothing until recordPath is set; after that, each tap toggles playback of the
            // recording.
            case R.id.stv_play:
                mIvLaba.setVisibility(View.GONE);
                if (ObjectUtils.isNotEmpty(recordPath)) {
                    if (audioPlayer != null) {
                        audioPlayer.release();
                    }
                    // On a second tap the player has already been released just above, so only the
                    // UI and playState are reset.
                    if (playState == 1) {
                        mGivPlayLaba.setVisibility(View.GONE);
                        stvPlay.setShowState(true);
                        stvPlay.setText("播放录音");
                        playState = 0;
                    } else {
                        // A fresh player is made for every start; setDuration writes the reported
                        // duration followed by two quote marks, and onComplete restores the idle
                        // state.
                        audioPlayer = new AudioPlayer();
                        audioPlayer.loadUrl(recordPath);
                        mGivPlayLaba.setVisibility(View.VISIBLE);
                        stvPlay.setShowState(false);
                        playState = 1;
                        audioPlayer.setListener(new PlayerListener() {


                            @Override
                            public void onPrepared() {

                            }

                            @Override
                            public void setDuration(int duration) {
                                stvPlay.setText(duration + "''");
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onStateChanged(int state) {

                            }

                            @Override
                            public void onComplete() {
                                mGivPlayLaba.setVisibility(View.GONE);
                                stvPlay.setShowState(true);
                                stvPlay.setText("播放录音");
                                playState = 0;
                            }
                        });
                    }
                }
                break;
            //重新录制
            case R.id.stv_again:
                // Returns to the record controls. recordPath is left as it is until initRecorder
                // replaces it with the next recording.
                stvPlay.setText("播放录音");
                mIvLaba.setVisibility(View.GONE);
                mRvCircle.setVisibility(View.VISIBLE);
                mIvCircle.setVisibility(View.VISIBLE);
                mRlVideo.setVisibility(View.GONE);
                mGivPlayLaba.setVisibility(View.GONE);
                stvPlay.setShowState(true);
                if (audioPlayer != null) {
                    audioPlayer.release();
                }
                break;
            //下一题
            case R.id.iv_next:
                // Disables every control and shows the loading indicator. It then uploads the
                // recording if one exists; with no recording it goes straight to
                // AfterClassDialogActivity with the lesson id, weekend flag and position.
                stvPlay.setText("播放录音");
                iv_laba1.setClickable(false);
                mIvLaba.setClickable(false);
                mRvCircle.setClickable(false);
                stvAgain.setClickable(false);
                stvPlay.setClickable(false);
                ivAnswer.setClickable(false);
                mIvLaba.setVisibility(View.GONE);
                if (audioPlayer != null) {
                    audioPlayer.release();
                }
                mGifImageView.setVisibility(View.VISIBLE);
                mIvNext.setVisibility(View.GONE);
                File file = null;
                // A File is built only from a non-empty recordPath, and its existence on disk is
                // not checked here.
                if (!TextUtils.isEmpty(recordPath)) {
                    file = new File(recordPath);
                }
                if (file != null) {
                    stvAgain.setClickable(false);
                    stvPlay.setClickable(false);
                    uploadVoice(file);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("LessonId", lessonId);
                    bundle.putInt("isWeekend", isWeekend);
                    bundle.putInt("position", position);
                    openActivity(AfterClassDialogActivity.class, bundle);
                }

                break;
            //收听答案
            case R.id.iv_answer:
                // Only the playback UI and playState are reset before the answer dialog opens;
                // audioPlayer is not released in this case.
                mGivPlayLaba.setVisibility(View.GONE);
                stvPlay.setShowState(true);
                stvPlay.setText("播放录音");
                playState = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("LessonId", lessonId);
                openActivity(AfterClassAnswerDialogActivity.class, bundle);
                break;
            //语音
            case R.id.iv_laba1:
                // Works only after downloadAndPlay has stored a local path in audioUrl;
                // resetAudioPlayer supplies a new player before loading it.
                if (ObjectUtils.isNotEmpty(audioUrl)) {
                    resetAudioPlayer();
                    mIvLaba.setVisibility(View.VISIBLE);
                    audioPlayer.loadUrl(audioUrl);
                    stvPlay.setText("播放录音");

                    audioPlayer.setListener(new PlayerListener() {
                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void setDuration(int duration) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onStateChanged(int state) {

                        }

                        @Override
                        public void onComplete() {
                            mIvLaba.setVisibility(View.GONE);
                        }
                    });

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initViews() {
        // initData runs before startTime is stamped, so the seconds reported in the study log are
        // counted from after setup.
        initData();
        startTime = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        // Both layouts must contain every view id that onViewClicked and the fields use.
        if (ClickUtils.isPad(this)) {
            return R.layout.activity_after_class_practice_pad;
        } else {
            return R.layout.activity_after_class_practice;
        }
    }


    /**
     * Read from the launch bundle. lessonId, isWeekend and position are passed on to the dialog
     * activities, and practiceId goes into the points and study-log requests.
     */
    public int isWeekend;
    public int lessonId;
    public int position;
    public int practiceId;

    @Override
    public float getSizeInDp() {
        // The CustomAdapt screen-adaptation contract scales this screen against a 765 dp design
        // size. isBaseOnWidth makes that size the width.
        return 765f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Delivered on the main thread with priority 99; any string event other than
     * Constants.FINISH_ACTION is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String action) {
        if (Constants.FINISH_ACTION.equals(action)) {
            finish();
        }
    }

    /**
     * Posts JSON such as {"integral":"10","practiceId":"42"} tagged with this activity; the result
     * is ignored, and errors get only the base callback's handling.
     */
    public final void addIntegralWithPractice() {
        Map<String, Object> params = new HashMap<>();
        params.put("integral", "10");
        params.put("practiceId", practiceId + "");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest request = OkGo.post("https://m.kidsmath.example/math-thinking/api/annual/userRecord/addIntegral")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json");
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<GetCodeBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<GetCodeBean>> response) {
            }


            @Override
            public void onError(Response<LzyResponse<GetCodeBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends the same points request without practiceId; the response body is read and discarded.
     */
    public final void addIntegral() {
        Map<String, Object> params = new HashMap<>();
        params.put("integral", "10");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest request = OkGo.post("https://m.kidsmath.example/math-thinking/api/annual/userRecord/addIntegral")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json");
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<GetCodeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GetCodeBean>> response) {

                response.body();
            }


            @Override
            public void onError(Response<LzyResponse<GetCodeBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Guarantees a new, idle player. The UI is reset only when an old player existed, and the
     * caller must load a source and set a listener itself.
     */
    public void resetAudioPlayer() {
        if (audioPlayer != null) {
            audioPlayer.release();
            mIvLaba.setVisibility(View.GONE);
            mGivPlayLaba.setVisibility(View.GONE);
            stvPlay.setShowState(true);
        }
        audioPlayer = new AudioPlayer();
    }

    public final void initData() {
        // Without the bundle under Constants.BUNDLE_KEY no view is set up, but EventBus
        // registration below still happens.
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        if (bundleExtra != null) {
            practiceBean = (LessonProcessBean.PracticeListBean) bundleExtra.getSerializable(Constants.PRACTICE_KEY);
            yearPracticeBean = (YearDetailBean.PracticeListBean) bundleExtra.getSerializable("YearDetailBean");
            isWeekend = bundleExtra.getInt("isWeekend");
            lessonId = bundleExtra.getInt("LessonId");
            position = bundleExtra.getInt("position");
            practiceId = bundleExtra.getInt("practiceId");
            // Sets up the wave animation drawn around the record button while recording.
            mRvCircle.setDuration(15000L);

            mRvCircle.setStyle(Paint.Style.FILL);
            mRvCircle.setColor(Color.parseColor("#FF9036"));
            mRvCircle.setInterpolator(new LinearOutSlowInInterpolator());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvContent.getLayoutParams();
            // Keeps the image at 32:25 from the layout's height; for example, a height of 250
            // gives a width of 320.
            layoutParams.width = layoutParams.height * 32 / 25;
            mIvContent.setLayoutParams(layoutParams);
            if (practiceBean != null) {
                ImageLoader.load(practiceBean.getImg(), mIvContent);
                mTvContent.setText("              " + practiceBean.getContent());
                downloadAndPlay(practiceBean.getUrl());
            }
            // When both beans are present, this one's image and text replace the first one's, and
            // two audio downloads start.
            if (yearPracticeBean != null) {
                ImageLoader.load(yearPracticeBean.getImg(), mIvContent);
                mTvContent.setText("              " + yearPracticeBean.getContent());
                downloadAndPlay(yearPracticeBean.getUrl());
            }
            // When an answer is already saved, the record controls are replaced by the playback panel,
            // and the earlier recording is downloaded into recordPath.
            if (EmptyUtils.isNotEmpty(BaseApplication.practiceAnswer)) {
                // Hides the record controls and shows the playback panel when a saved answer
                // exists.
                mRvCircle.setVisibility(View.GONE);
                mIvCircle.setVisibility(View.GONE);
                mRlVideo.setVisibility(View.VISIBLE);
                downloadRecord(BaseApplication.practiceAnswer);
            }
            ((AnimationDrawable) mGivPlayLaba.getBackground()).start();
            ((AnimationDrawable) mIvLaba.getBackground()).start();
        }
        // EventBus throws if the same subscriber registers twice, hence the check; it sits outside
        // the bundle branch so refreshOrder always works.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * requestEach emits one Permission for RECORD_AUDIO. A grant starts recording, a denial with
     * "don't ask again" shows a dialog that opens the app settings, and a plain denial does
     * nothing.
     */
    public final void requestRecordPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach("android.permission.RECORD_AUDIO")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startRecordCountdown();
                        } else {
                            //用户选择了不再询问
                            if (!permission.shouldShowRequestPermissionRationale &&
                                    "android.permission.RECORD_AUDIO".equals(permission.name)) {
                                PermissionDialog dialog = new PermissionDialog(getActivity(), R.mipmap.ic_dialogmaikefeng);
                                dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {

                                    @Override
                                    public void onPermission() {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the .wx/audio folders under external storage, then starts a new recording in
     * Constants.AUDIO_DIR named by the current time, for example 1700000000000.m4a.
     */
    public final void initRecorder() {
        File wxFiles = new File(Environment.getExternalStorageDirectory() + File.separator + ".wx");
        if (!wxFiles.exists()) {
            wxFiles.mkdirs();
        }
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + ".wx" + File.separator + "audio");
        if (!file.exists()) {
            file.mkdirs();
        }
        mediaManager = new SuperMediaManager(this);
        recordPath = Constants.AUDIO_DIR + System.currentTimeMillis() + ".m4a";
        mediaManager.startRecording(recordPath);
    }

    /**
     * 录音倒计时
     */
    public final void startRecordCountdown() {

        initRecorder();
        // SuperMediaManager swallows a failed prepare or start (e.g. the microphone is busy) and
        // leaves isRecording false; the user is told and the screen stays ready to record.
        if (!mediaManager.isRecording) {
            ToastUtils.showShort("录音失败，请重试");
            return;
        }
        // Cancels any earlier timer so that only one 30 s limit is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The question-audio buttons stay disabled while recording; each stop path turns them back
        // on.
        iv_laba1.setClickable(false);
        mIvLaba.setClickable(false);
        //倒计时
        countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The null check on mRvCircle keeps onFinish from touching views that are not
                // bound.
                if (mRvCircle != null) {
                    recordState = 0;
                    iv_laba1.setClickable(true);
                    mIvLaba.setClickable(true);
                    //停止录音
                    mediaManager.stopRecording();

                    mRvCircle.setVisibility(View.GONE);
                    mIvCircle.setVisibility(View.GONE);
                    mRlVideo.setVisibility(View.VISIBLE);
                    LogUtils.e(new Object[]{"sure==" + recordPath});

                    mRvCircle.stop();
                }
            }
        };
        // recordState becomes 1 only after the timer and the wave start, so the next tap on the
        // record button stops this recording.
        countDownTimer.start();
        mRvCircle.start();
        recordState = 1;

    }

    /**
     * Downloads a saved answer into Constants.AUDIO_DIR under the current time plus the URL's
     * extension; for example, a URL ending in b.mp3 becomes 1700000000000.mp3. If the URL has no
     * dot, lastIndexOf returns -1 and the whole URL is taken as the extension.
     */
    public void downloadRecord(String url) {
        if (ObjectUtils.isEmpty(url)) return;
        String substring = url.substring(url.lastIndexOf(".") + 1);
        long currentTimeMillis = System.currentTimeMillis();
        //设置文件保存的文件夹
        OkDownload.getInstance().setFolder(Constants.AUDIO_DIR);
        //请求数据
        GetRequest request = OkGo.get(url);
        // The same millisecond value is used as both the task id and the file name, which keeps
        // the two in step.
        DownloadTask task = OkDownload.request(currentTimeMillis + "", request);
        task.register(new DownloadListener(url) {


            @Override
            public void onError(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // Until this runs, recordPath stays empty and stv_play does nothing.
                recordPath = file.getPath();
            }
        });
        task.save();
        //指定文件名称
        task.fileName(currentTimeMillis + "" + "." + substring);
        task.start();
    }

    /**
     * Same download scheme as downloadRecord, but the file is always named with .mp3, and it plays
     * as soon as it finishes.
     */
    public void downloadAndPlay(String url) {
        if (ObjectUtils.isEmpty(url)) return;
        long currentTimeMillis = System.currentTimeMillis();
        //设置文件保存的文件夹
        OkDownload.getInstance().setFolder(Constants.AUDIO_DIR);
        //请求数据
        GetRequest request = OkGo.get(url);
        DownloadTask task = OkDownload.request(currentTimeMillis + "", request);
        task.register(new DownloadListener(url) {

            @Override
            public void onError(Progress progress) {
                LogUtils.e(new Object[]{"=====onError===" + progress});
            }

            @Override
            public void onProgress(Progress progress) {
                LogUtils.e(new Object[]{"===onProgress==" + progress});
            }

            @Override
            public void onStart(Progress progress) {
                LogUtils.e(new Object[]{"===onStart==" + progress});
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // Storing the path lets iv_laba1 replay it later without downloading again.
                audioUrl = file.getPath();
                LogUtils.e(new Object[]{"=====onFinish==" + audioUrl});
                if (ObjectUtils.isNotEmpty(audioUrl)) {
                    // Replaces any current player, so a recording being played is cut off when the
                    // question audio arrives.
                    resetAudioPlayer();
                    audioPlayer.loadUrl(audioUrl);
                    mIvLaba.setVisibility(View.VISIBLE);
                    audioPlayer.setListener(new PlayerListener() {


                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void setDuration(int duration) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onStateChanged(int state) {

                        }

                        @Override
                        public void onComplete() {
                            mIvLaba.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
        task.save();
        //指定文件名称
        task.fileName(currentTimeMillis + "" + ".mp3");
        task.start();
    }

    /**
     * Sends the recording as a multipart "file" field. stvAgain and stvPlay are re-enabled only in
     * onSuccess; after onError they stay disabled, and only mIvNext returns.
     */
    public final void uploadVoice(File file) {

        PostRequest request = OkGo.post("https://m.kidsmath.example/math-thinking/api/fiveMinutes/uploadVoice");
        request.tag(this);
        request.params("file", file);
        request.execute(new JsonCallback<LzyResponse<UploadImageBean.DataBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UploadImageBean.DataBean>> response) {
                // A response without data counts as a failure, and the next button is restored so
                // the child can try again.
                if (response.body() != null && response.body().data != null) {
                    // Points are requested only when no answer is saved, which means when the answer was
                    // recorded in this session rather than loaded from the server.
                    if (EmptyUtils.isEmpty(BaseApplication.practiceAnswer)) {
                        addIntegralWithPractice();
                        addIntegral();
                    }
                    Map<String, Object> params = new HashMap<>();
                    // The content field carries the value from getImg of the upload result,
                    // together with practiceId and the elapsed seconds.
                    params.put("content", response.body().data.getImg());
                    params.put("practiceId", practiceId + "");
                    params.put("times", (System.currentTimeMillis() - startTime) / 1000 + "");
                    JSONObject jsonObject = new JSONObject(params);
                    addStudyLog(jsonObject);
                } else {
                    mGifImageView.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.VISIBLE);
                }
                stvAgain.setClickable(true);
                stvPlay.setClickable(true);
            }

            @Override
            public void onError(Response<LzyResponse<UploadImageBean.DataBean>> response) {
                super.onError(response);
                ToastUtils.showShort("提交失败,请重试");
                mGifImageView.setVisibility(View.GONE);
                mIvNext.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Posts the study-log JSON with the token, device, channel, device number and version headers.
     * Any success response opens AfterClassDialogActivity without looking at the body, and an
     * error restores the next button.
     */
    public final void addStudyLog(JSONObject jsonObject) {
        PostRequest request = OkGo.post("https://m.kidsmath.example/math-thinking/api/annual/studyLog/add");
        request.tag(this);
        request.upJson(jsonObject);
        request.headers("Authorization", BaseApplication.getToken());
        request.headers("device", "Android");
        request.headers("channel", BaseApplication.getChannel());
        request.headers("deviceNumber", BaseApplication.getDeviceId());
        request.headers("version", Constants.VERSION_CODE + "");
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Bundle bundle = new Bundle();
                bundle.putInt("LessonId", lessonId);
                bundle.putInt("isWeekend", isWeekend);
                bundle.putInt("position", position);
                openActivity(AfterClassDialogActivity.class, bundle);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mGifImageView.setVisibility(View.GONE);
                mIvNext.setVisibility(View.VISIBLE);
            }
        });
    }
}
