/*
 * Plays one training video full screen from the bundle in the intent, and uses a downloaded local
 * copy when the LitePal cache table has a row for the video id. initView reads the bundle and
 * picks the URL. It then wires the player's back, cast, download, progress, source-switch and
 * completion callbacks, starts playback and registers with EventBus. The progress listener keeps
 * playPosition current so a source switch can resume at the same point. Download-success events
 * re-read the cache and set the player's download state, and the lifecycle methods pause, resume
 * and release the shared GSY player.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.common.mvp.video.PicturePlayPresenter;
import com.ximalaya.preschoolmathematics.android.common.mvp.video.PicturePlayView;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import java.util.List;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @description 思维训练视频播放
 */
public class PicturePlayActivity extends BaseMvpActivity<PicturePlayPresenter> implements PicturePlayView, CancelAdapt {

    @BindView(R.id.iv_bg)
    public ImageView mImageView;

    @BindView(R.id.video)
    public SampleCoverVideo videoPlayer;


    public String playUrl;
    public List<VideoCacheDao> cacheList;//特训视频缓存类
    public String videoName;//特训视频标题
    public int videoId;//特训视频id
    /**
     * The raw URL from the bundle, left unchanged, so casting and downloading get the original
     * address even after playUrl is replaced.
     */
    public String originalUrl;
    /**
     * Set from each progress tick and used as the seek target when the source is switched.
     */
    public long playPosition;//视频播放时间毫秒
    /**
     * Passed to the player on each source switch and then flipped, so the first switch sends true,
     * the second false, and so on.
     */
    public boolean sourceState = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_play;
    }

    @Override
    public PicturePlayPresenter createPresenter() {
        return new PicturePlayPresenter();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player's timer, then releases every video in the shared GSYVideoManager so
        // nothing keeps playing once the page is gone.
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

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //用bundle传值
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE);
        // Without the bundle nothing is set up: no URL, listeners, playback or EventBus
        // registration.
        if (bundleExtra != null) {
            playUrl = bundleExtra.getString("url");
            originalUrl = playUrl;
            videoId = bundleExtra.getInt("id");
            videoName = bundleExtra.getString("name");
            playUrl = ClickUtils.toPlayUrl(playUrl);
            // Finds cached rows whose videoId column equals this id, passed as a string argument
            // such as "37".
            cacheList = LitePal.where("videoId = ?", "" + videoId).find(VideoCacheDao.class);
            // The default state 0 means not downloaded; it becomes 1 only when a cached row
            // exists.
            videoPlayer.setDownState(0);
            if (!EmptyUtils.isCollectionEmpty(cacheList)) {//不为空则是已经下载的
                // Only the first row's path is used, prefixed so the player opens it as a local
                // file.
                playUrl = "file://" + cacheList.get(0).getDownloadPath();
                videoPlayer.setDownState(1);
            }
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.setIsTouchWiget(true);
            //返回按键
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            videoPlayer.setUp(playUrl, false, "");
            // Playback starts 200 ms in rather than at 0.
            videoPlayer.setSeekOnStart(200);
            videoPlayer.startPlayLogic();


            //投屏点击事件
            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
                    MessageHelper.showMessage(PicturePlayActivity.this.getActivity(), "PicturePlayActivity_picture_dlna");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", originalUrl);
                    openActivity(DlnaActivity.class, bundle);
                }
            });

            //下载接口
            videoPlayer.setDownClickListener(new SampleCoverVideo.DownClickListener() {
                @Override
                public void down() {
                    // Re-reads the cache just before downloading, so the helper sees the current
                    // rows rather than those from when the page opened.
                    cacheList = LitePal.where("videoId = ?", "" + videoId).find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(cacheList, videoId, originalUrl, videoName);
                }
            });

            //播放事件
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // currentPosition is in milliseconds and overwrites the previous value on
                    // every tick.
                    playPosition = currentPosition;
                }
            });

            //资源切换
            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching happens only when no cached copy is known. After a
                    // download-success event reloads a non-empty cacheList, clicks stop doing
                    // anything even though the current URL keeps playing.
                    if (EmptyUtils.isCollectionEmpty(cacheList)) {
                        // Applied to the current playUrl, so each click builds on the result of
                        // the previous switch.
                        playUrl = ClickUtils.switchSource(playUrl);
                        videoPlayer.setSourceState(sourceState);
                        sourceState = !sourceState;
                        // The player is set up again and seeks to the last reported position, e.g.
                        // 61,250 ms, so playback resumes where it was.
                        videoPlayer.setUp(playUrl, false, "");
                        videoPlayer.setSeekOnStart(playPosition);
                        videoPlayer.startPlayLogic();
                    }
                }
            });

            videoPlayer.setViewState(0);

            // onAutoComplete ends the page with RESULT_OK.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });

            // The guard avoids a second registration, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivers on the UI thread, which this method needs because it changes the player view.
     * Priority 99 puts it ahead of lower-priority subscribers for the same event.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String orderEntityMessage) {
        if (orderEntityMessage.contains(Constants.DOWNLOAD_SUCCESS)) {
            //reload 对应的key
            cacheList = LitePal.where("videoId = ?", "" + videoId).find(VideoCacheDao.class);
            // The marker is stripped and the rest is compared with the id. For example, the marker
            // followed by "42", with videoId 42, leaves "42" and sets state 1. A success for any
            // other id sets state 0.
            if (("" + videoId).equals(orderEntityMessage.replace(Constants.DOWNLOAD_SUCCESS, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }
}
