/*
 * A full-screen dialog that shows one lesson's question picture, text and voice, and plays that
 * voice. initViews hides the system bar and calls setupViews, which sizes the views from the
 * screen height, reads LessonId from the intent bundle and passes it to loadLessonInfo. The
 * request callback fills the views and voiceUrl, then starts playback through triggerVoicePlay and
 * playVoice. Taps on either speaker icon replay the voice and the finish icon closes the dialog.
 * The AudioPlayer is created on first playback and released in onDestroy.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.Constants;
import app.util.AudioPlayer;
import app.util.PlayerListener;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.YearDetailBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 答题结束之后弹框
 */
public class AfterClassAnswerDialogActivity extends BaseNewActivity implements CustomAdapt {


    /**
     * View fields from here to mIvFinish are filled by AfterClassAnswerDialogActivity_ViewBinding
     * and set to null by its unbind.
     */
    public RelativeLayout mClBg;
    public ImageView mIvContent;
    public ImageView mIvLaba1;
    public ImageView mIvLaba;
    public TextView mTvContent;
    public ImageView mIvFinish;
    /**
     * Read from the bundle key "LessonId"; it stays 0 when there is no bundle.
     */
    public int lessonId;
    /**
     * Created lazily by playVoice and released in onDestroy; null until the first playVoice call.
     */
    public AudioPlayer mediaPlayer3;
    /**
     * Set by loadLessonInfo; playVoice returns early while it is null or empty.
     */
    public String voiceUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_class_answer_dialog;
    }

    @Override
    public void finish() {
        // Passing 0, 0 removes the exit animation, so the dialog disappears at once.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initViews() {
        this.statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
        this.setupViews();
    }


    /**
     * The casts require mClBg's parent to be a ConstraintLayout and mIvContent's parent to be a
     * RelativeLayout. All sizes use integer division. With a screen height of 667 the background
     * is 465 by 285 and the picture is 208 by 162, because 208*25/32 = 162.5 is truncated.
     */
    public final void setupViews() {
        // 按屏幕高度等比缩放背景和题目图片
        ConstraintLayout.LayoutParams bg = (ConstraintLayout.LayoutParams) mClBg.getLayoutParams();
        bg.width = BaseApplication.getScreenHeight() * 465 / 667;
        bg.height = bg.width * 285 / 465;
        mClBg.setLayoutParams(bg);
        RelativeLayout.LayoutParams content = (RelativeLayout.LayoutParams) mIvContent.getLayoutParams();
        content.width = bg.width * 208 / 465;
        content.height = content.width * 25 / 32;
        mIvContent.setLayoutParams(content);

        // Without a bundle no request is sent, and the dialog keeps its layout defaults.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        if (bundle != null) {
            lessonId = bundle.getInt("LessonId");
            loadLessonInfo(lessonId);
        }
        // mIvLaba's background must be an AnimationDrawable or this cast throws. The animation
        // runs from the start, and playVoice only toggles the icon's visibility.
        AnimationDrawable animationD = (AnimationDrawable) mIvLaba.getBackground();
        animationD.start();
    }


    /**
     * Both speaker icons replay the voice. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_laba1:
                playVoice();
                break;
            case R.id.iv_laba:
                playVoice();
                break;
        }
    }

    /**
     * 根据传参数lessonId
     * 获取对应的题目图片、描述和语音
     */
    public final void loadLessonInfo(int lessonId) {

        String url = "https://m.mathapp.example/math-thinking/api/annual/lesson/info?id=";
        GetRequest<LzyResponse<YearDetailBean>> request = OkGo.get(url + lessonId);
        // Tags the request with this activity, so it can be found or cancelled by that tag.
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<YearDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YearDetailBean>> response) {
                if (response.body().data != null) {
                    if (ObjectUtils.isNotEmpty(response.body().data.getPracticeList())) {
                        // Each item with a non-empty qa overwrites the picture, the text and
                        // voiceUrl, so the last such item is the one left on screen.
                        for (int j = 0; j < response.body().data.getPracticeList().size(); j++) {
                            if (ObjectUtils.isNotEmpty(response.body().data.getPracticeList().get(j).getQa())) {
                                ImageLoader.load(response.body().data.getPracticeList().get(j).getQa().getImg(), mIvContent);
                                // The leading spaces indent the first line of the description.
                                mTvContent.setText("               " + response.body().data.getPracticeList().get(j).getQa().getContent());
                                voiceUrl = response.body().data.getPracticeList().get(j).getQa().getVoice();
                            }
                        }
                        // Runs once after the loop even when no item had a qa. In that case
                        // voiceUrl stays empty and playVoice returns without playing.
                        triggerVoicePlay(AfterClassAnswerDialogActivity.this);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<YearDetailBean>> response) {
                // Only the base handling runs: there is no retry, and the views keep their
                // defaults.
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only if playVoice has run at least once.
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
    }

    /**
     * The player is created before the empty check, so a player exists even when nothing is
     * played. mIvLaba is shown while the voice plays and hidden again in onComplete.
     */
    public final void playVoice() {
        if (mediaPlayer3 == null) {
            mediaPlayer3 = new AudioPlayer();
        }
        if (StringUtils.isEmpty(voiceUrl)) {
            return;
        }
        mIvLaba.setVisibility(View.VISIBLE);
        mediaPlayer3.loadUrl(voiceUrl);
        mediaPlayer3.setListener(new PlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onComplete() {
                mIvLaba.setVisibility(View.GONE);
            }

            @Override
            public void setDuration(int duration) {

            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onStateChanged(int State) {

            }
        });
    }

    /**
     * Static entry point that the network callback uses to start playback on the given activity.
     */
    public static void triggerVoicePlay(AfterClassAnswerDialogActivity activity) {
        activity.playVoice();
    }


    @Override
    public float getSizeInDp() {
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
