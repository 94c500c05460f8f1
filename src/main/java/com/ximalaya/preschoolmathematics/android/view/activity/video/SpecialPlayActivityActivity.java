/*
 * Plays a special-training lesson video and reports watch time to the server through the
 * presenter. initData reads the bundle (URL, lesson id and type, level, name), prefers a cached
 * local file, wires the player callbacks, starts playback, posts a game-log record and registers
 * with EventBus. The progress listener keeps durationSeconds and playPosition current. Back sends
 * the position in seconds and waits for showUpdate before closing, while playback end sends the
 * full length and finishes at once. exitFlag is the state shared between the back press and the
 * presenter's callback.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.Constants;
import app.media.api.MediaView;
import app.media.presenter.MediaPresenter;
import app.util.ClickUtils;
import app.util.EmptyUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * @description 思维训练视频播放
 */
public class SpecialPlayActivityActivity extends BaseMvpActivity<MediaPresenter> implements MediaView, CancelAdapt {

    @BindView(R.id.iv_bg)
    public ImageView mImageView;

    @BindView(R.id.video)
    public SampleCoverVideo videoPlayer;


    public String playUrl;
    public List<VideoCacheDao> cacheList;//特训视频缓存类
    public String videoName;//特训视频标题
    /**
     * Read from the bundle key "LessonId". It is also the videoId key in the cache table and the
     * id matched in download events.
     */
    public int lessonId;//特训视频id
    public String originalUrl;
    /**
     * The whole video's length in whole seconds, recomputed on every progress tick.
     * reportAndFinish sends this value.
     */
    public int durationSeconds;
    public int level;
    public int lessonType;
    //返回时置1，上报时长回调后再关闭页面
    public int exitFlag = 0;

    public boolean sourceState = true;
    /**
     * Milliseconds from the latest progress tick. It is the seek target for a source switch and,
     * divided by 1000, the duration sent on back.
     */
    public long playPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_play;
    }

    @Override
    public MediaPresenter createPresenter() {
        return new MediaPresenter();
    }


    @Override
    public void initData() {
        //用bundle传值
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE);
        if (bundleExtra != null) {
            playUrl = bundleExtra.getString("url");
            originalUrl = playUrl;
            lessonType = bundleExtra.getInt("lessonType");
            // The key's capital L differs from the other keys. Bundle.getInt returns 0 when the
            // key is absent.
            lessonId = bundleExtra.getInt("LessonId");
            videoName = bundleExtra.getString("name");
            level = bundleExtra.getInt("level");
            playUrl = ClickUtils.toPlayUrl(playUrl);
            // Cached rows whose videoId equals the lesson id. A non-empty result switches playback
            // to the first row's local file and sets download state 1.
            cacheList = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
            videoPlayer.setDownState(0);
            if (!EmptyUtils.isCollectionEmpty(cacheList)) {//不为空则是已经下载的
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

            //播放事件
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    // Integer division truncates, e.g. a duration of 125,900 ms gives 125.
                    durationSeconds = (duration) / 1000;
                    playPosition = currentPosition;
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

            videoPlayer.setSeekOnStart(200);
            videoPlayer.setUp(playUrl, false, "");
            videoPlayer.startPlayLogic();


            //投屏点击事件
            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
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
                    // rows rather than those from page open.
                    cacheList = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(cacheList, lessonId, originalUrl, videoName);
                }
            });

            //资源切换
            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching works only while no cached copy is known. Once a download-success
                    // event reloads a non-empty list, clicks do nothing.
                    if (EmptyUtils.isCollectionEmpty(cacheList)) {
                        playUrl = ClickUtils.switchSource(playUrl);
                        // The flag is passed and then flipped, so the first switch sends true, the
                        // next false.
                        videoPlayer.setSourceState(sourceState);
                        sourceState = !sourceState;
                        LogUtils.e(new Object[]{"durationTime==" + playPosition});
                        // Seeks to the last reported position, e.g. 61,250 ms, so the new source
                        // resumes at the same point.
                        videoPlayer.setSeekOnStart(playPosition);
                        videoPlayer.setUp(playUrl, false, "");
                        videoPlayer.startPlayLogic();
                    }
                }
            });

            //上报训练记录
            updateGameLog();

            // The guard avoids a second registration, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    /**
     * Back does not close the page at once: it sets exitFlag and waits for the time report to call
     * showUpdate. Taps within 1000 ms of the last one are ignored.
     */
    @Override
    public void onBackPressed() {
        if (ClickUtils.isFastClick(1000))
            return;
        exitFlag = 1;
        // The duration is whole seconds of the current position, e.g. playPosition 95,400 ms sends
        // 95. The page closes only when the presenter answers through showUpdate.
        presenter.checkUpdate("https://api.mathcourse.example/math-thinking/api/course/newUpdateTime?lessonId=" + lessonId + "&duration=" + playPosition / 1000 + "&updateFlag=" + 1);
    }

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
     * Runs on the UI thread because it changes the player view. The marker is stripped and the
     * rest is compared with the lesson id, e.g. the marker followed by "42" with lessonId 42 sets
     * state 1, and any other id sets 0.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String orderEntityMessage) {
        if (orderEntityMessage.contains(Constants.DOWNLOAD_SUCCESS)) {
            //reload 对应的key
            cacheList = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
            if (("" + lessonId).equals(orderEntityMessage.replace(Constants.DOWNLOAD_SUCCESS, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }

    @Override
    public void showUpdate() {
        // Only the back press sets exitFlag to 1. The report sent at playback end leaves it 0, so
        // its callback does nothing, since that path has already finished. The flag is reset after
        // closing.
        if (exitFlag == 1) {
            closePage();
            exitFlag = 0;
        }
    }

    public void showError(String message, String type) {

    }

    @Override
    public void showPlayUrls(String gameUrl, String praticeUrl) {

    }

    /**
     * All setup for this page happens in initData.
     */
    @Override
    public void initView() {

    }

    /**
     * Called when playback ends: reports the full length and finishes at once, without waiting for
     * showUpdate.
     */
    public final void reportAndFinish() {
        // Sends durationSeconds, the full video length, rather than the current position, because
        // the video played to the end.
        presenter.checkUpdate("https://api.mathcourse.example/math-thinking/api/course/newUpdateTime?lessonId=" + lessonId + "&duration=" + durationSeconds + "&updateFlag=" + 1);
        finish();
    }

    public void updateGameLog() {

        // The body carries the lesson id as presentId, the level, a fixed type "1" and the lesson
        // type, all as strings.
        Map<String, String> param = new HashMap<>();
        param.put("presentId", "" + lessonId);
        param.put("level", "" + level);
        param.put("type", "1");
        param.put("lessonType", "" + lessonType);
        JSONObject jsonObject = new JSONObject(param);

        // tag(this) links the request to this activity, so OkGo can cancel it by tag. The headers
        // carry the token, channel, device id and app version. Success and error results are not
        // used beyond the default handling.
        OkGo.<String>post("https://api.mathcourse.example/math-thinking/api/specialTraining/updateGameLog").tag(this)
                .headers("Content-Type", "application/json").
                headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", "" + Constants.VERSION)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
