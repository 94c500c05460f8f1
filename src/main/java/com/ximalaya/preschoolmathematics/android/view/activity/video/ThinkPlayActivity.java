/*
 * Plays a course lesson video, preferring a downloaded copy found by lessonId in LitePal, and
 * tracks its length and position through the progress listener. When the video ends it shows a
 * cover image and, one second later, reports the duration through the presenter. The showUpdate
 * callback then posts EVENT_REFRESH and either fetches game info, which opens a web page via
 * showPlayUrls, or closes the page, depending on firstVideo. Request code 112 in onActivityResult
 * repeats the report. String events carrying REFRESH_TAG update the player's download state.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import app.config.Constants;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.image.ImageLoader;
import app.media.api.MediaView;
import app.media.presenter.MediaPresenter;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * desc   :播放页面
 */
public class ThinkPlayActivity extends BaseMvpActivity<MediaPresenter> implements CancelAdapt, MediaView {

    public String url;

    public String originalUrl;

    public SampleCoverVideo videoPlayer;

    /**
     * A value of 1 makes showUpdate continue to the game page; any other value closes the
     * activity.
     */
    public int firstVideo;

    public int lessonId;

    /**
     * Download records for lessonId. An empty list means the video is streaming and the source may
     * be switched.
     */
    public List<VideoCacheDao> cacheList;

    /**
     * Passed to the player and then flipped on every switch, starting with true.
     */
    public boolean sourceState = true;

    public String lessonName;

    /**
     * Whole seconds, set by the progress listener and 0 before its first callback.
     */
    public int  duration;

    /**
     * Last reported position, used as the seek target after switching source.
     */
    public long playPosition;

    public ImageView mImageView;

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
        if (bundle != null) {
            url = bundle.getString("url");
            originalUrl = url;
            firstVideo = bundle.getInt("firstVideo");
            lessonId = bundle.getInt("LessonId");
            bundle.getInt("payStatus");
            lessonName = bundle.getString("name");
            url = ClickUtils.toPlayUrl(url);
            cacheList =
                    LitePal.where("videoId = ?", lessonId + "").find(VideoCacheDao.class);
            videoPlayer.setDownState(0);
            // Only the first cached row is played, opened as a local file.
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
            // Unlike the table game page, no 1-second report is posted here.
            videoPlayer.setViewState(0);
            // The page stays open after completion; what follows depends on the report's
            // showUpdate callback.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    showCoverAndReport();
                }
            });

            // Initial start offset; a source switch replaces it with playPosition.
            videoPlayer.setSeekOnStart(200L);
            videoPlayer.setUp(url, false, "");
            videoPlayer.startPlayLogic();

            presenter.prefetchVideo("https://m.mathapp.example/math-thinking/api/course/lesson/" + lessonId + "?updateFlag=1");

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

            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching is skipped while a cached file is playing.
                    if (EmptyUtils.isCollectionEmpty(cacheList)) {
                        url = ClickUtils.switchSource(url);

                        videoPlayer.setSourceState(sourceState);
                        videoPlayer.setUp(url, false, "");
                        // Set after setUp here, before startPlayLogic begins playback.
                        videoPlayer.setSeekOnStart(playPosition);
                        videoPlayer.startPlayLogic();

                        // Flipped only after the new source has been started.
                        sourceState = !sourceState;
                    }
                }
            });

            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int totalDuration) {
                    // In whole seconds, as the table game page stores it for the updateTime report.
                    duration = totalDuration / 1000;
                    // Kept so a source switch can resume from the same point.
                    playPosition = currentPosition;
                }
            });
        }
        // Runs three seconds after initData whether or not a bundle was present.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(Constants.EVENT_REFRESH);
            }
        }, 3000L);

        // Loaded now so the image is ready when showCoverAndReport makes mImageView visible.
        ImageLoader.load(R.mipmap.ic_one_stars_1, mImageView);

        // Guarded because EventBus rejects a second registration of the same subscriber; unlike
        // the table game page, this happens even without a bundle.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showUpdate() {
        // Lets other subscribers reload their state before this page moves on or closes.
        EventBus.getDefault().post(Constants.EVENT_REFRESH);
        if (firstVideo == 1) {
            presenter.fetchPlayUrls("https://m.mathapp.example/math-thinking/api/game/getGameInfo?lessonId=" + lessonId);
        } else {
            finish();
        }
    }

    @Override
    public void showPlayUrls(String url, String practiceUrl) {
        // firstVideo and practiceUrl are passed on along with the game URL.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("firstVideo", firstVideo);
        bundle.putString("practiceUrl", practiceUrl);
        openActivity(WebHorizontalSmallActivity.class, true, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_play;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 112 triggers the report; other results are ignored.
        if (112 == requestCode) {
            presenter.checkUpdate("https://m.mathapp.example/math-thinking/api/course/updateTime?lessonId=" + lessonId + "&duration=" + duration + "&updateFlag=1");
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Cancels the player's timer if the view was bound, then releases all GSY players.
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
     * Makes the cover image visible at once and sends the duration report one second later.
     */
    public final void showCoverAndReport() {
        mImageView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkUpdate("https://m.mathapp.example/math-thinking/api/course/updateTime?lessonId=" + lessonId + "&duration=" + duration + "&updateFlag=1");
            }
        }, 1000L);
    }

    /**
     * Reloads cacheList, then compares the message with REFRESH_TAG removed against lessonId. For
     * lessonId 7, the tag followed by "7" sets down state 1, and anything else sets 0.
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

}
