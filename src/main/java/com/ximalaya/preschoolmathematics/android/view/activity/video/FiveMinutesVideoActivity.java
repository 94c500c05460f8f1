/*
 * Plays a single video whose address comes from a lesson request built from a bundle value, then
 * finishes the activity close to the end of playback. initView reads the bundle, starts the
 * request, and wires the back button and progress listener; the request callback starts the
 * player. The playbackFinished flag makes the auto-finish happen once, and back presses go through
 * the exit dialog.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.FiveMinutesVideoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 视频播放
 */

public class FiveMinutesVideoActivity extends BaseMvpActivity<CourseListPresenter> implements
        CourseListView ,CancelAdapt {

    public SampleCoverVideo videoPlayer;
    /**
     * Set on the first progress report within 900 ms of the end, so later reports do not call
     * finish again.
     */
    public boolean playbackFinished = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_play;
    }

    @Override
    public void initView() {
        // With no bundle, nothing is loaded and no listeners are attached.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_EXTRA);
        if (bundle != null) {

            // The value stored under videoUrl is used as the lesson id in the request path.
            String videoUrl = bundle.getString("videoUrl");

            loadVideo(videoUrl);

            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Example: with duration 300000 and position 299200 the remainder is 800, below 900,
            // so the activity finishes.
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    if ((duration - currentPosition) < 900) {
                        //播放完成
                        if (!playbackFinished) {
                            playbackFinished = true;
                            finish();
                        }
                    }

                }
            });

            //点击确定后的返回
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExitDialog();
                }
            });
        }
    }

    /**
     * 根据id来加载视频详情
     */
    public final void loadVideo(String videoId) {
        // Appends the id given by the caller to the lesson path.
        String url = "https://m.mathcourse.example/xmkp-math-thinking/api/course/lesson/" + videoId;
        OkGo.<LzyResponse<FiveMinutesVideoBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<FiveMinutesVideoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<FiveMinutesVideoBean>> response) {
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                String mp4 = response.body().data.getUrl();
                                // The true argument is passed to setUp, and playback starts as
                                // soon as the address arrives.
                                videoPlayer.setUp(mp4, true, "");
                                videoPlayer.startPlayLogic();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<FiveMinutesVideoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void initData() {
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // The system back key behaves like the back button.
        showExitDialog();
    }

    /**
     * 页面销毁了记得调用是否所有的video
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players managed by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * Empty implementation; messages are ignored.
     */
    public void showMessage(String message) {

    }
}
