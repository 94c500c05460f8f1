/*
 * Plays one table-game lesson video and reports how long it is. It uses a downloaded copy when
 * LitePal holds a VideoCacheDao row for the lesson, and otherwise streams. initData reads the
 * lesson from the intent bundle, sets up the player and wires its back, cast, download and source
 * buttons. The progress listener keeps duration and playPosition current for the later reports and
 * source switches. The duration report goes out one second after setup and again on completion,
 * just before the page closes. initData needs videoPlayer already assigned, which
 * TableGamePalyActivity_ViewBinding does.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import app.config.Constants;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.media.api.MediaView;
import app.media.presenter.MediaPresenter;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * desc   :表格游戏播放页面
 */
public class TableGamePalyActivity extends BaseMvpActivity<MediaPresenter> implements CancelAdapt, MediaView {

    public String url;

    /**
     * Untouched bundle URL, so casting and downloading never receive a local file path.
     */
    public String originalUrl;

    public SampleCoverVideo videoPlayer;

    public int lessonId;

    /**
     * Download records for this lesson. Empty means the video is streaming, and only then is
     * source switching allowed.
     */
    public List<VideoCacheDao> cacheList;

    /**
     * Handed to the player on each source switch and then flipped, so the first switch sends true
     * and the next sends false.
     */
    public boolean sourceState = true;

    public String lessonName;

    /**
     * Total length in whole seconds. It stays 0 until the first progress callback, and that 0 is
     * what a report carries if it runs earlier.
     */
    public int  duration;

    /**
     * Last reported playback position, used as the seek target after a source switch.
     */
    public long playPosition;

    public ImageView mImageView;

    /**
     * Reloads cacheList for any message containing REFRESH_TAG, then strips the tag and compares
     * the rest with lessonId. For lessonId 42, the tag followed by "42" sets down state 1, and any
     * other id sets 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String eventMessage) {
        if (eventMessage.contains(Constants.REFRESH_TAG)) {
            cacheList = LitePal.where("videoId = ?", lessonId + "").find(VideoCacheDao.class);
            if ((lessonId + "").equals(eventMessage.replace(Constants.REFRESH_TAG, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }


    @Override
    public MediaPresenter createPresenter() {
        return new MediaPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        // With no bundle nothing is set up, including the EventBus registration further down.
        if (bundle != null) {
            url = bundle.getString("url");
            originalUrl = url;
            lessonId = bundle.getInt("LessonId");
            lessonName = bundle.getString("name");
            url = ClickUtils.toPlayUrl(url);
            cacheList =
                    LitePal.where("videoId = ?", lessonId + "").find(VideoCacheDao.class);
            videoPlayer.setDownState(0);
            if (!EmptyUtils.isCollectionEmpty(cacheList)) {
                url = "file://" + cacheList.get(0).getDownloadPath();
                videoPlayer.setDownState(1);
            }
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.setIsTouchWiget(true);
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // Integer division, so 125900 becomes 125.
                    TableGamePalyActivity.this.duration = duration/1000;
                    TableGamePalyActivity.this.playPosition = currentPosition;
                    String result = progress + "==" + secProgress + "==" + currentPosition + "==" + duration;
                }
            });
            videoPlayer.setViewState(0);
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    reportAndFinish();
                }
            });

            // Start offset for the first play only; a source switch replaces it with playPosition.
            videoPlayer.setSeekOnStart(200L);
            videoPlayer.setUp(url, false, "");
            videoPlayer.startPlayLogic();

            presenter.prefetchVideo("https://m.mathapp.example/math-thinking/api/tableGame/" + lessonId);

            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", originalUrl);
                    openActivity(DlnaActivity.class, bundle);
                }
            });

            videoPlayer.setDownClickListener(new SampleCoverVideo.DownClickListener() {
                @Override
                public void down() {
                    cacheList =
                            LitePal.where("videoId = ?", lessonId + "").find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(cacheList, lessonId, originalUrl, lessonName);
                }
            });

            // Sends a report one second after setup, using whatever duration progress has set by
            // then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != presenter)
                        presenter.checkUpdate("https://m.mathapp.example/math-thinking/api/tableGame/updateTime?tableGameDetailId=" + lessonId + "&duration=" + duration);
                }
            }, 1000L);

            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Has no effect while a cached file is playing.
                    if (EmptyUtils.isCollectionEmpty(cacheList)) {
                        url = ClickUtils.switchSource(url);
                        videoPlayer.setSourceState(sourceState);
                        sourceState = !sourceState;
                        LogUtils.e(new Object[]{"durationTime==" + playPosition});
                        // Resumes the new source where the old one stopped.
                        videoPlayer.setSeekOnStart(playPosition);
                        videoPlayer.setUp(url, false, "");
                        videoPlayer.startPlayLogic();
                    }
                }
            });
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void showUpdate() {

    }

    @Override
    public void showPlayUrls(String url, String practiceUrl) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_play;
    }


    /**
     * Shows the exit dialog instead of closing straight away.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Stops the player's timer if it was bound, then releases every GSY player, not only this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.cancleTimer();
        }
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

    /**
     * Sends the report with the last known duration and finishes right away, without waiting for
     * the request.
     */
    public final void reportAndFinish() {
        presenter.checkUpdate("https://m.mathapp.example/math-thinking/api/tableGame/updateTime?tableGameDetailId=" + lessonId + "&duration=" + duration);
        finish();
    }

}
