/*
 * Runs a short-lesson check-in screen: it downloads and plays the lesson audio with an animated
 * horn, shows the lesson image, and lets the learner submit an answer as typed text or as a
 * recording of up to 30 seconds. initView reads the MinutesHomeBean from the intent bundle and
 * sets either submit mode (signFlag "0") or view-my-card mode. The recording feeds voicePath;
 * submitCard then routes to submitComment or to submitVoice and uploadVoice, and both end in
 * presenter.submitSign. Guest users first go through WxLoginDialog, and EventBus messages handled
 * in refreshOrder carry the phone-binding step. The loginPending flag stops onResume from
 * restarting audio meanwhile.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.audio.recorder.AudioRecorder;
import app.config.Constants;
import app.sign.api.DetailView;
import app.sign.presenter.DetailPresenter;
import app.util.AudioPlayer;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.GlobalPlayer;
import app.util.MessageHelper;
import app.util.PlayerListener;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.bean.UploadImageBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.view.activity.abandoned.WxLoginDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.LoginDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import risk.verify.ScreenUtils;

/**
 * 五分钟课程打卡页面
 */
public class MinutesHomeActivity extends BaseMvpActivity<DetailPresenter> implements DetailView, PlayerListener {

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.iv_img)
    public RoundedImageView mIvImg;

    @BindView(R.id.tv_number)
    public TextView tvNumber;

    @BindView(R.id.iv_hear)
    public ImageView mIvHear;

    @BindView(R.id.iv_horn)
    public ImageView mIvHorn;

    @BindView(R.id.iv_write)
    public ImageView mIvWrite;

    @BindView(R.id.tv_submit)
    public SuperTextView mTvSubmit;

    @BindView(R.id.stv_img)
    public SuperTextView stvImg;

    @BindView(R.id.tv_again)
    public SuperTextView mTvAgain;

    @BindView(R.id.stv_sound)
    public SuperTextView stvSound;

    @BindView(R.id.stv_detail)
    public SuperTextView stvDetail;

    @BindView(R.id.stv_sound_finish)
    public SuperTextView stvSoundOver;

    @BindView(R.id.stv_sound_play)
    public SuperTextView stvSoundPlay;

    @BindView(R.id.et_content)
    public EditText mEtContent;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Bundle taken from Constants.EXTRA_BUNDLE in initView; null when the screen is started
     * without it.
     */
    public Bundle intentExtras;
    /**
     * Lesson data read from the bundle; loadIndexImage, loadAudio and CalendarActivity launches
     * all read from it.
     */
    public MinutesHomeBean minutesHomeBean;

    /**
     * Local path of the latest finished recording, set in onRecordFinished and cleared to ""
     * whenever the user switches mode or re-records, so submitVoice sees an empty path until a new
     * recording completes.
     */
    public String voicePath;
    /**
     * "0" means the card can still be submitted; any other value puts the page in view-my-card
     * mode, and showSignFailed sets it to "1".
     */
    public String signFlag = "";
    /**
     * Last path segment of the lesson URL, taken only when the URL splits into exactly five parts
     * on "/"; otherwise it stays "". It is passed on to CalendarActivity.
     */
    public String videoUrl = "";
    /**
     * Single player shared by the lesson audio and recording playback, so loading a recording
     * replaces the lesson track.
     */
    public AudioPlayer audioPlayer;
    public AudioRecorder voiceRecorder;
    /**
     * Frame animation taken from mIvHorn's drawable in initView; stays null when no bundle was
     * given, which is why every use is null-checked.
     */
    public AnimationDrawable hornAnimation;
    /**
     * 30-second recording limit timer created anew on each granted recording; null until the first
     * recording starts.
     */
    public CountDownTimer countDownTimer;
    /**
     * Path of the downloaded lesson file, recorded when the download finishes and deleted in
     * onDestroy.
     */
    public String audioFilePath;
    /**
     * Login data from WxLoginDialog's bind-phone path, read by refreshOrder when it opens
     * LoginDialog.
     */
    public SerializableMap loginInfo;
    /**
     * True while a guest login flow is open; submitCard resets it to false at its end.
     */
    public boolean loginPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_minutes_home;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarColor("#9176AE");
        statusBar.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when submitCard and showSignFailed open CalendarActivity,
        // so lesson playback resumes on return whatever the result code.
        if (requestCode == 123) {
            audioPlayer.play();
            if (hornAnimation != null) {
                hornAnimation.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the global player, stops the horn, then removes the downloaded lesson file so
        // each visit's timestamped download does not pile up.
        GlobalPlayer.releasePlayer();
        if (hornAnimation != null) {
            if (hornAnimation.isRunning()) {
                hornAnimation.stop();
            }
            hornAnimation = null;
        }
        FileUtils.delete(audioFilePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        GlobalPlayer.pausePlayer();
        // Pauses the static player from app.audio.player, a separate class from the audioPlayer
        // field's type, besides the GlobalPlayer and the lesson player.
        app.audio.player.AudioPlayer.pause();
        if (hornAnimation != null && hornAnimation.isRunning()) {
            hornAnimation.stop();
        }
        audioPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index image is reloaded on every resume, not only once in initView.
        loadIndexImage();
        // While a login dialog is pending, coming back to the screen does not restart lesson
        // audio.
        if (!loginPending) {
            audioPlayer.play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tv_submit, R.id.tv_again, R.id.stv_sound, R.id.stv_detail, R.id.iv_hear, R.id.iv_horn, R.id.iv_write, R.id.stv_sound_finish, R.id.stv_sound_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // A stored "tourist" flag sends guests to login first; on success the login
                // callbacks call submitCard themselves.
                if (SPUtils.getInstance().getBoolean("tourist", false)) {
                    showWxLogin();
                    return;
                }
                submitCard();
                // Nearly every button cancels the recording countdown; cancelling only stops the
                // timer, while the recorder itself is stopped by stv_sound_finish or the timer's
                // onFinish.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.tv_again:
                // Discards the previous recording and shows the record button again so a fresh
                // answer can be recorded.
                voicePath = "";
                MessageHelper.showMessage(getActivity(), "MinutesHomeActivity_tv_again");
                stvDetail.setClickable(true);
                stvSoundOver.setVisibility(View.GONE);
                stvSound.setVisibility(View.VISIBLE);
                stvSoundPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.stv_sound:
                MessageHelper.showMessage(getActivity(), "MinutesHomeActivity_stv_sound");
                startRecording();
                break;
            case R.id.stv_detail:
                MessageHelper.showMessage(getActivity(), "MinutesHomeActivity_detail");
                //显示打卡指南
                presenter.loadDetailUrl();
                break;
            case R.id.iv_hear:
                MessageHelper.showMessage(getActivity(),"MinutesHomeActivity_iv_hear");
                // Switches to voice-answer mode; clearing voicePath forces a new recording before
                // submitVoice will upload.
                mIvWrite.setSelected(false);
                mIvHear.setSelected(true);
                mTvAgain.setVisibility(View.VISIBLE);
                stvSound.setVisibility(View.VISIBLE);
                voicePath = "";
                mEtContent.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.iv_horn:
                MessageHelper.showMessage(getActivity(), "MinutesHomeActivity_iv_horn");
                if (hornAnimation != null) {
                    // Toggles lesson playback: the horn's selected state tracks whether audio is
                    // playing, and the animation is started or stopped with it.
                    if (mIvHorn.isSelected()) {
                        MessageHelper.showMessage(getActivity(), "five1");
                        mIvHorn.setSelected(false);
                        //停止
                        audioPlayer.pause();
                        if (hornAnimation != null) {
                            hornAnimation.stop();
                        }
                    } else {
                        MessageHelper.showMessage(getActivity(), "five2");
                        mIvHorn.setSelected(true);
                        audioPlayer.play();
                        if (hornAnimation != null) {
                            hornAnimation.start();
                        }
                    }
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.iv_write:
                MessageHelper.showMessage(getActivity(),"MinutesHomeActivity_iv_write");
                // Switches to text-answer mode, hiding every recording control and dropping any
                // recorded path.
                mIvWrite.setSelected(true);
                mIvHear.setSelected(false);
                stvDetail.setClickable(true);
                mTvAgain.setVisibility(View.GONE);

                mEtContent.setVisibility(View.VISIBLE);
                stvSound.setVisibility(View.GONE);
                voicePath = "";
                stvSoundPlay.setVisibility(View.GONE);
                stvSoundOver.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.stv_sound_finish:
                // Stopping the recorder makes it call onRecordFinished, which stores the file path
                // in voicePath.
                voiceRecorder.stop(this);
                stvSoundOver.setVisibility(View.GONE);
                stvSound.setVisibility(View.GONE);
                stvSoundPlay.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case R.id.stv_sound_play:
                // Plays the user's recording through the same player, which replaces the lesson
                // audio loaded there.
                audioPlayer.loadUrl(voicePath);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Screen size is stored on BaseApplication because loadIndexImage sizes the lesson image
        // from screenWidth.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        BaseApplication.screenWidth = displayMetrics.widthPixels;
        BaseApplication.screenHeight = displayMetrics.heightPixels;

        intentExtras = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        if (intentExtras != null) {
            minutesHomeBean = (MinutesHomeBean) intentExtras.getSerializable("mMinutesHomeBean");

            mIvHorn.setSelected(true);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            ImageLoader.loadWithPlaceholder(minutesHomeBean.getHeadImg(), iv_head, R.mipmap.ic_minutes_bg1);
            String str = minutesHomeBean.getSignCount() + "名学员正在坚持打卡";
            // The span range runs from 0 to the digit count of signCount, so for 128 it is 0..3
            // and only the number gets the colour and size.
            ClickUtils.setSpanText(str, tvNumber, "#9e7ac1", 0, (minutesHomeBean.getSignCount() + "").length(), 45);
            signFlag = minutesHomeBean.getSignFlag();

            // Only a URL with exactly five "/"-separated parts is used, e.g. "p/q/r/s/t" yields
            // "t"; any other shape leaves videoUrl empty.
            if (minutesHomeBean.getFiveMinutes().getLessonUrl() != null && minutesHomeBean.getFiveMinutes().getLessonUrl().length() > 0 && minutesHomeBean.getFiveMinutes().getLessonUrl().split("/").length == 5) {

                videoUrl = minutesHomeBean.getFiveMinutes().getLessonUrl().split("/")[4];
            }
            // Submit mode shows the text box with write selected and hides the record button; the
            // else branch hides all input controls for view-my-card mode.
            if (signFlag.equals("0")) {
                mTvSubmit.setText("提交打卡");
                mTvAgain.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.VISIBLE);
                mIvWrite.setSelected(true);
                mTvAgain.setVisibility(View.GONE);

                stvSound.setVisibility(View.GONE);

            } else {
                mTvSubmit.setText("我的打卡");
                mEtContent.setVisibility(View.INVISIBLE);
                mTvAgain.setVisibility(View.GONE);
                mIvHear.setVisibility(View.GONE);
                mIvWrite.setVisibility(View.GONE);
                stvSound.setVisibility(View.GONE);
            }
            stvDetail.setClickable(true);
            // The horn image's drawable must be an AnimationDrawable for this cast to hold.
            hornAnimation = ((AnimationDrawable) mIvHorn.getDrawable());
        }
        KeyboardUtils.showSoftInput(mEtContent);

        // The player is created after the mode setup, and before loadAudio, whose download
        // callback loads the file into it.
        audioPlayer = new AudioPlayer();
        audioPlayer.setListener(this);

        // This local shadows the videoUrl field and holds the lesson's audio URL, not the video
        // segment.
        String videoUrl = minutesHomeBean.getFiveMinutes().getAudioUrl();
        loadAudio(videoUrl);

        // The recorder is a configured singleton; the callback below is the only place voicePath
        // gets a recording.
        AudioRecorder.init(Constants.RECORDER_CONFIG);
        voiceRecorder = AudioRecorder.getInstance();
        voiceRecorder.setRecordCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onRecordFinished(String filePath) {
                // Stops the countdown when recording ends early, then swaps to the play button so
                // the answer can be checked before submitting.
                countDownTimer.cancel();
                stvSoundPlay.setVisibility(View.VISIBLE);
                stvSoundOver.setVisibility(View.GONE);
                stvSound.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                voicePath = filePath;
            }

            @Override
            public void onProgress(double maxAmplitude, long elapsedTime) {
            }
        });
    }

    /**
     * 接收回调
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String msg) {
        // Marks the page as already checked in without going through showSignFailed.
        if (Constants.EVENT_REFRESH_MY_CARD.equals(msg)) {
            // The null checks cover a message that arrives when the bound views are not available.
            if (mTvSubmit != null && mEtContent != null) {
                mTvSubmit.setText("我的打卡");
                mEtContent.setVisibility(View.INVISIBLE);
            }
        } else if (Constants.EVENT_BIND_PHONE.equals(msg)) {
            // loginInfo must already hold the map set in showWxLogin's onNeedBindPhone; binding
            // the phone then submits the card.
            LoginDialog dialog = new LoginDialog(this, loginInfo.getMap());
            dialog.setOnLoginListener(new LoginDialog.OnLoginListener() {
                @Override
                public void onLogin() {
                    submitCard();
                }
            });
            dialog.show();
        }
    }

    /**
     * 加载index图片
     */
    public final void loadIndexImage() {
        // Loaded through the application context, with the result scaled to the screen width
        // before display.
        Glide.with(ContextUtils.getAppContext())
                .load(minutesHomeBean.getFiveMinutes().getIndexUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Assumes Glide hands back a BitmapDrawable for this image.
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        if (bitmap != null && mIvImg != null) {
                            // Width is the screen minus 30dp and height keeps the bitmap's ratio;
                            // with screenWidth 1080 and 90px of margin the width is 990, a 600x400
                            // bitmap gives 990*400/600 = 660, and the backing stvImg gets 660+180
                            // = 840.
                            int margin = ScreenUtils.dp2px(MinutesHomeActivity.this, 30f);
                            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) mIvImg.getLayoutParams();
                            imgParams.width = BaseApplication.screenWidth - margin;
                            // Multiplying before dividing keeps the integer result exact enough;
                            // dividing first would truncate the ratio to 0 or 1.
                            imgParams.height = imgParams.width * bitmap.getHeight() / bitmap.getWidth();
                            mIvImg.setLayoutParams(imgParams);
                            mIvImg.setImageBitmap(bitmap);

                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stvImg.getLayoutParams();
                            params.width = BaseApplication.screenWidth;
                            params.height = imgParams.height + margin * 2;
                            stvImg.setLayoutParams(params);
                        }
                    }
                });
    }


    /**
     * 开始录音
     */
    public final void startRecording() {
        // requestEach emits one Permission result per requested permission, here only
        // RECORD_AUDIO.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // granted is true when the permission was granted. When it is denied and
                        // no rationale is to be shown, a settings dialog is shown instead of
                        // another system prompt.
                        if (permission.granted) {
                            // Lesson audio is paused so it is not picked up by the microphone.
                            audioPlayer.pause();
                            if (hornAnimation != null) {
                                hornAnimation.stop();
                            }
                            stvSoundOver.setVisibility(View.VISIBLE);
                            stvSound.setVisibility(View.GONE);
                            stvSoundPlay.setVisibility(View.GONE);
                            tvTime.setVisibility(View.VISIBLE);
                            voiceRecorder.start(MinutesHomeActivity.this);
                            // Caps a recording at 30 seconds, ticking each second to show the
                            // remaining seconds, e.g. "29s".
                            countDownTimer = new CountDownTimer(30000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (tvTime != null) {
                                        tvTime.setText(millisUntilFinished / 1000 + "s");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    if (tvTime != null) {
                                        tvTime.setVisibility(View.GONE);
                                        // At the limit the recorder is stopped, which runs
                                        // onRecordFinished just as pressing the finish button
                                        // would.
                                        voiceRecorder.stop(MinutesHomeActivity.this);
                                    }

                                }
                            };
                            countDownTimer.start();
                        } else if (!permission.shouldShowRequestPermissionRationale && Manifest.permission.RECORD_AUDIO.equals(permission.name)) {
                            // A denial that may still be explained leaves this method doing
                            // nothing, so the user can tap record again to see the prompt.
                            final PermissionDialog dialog = new PermissionDialog(getActivity(), R.mipmap.ic_dialogmaikefeng);
                            dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                @Override
                                public void onPermission() {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * 显示微信登录弹窗
     */
    public final void showWxLogin() {
        // Set before the dialog opens so that pausing and resuming around the login does not
        // restart lesson audio.
        loginPending = true;//挂起
        final WxLoginDialog dialog = new WxLoginDialog(this);
        dialog.setListener(new WxLoginDialog.WxLoginListener() {
            @Override
            public void onLoginSuccess() {
                // On success the dialog is dismissed and the card is submitted straight away,
                // which also clears loginPending.
                dialog.dismiss();
                submitCard();
            }

            @Override
            public void onNeedBindPhone(SerializableMap map) {
                loginInfo = map;
                // The phone-binding path goes through the event bus; refreshOrder picks up
                // EVENT_BIND_PHONE and opens LoginDialog with the stored loginInfo, so
                // loginInfo must be set before posting.
                EventBus.getDefault().post(Constants.EVENT_BIND_PHONE);
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * 提交打卡
     */
    public void submitCard() {
        // Returns early when views are no longer bound.
        if (mIvHorn == null) {
            return;
        }
        if (signFlag.equals("0")) {
            MessageHelper.showMessage(getActivity(),"MinutesHomeActivity_submit_card");
            // Within 2 seconds of the last accepted tap the submit is blocked; the toast only
            // shows when the current mode actually has content to send, text in write mode or a
            // recording in hear mode.
            if (isDoubleClick(2000)) {
                if (!mIvWrite.isSelected() || EmptyUtils.isEmpty(mEtContent.getText().toString())) {
                    if (mIvHear.isSelected() && !EmptyUtils.isEmpty(voicePath)) {
                        ToastUtils.showShort("正在打卡,请稍后");
                    }
                } else {
                    ToastUtils.showShort("正在打卡,请稍后");
                }
            } else {
                // Write mode sends text; any other state falls to submitVoice, which checks
                // voicePath first.
                if (mIvWrite.isSelected()) {
                    submitComment();
                } else {
                    submitVoice();
                }
            }
        } else {
            MessageHelper.showMessage(getActivity(),"MinutesHomeActivity_my_card");
            // In view-my-card mode, lesson audio is paused and CalendarActivity is opened;
            // onActivityResult restarts playback on return.
            mIvHorn.setSelected(false);
            GlobalPlayer.pausePlayer();
            mIvHorn.clearAnimation();
            Bundle bundle = new Bundle();
            bundle.putString("signFlag", signFlag);
            bundle.putString("videoUrl", videoUrl);
            bundle.putSerializable("mMinutesHomeBean", minutesHomeBean);
            openActivityForResult(CalendarActivity.class, bundle, 123);
            MessageHelper.showMessage(getActivity(),"five3");
        }
        // Reached on every path except the unbound-view return, so a pending login ends with any
        // submit attempt.
        loginPending = false;
    }

    /**
     * 提交语音打卡
     */
    public final void submitVoice() {
        if (EmptyUtils.isEmpty(voicePath)) {
            ToastUtils.showShort("录入学员的回答吧");
            return;
        }
        // The upload must succeed before the sign request is sent; the file path itself is never
        // sent to submitSign.
        uploadVoice(new File(voicePath));
    }

    /**
     * 提交文字打卡
     */
    public final void submitComment() {

        if (EmptyUtils.isEmpty(mEtContent.getText().toString())) {
            ToastUtils.showShort("写下学员的回答吧");
            return;
        }
        // Text answers are sent as type "1", voice answers as type "2" with the uploaded file's
        // returned path.
        Map map = new HashMap();
        map.put("comment", mEtContent.getText().toString());
        map.put("type", "1");
        JSONObject jsonObject = new JSONObject(map);
        presenter.submitSign(jsonObject);
    }


    @Override
    public void showSignFailed() {
        // Marks the card as done and tells other EventBus listeners before opening
        // CalendarActivity with request code 123.
        signFlag = "1";
        EventBus.getDefault().post(Constants.EVENT_SIGN_SUCCESS);
        Bundle bundle = new Bundle();
        bundle.putString("signFlag", signFlag);
        bundle.putString("videoUrl", videoUrl);
        bundle.putSerializable("mMinutesHomeBean", minutesHomeBean);
        openActivityForResult(CalendarActivity.class, bundle, 123);
        // Waits about a second on a background thread, then updates views on the main thread;
        // since signFlag is now "1", the view-my-card branch runs unless signFlag changes
        // meanwhile.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(999);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (signFlag.equals("0")) {
                            mTvSubmit.setText("提交");
                        } else {
                            mTvSubmit.setText("我的打卡");
                            mEtContent.setVisibility(View.INVISIBLE);
                            mTvAgain.setVisibility(View.GONE);
                            mIvHear.setVisibility(View.GONE);
                            mIvWrite.setVisibility(View.GONE);
                            stvDetail.setClickable(true);
                        }

                    }
                });
            }
        }).start();
    }

    @Override
    public void showDetailUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("img", url);
        openActivity(CardingRulesActivity.class, bundle);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void setDuration(int duration) {

    }

    @Override
    public void onStateChanged(int playerState) {

    }

    /**
     * When playback ends the horn animation stops, but mIvHorn keeps its selected state.
     */
    @Override
    public void onComplete() {
        if (hornAnimation != null) {
            hornAnimation.stop();
        }
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void initData() {
    }

    /**
     * An empty URL skips the download, so no lesson audio plays and the horn stays still.
     */
    public void loadAudio(String videoUrl) {
        if (ObjectUtils.isEmpty(videoUrl)) {
            return;
        }
        // The current time serves as the download tag and file name, so each call starts a
        // separate task and file, e.g. time T gives tag "T" and file "T.mp3".
        long currentTimeMillis = System.currentTimeMillis();
        // The lesson audio is downloaded into the DOWNLOAD_TAG folder.
        OkDownload.getInstance().setFolder(Constants.DOWNLOAD_TAG);
        GetRequest request = OkGo.get(videoUrl);
        DownloadTask task = OkDownload.request("" + currentTimeMillis, request);
        task.register(new DownloadListener(videoUrl) {
            @Override
            public void onFinish(File file, Progress progress) {
                // Playback starts from the local file only after the whole download ends; errors
                // and progress are ignored.
                audioPlayer.loadUrl(file.getPath());
                if (hornAnimation != null) {
                    hornAnimation.start();
                }
                audioFilePath = file.getPath();
            }

            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onError(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {

            }
        });
        task.save();
        task.fileName(currentTimeMillis + ".mp3");
        task.start();
    }

    @Override
    public DetailPresenter createPresenter() {
        // Creates the DetailPresenter whose loadDetailUrl and submitSign calls this activity
        // makes.
        return new DetailPresenter();
    }

    public final void uploadVoice(File file) {
        // Uploads the recording as a multipart "file" field, tagged with this activity.
        PostRequest postRequest = (PostRequest) OkGo
                .post("https://m.kidsmath.example/math-thinking/api/fiveMinutes/uploadVoice")
                .tag(this);
        postRequest.params("file", file);
        postRequest.execute(new JsonCallback<LzyResponse<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UploadImageBean.DataBean>> response) {
                // A reply without body or data sends no sign request and shows no message.
                if (response.body() != null && response.body().data != null) {
                    Map map = new HashMap();
                    map.put("comment", response.body().data.getImg());
                    map.put("type", "2");
                    JSONObject jsonObject = new JSONObject(map);
                    // The uploaded file path from getImg is sent as the comment with type "2".
                    presenter.submitSign(jsonObject);
                }
            }

            @Override
            public void onError(Response<LzyResponse<UploadImageBean.DataBean>> response) {
                super.onError(response);
                ToastUtils.showShort("提交失败,请重试");
            }
        });

    }

    /**
     * Time of the last tap that isDoubleClick let through; 0 at start, so the first tap is never
     * blocked.
     */
    public long lastClickTime;

    /**
     * Returns true for taps within timeInterval of the last accepted tap, without moving
     * lastClickTime, so repeated taps cannot keep extending the block. With a 2000ms interval,
     * taps at 0, 500 and 1900ms give false, true, true, and a tap at 2100ms gives false and
     * becomes the new reference. A clock that goes backwards gives diff <= 0, which counts as a
     * fresh tap.
     */
    public boolean isDoubleClick(long timeInterval) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;
        boolean isClick = (0 < diff && diff < timeInterval);
        if (!isClick) {
            lastClickTime = currentTime;
        }
        return isClick;
    }

}
