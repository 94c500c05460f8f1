/*
 * Plays one lesson video full screen, preferring a downloaded local copy over the network address
 * and logging study time when playback ends on its own. initView reads the launch bundle, looks up
 * cached downloads for a derived video id, wires the player's back, casting, download,
 * source-switch, progress and completion callbacks, and then starts playback. The progress
 * listener stores the current time so a source switch can resume from it. EventBus download-done
 * messages refresh the download indicator. On natural completion postStudyLog sends the practice
 * id and duration, and on success replaces this screen with SoGoodActivity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;

import butterknife.BindView;

import com.gyf.immersionbar.BarHide;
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
import com.ximalaya.preschoolmathematics.android.view.activity.year.SoGoodActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 视频播放
 */
public class YearPalyActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    /**
     * Filled in by YearPalyActivity_ViewBinding from R.id.video.
     */
    @BindView(R.id.video)
    public SampleCoverVideo videoPlayer;
    public String playUrl;
    /**
     * Unconverted bundle "url", so casting and downloading never receive the local file path or a
     * switched source.
     */
    public String sourceUrl;
    /**
     * Key for VideoCacheDao lookups, also compared with download-done event payloads.
     */
    public int videoId;
    public int lessonId;
    public String lessonName;
    /**
     * Last time reported by the progress listener, used as the seek point after a source switch.
     */
    public long currentPosition;
    /**
     * Cache rows for videoId; a non-empty list means a local copy exists, which also turns source
     * switching off.
     */
    public List<VideoCacheDao> videoCaches;
    /**
     * Passed to setSourceState on the next switch and then flipped, so successive switches send
     * true, false, true and so on.
     */
    public boolean isSourceToggled;
    public int practiceId;
    public int isWeekend;
    public int position;

    /**
     * Only isSourceToggled gets a starting value here; the other fields keep their defaults until
     * initView reads the bundle.
     */
    public YearPalyActivity() {
        new ArrayList<>();
        isSourceToggled = true;
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_play;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // hideBar only records the request; init applies it.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without Constants.EXTRA_BUNDLE nothing below runs, so the player is never set up and
        // EventBus is never registered.
        Bundle options = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        if (options != null) {
            playUrl = options.getString("url");
            sourceUrl = playUrl;
            lessonId = options.getInt("LessonId");
            // 缓存视频 ID 由课程 ID 偏移得到
            videoId = lessonId + 8989;
            lessonName = options.getString("name");
            String videoUrl = options.getString("videoUrl");
            List detailList = (List) options.getSerializable("typeList");
            practiceId = options.getInt("practiceId");
            isWeekend = options.getInt("isWeekend");
            position = options.getInt("position");
            playUrl = ClickUtils.toPlayUrl(playUrl);
            // The cache is queried before setUp so a downloaded copy is played instead of
            // streaming; if several rows match, the first row's path is used.
            videoCaches = LitePal.where("videoId = ?", videoId + "").find(VideoCacheDao.class);
            videoPlayer.setDownState(0);
            if (!EmptyUtils.isCollectionEmpty(videoCaches)) {
                playUrl = "file://" + videoCaches.get(0).getDownloadPath();
                videoPlayer.setDownState(1);
            }
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.setIsTouchWiget(true);
            //返回键
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            videoPlayer.setUp(playUrl, false, "");
            videoPlayer.setSeekOnStart(200);
            videoPlayer.startPlayLogic();
            // Casting always sends sourceUrl, the network address, even while a local file is
            // playing.
            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
                    MessageHelper.showMessage(getActivity(), "PicturePlayActivity_picture_dlna");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", sourceUrl);
                    openActivity(DlnaActivity.class, mBundle);
                }
            });
            videoPlayer.setDownClickListener(new SampleCoverVideo.DownClickListener() {
                @Override
                public void down() {
                    // Re-queries the cache so a download finished since initView is passed to
                    // downloadVideo.
                    videoCaches = LitePal.where("videoId = ?", videoId + "").find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(videoCaches, videoId, sourceUrl, lessonName);
                }
            });
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentTime, int totalTime) {
                    currentPosition = currentTime;
                }
            });
            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching only applies to streamed playback; videoCaches is refreshed by
                    // down() and refreshOrder, so once a download completes, switching stops.
                    if (EmptyUtils.isCollectionEmpty(videoCaches)) {
                        playUrl = ClickUtils.switchSource(playUrl);
                        videoPlayer.setSourceState(isSourceToggled);
                        isSourceToggled = !isSourceToggled;
                        videoPlayer.setUp(playUrl, false, "");
                        // Resumes the new source at the last reported time instead of from the
                        // start.
                        videoPlayer.setSeekOnStart(currentPosition);
                        videoPlayer.startPlayLogic();
                    }
                }
            });
            videoPlayer.setViewState(0);
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String s, Object... objects) {
                    super.onAutoComplete(s, objects);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("practiceId", practiceId + "");
                    // Integer division, so a duration of 125400 becomes "125".
                    hashMap.put("times", videoPlayer.getDuration() / 1000 + "");
                    JSONObject jsonObject = new JSONObject(hashMap);
                    postStudyLog(jsonObject);
                }
            });
            // The guard prevents registering the same subscriber twice, which EventBus rejects
            // with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Stops the player's own timer before every player held by GSYVideoManager is
            // released.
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

    public void showMessage(String s) {

    }

    /**
     * Priority 99 makes this run ahead of lower-priority subscribers on the main thread.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String order) {
        // For every download-done message the cache list is re-read. The rest of the message,
        // after the tag is removed, must equal videoId: tag plus "9001" with videoId 9001 sets
        // state 1, and any other id sets 0.
        if (order.contains(Constants.DOWNLOAD_DONE_TAG)) {
            videoCaches = LitePal.where("videoId = ?", videoId + "").find(VideoCacheDao.class);
            if ((videoId + "").equals(order.replace(Constants.DOWNLOAD_DONE_TAG, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        // The default finish is replaced by the dialog; the player's back button also routes here.
        showLogoutDialog();
    }

    /**
     * 上传学习记录，成功后跳转到 SoGoodActivity
     */
    public final void postStudyLog(JSONObject jsonObject) {
        // Tagged with this activity so requests can be cancelled by tag; the headers come from
        // BaseApplication and Constants.
        OkGo.<String>post("https://api.example/math-thinking/api/annual/studyLog/add").tag(this)
                .upJson(jsonObject)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.APP_VERSION + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response body is ignored; any success opens SoGoodActivity with
                        // position, isWeekend and LessonId, and finish keeps back navigation from
                        // returning to the ended video.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(getActivity(), SoGoodActivity.class);
                        bundle.putInt("position", position);
                        bundle.putInt("isWeekend", isWeekend);
                        bundle.putInt("LessonId", lessonId);
                        intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
