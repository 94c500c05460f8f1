/*
 * Plays one lesson video from a list of lessons passed in the launching bundle, then moves on to
 * the next step of the course. initData picks the lesson at currentIndex and plays a local copy if
 * LitePal has a cache row for that lesson id; otherwise loadVideoAddress asks the server for its
 * address. When playback completes, showStars shows a star image for the lesson's position. After
 * 1.5 seconds uploadProgress reports the lesson, starts the next lesson's URL from the reply, and
 * then opens the practice web page or finishes. videoUrl, videoServerUrl, currentIndex and the
 * progress fields are shared by these callbacks, and EventBus download messages keep the download
 * button state current.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.image.ImageLoader;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.bean.UpdateTimeBean;
import com.ximalaya.preschoolmathematics.android.bean.VideoAddressNoBean;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.ExitViewDialog;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 视频播放
 */

public class CoursePlaySmallActivity extends BaseMvpActivity<CourseListPresenter> implements
        CourseListView , CancelAdapt {
    /**
     * Star image shown over the player after a video completes and hidden again when the next
     * video starts; assigned by the view binding class.
     */
    public ImageView mImageView;
    /**
     * Lessons of the course as passed in the bundle; currentIndex points into this list.
     */
    public List<CourseKnowNewBean.DataBean.ResultListBean> lessonList = new ArrayList<>();
    /**
     * The three star lists are filled in showStars and indexed by currentIndex, one list per
     * supported lesson count.
     */
    public ArrayList<Drawable> threeStarDrawables = new ArrayList<>();
    public ArrayList<Drawable> fourStarDrawables = new ArrayList<>();
    public ArrayList<Drawable> twoStarDrawables = new ArrayList<>();
    /**
     * Bundle flag that is forwarded to the practice web page only when it equals 1.
     */
    public int firstVideo;
    public int lessonId;
    /**
     * Position of the playing lesson in lessonList; showStars advances it by one before reporting
     * progress.
     */
    public int currentIndex;
    public String videoUrl;
    /**
     * Server-side address of the current video, kept apart from videoUrl so that download and DLNA
     * always get the remote address, even while a local file plays.
     */
    public String videoServerUrl;
    /**
     * Set to the video's total duration in whole seconds, e.g. 125400 ms gives 125, and sent as
     * the duration in uploadProgress.
     */
    public int watchedSeconds;
    public int lessonCount;
    /**
     * Last position reported by the player in milliseconds, used to resume at the same point after
     * a source switch.
     */
    public long playProgressMs;
    public SampleCoverVideo videoPlayer;
    /**
     * LitePal rows for the current lesson id; a non-empty list means a downloaded copy exists and
     * playback uses it.
     */
    public List<VideoCacheDao> cachedVideos;
    /**
     * Sent to the server as updateFlag=0 when true and updateFlag=1 when false in every request
     * this class builds.
     */
    public boolean lockedLesson;
    public String lessonName;
    //原音true
    public boolean sourceIsOriginal = true;
    public String gameUrl;
    public String practiceUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_play;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no bundle nothing is set up and only the delayed refresh below runs.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_EXTRA);
        if (bundle != null) {
            currentIndex = bundle.getInt("position");
            lessonList = (List<CourseKnowNewBean.DataBean.ResultListBean>) bundle.getSerializable("lessonListBean");
            CourseKnowNewBean.DataBean.GameBean mGameBean = (CourseKnowNewBean.DataBean.GameBean) bundle.getSerializable("mGameBean");
            lockedLesson = bundle.getBoolean("lock");
            // The bundle's position must be a valid index into the lesson list, or get throws.
            lessonId = lessonList.get(currentIndex).getId();
            lessonName = lessonList.get(currentIndex).getName();
            lessonCount = lessonList.size();
            gameUrl = bundle.getString("gameUrl");
            firstVideo = bundle.getInt("firstVideo");
            practiceUrl = bundle.getString("practiceUrl");
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.setIsTouchWiget(true);
            //点击确定后的返回
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            videoPlayer.setViewState(0);
            // Completion is the only trigger for the star, progress and next-lesson sequence.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // 视频播放结束后星星闪动，若有实操则跳转实操页面
                    showStars();
                }
            });
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    // Called repeatedly during playback, so both fields always hold the latest
                    // report.
                    watchedSeconds = duration / 1000;
                    playProgressMs = currentPosition;

                }
            });
            // Cache rows are matched by lesson id stored as text.
            cachedVideos = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
            // The download state starts at 0 and becomes 1 only when a cached copy is found.
            videoPlayer.setDownState(0);
            if (!EmptyUtils.isCollectionEmpty(cachedVideos)) {
                videoUrl = "file://" + cachedVideos.get(0).getDownloadPath();
                videoServerUrl = cachedVideos.get(0).getVideoServerUrl();
                videoPlayer.setDownState(1);
                videoPlayer.setUp(videoUrl, false, "");
                // Playback of a fresh source starts 200 ms in, here and in every other setUp call
                // that uses setSeekOnStart(200).
                videoPlayer.setSeekOnStart(200);
                videoPlayer.startPlayLogic();
            } else {
                // No cached copy, so the address is fetched and playback starts in the request
                // callback.
                loadVideoAddress(lessonList.get(currentIndex).getId());
            }
            //切换音源，未缓存时从当前进度继续播放
            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching is ignored while a cached file is in use; otherwise the URL is
                    // switched, the player is told the state from before the toggle, and playback
                    // restarts at playProgressMs.
                    if (EmptyUtils.isCollectionEmpty(cachedVideos)) {
                        videoUrl = ClickUtils.switchSource(videoUrl);
                        videoPlayer.setSourceState(sourceIsOriginal);
                        sourceIsOriginal = !sourceIsOriginal;
                        videoPlayer.setUp(videoUrl, false, "");
                        videoPlayer.setSeekOnStart(playProgressMs);
                        videoPlayer.startPlayLogic();
                    }
                }
            });
            videoPlayer.setDownClickListener(new SampleCoverVideo.DownClickListener() {
                @Override
                public void down() {
                    // Re-queried on each tap so the download helper sees rows added since the
                    // screen opened.
                    cachedVideos = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(cachedVideos, lessonId, videoServerUrl, lessonName);
                }
            });
            // DLNA casting receives the server address, not a local file path.
            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", videoServerUrl);
                    openActivity(DlnaActivity.class, bundle);
                }
            });
            // The guard avoids a second register call, which EventBus rejects with an exception
            // for an already registered subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        // Runs whether or not a bundle was present, posting the refresh event three seconds after
        // setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(Constants.EVENT_REFRESH);
            }
        }, 3000);

    }

    /**
     * 根据课id来加载视频详情
     */
    public final void loadVideoAddress(int lessonIds) {
        // Builds the lesson request from the lesson id and updateFlag, e.g. id 42 with
        // lockedLesson false ends in 42?updateFlag=1.
        String url = "https://m.mathcourse.example/xmkp-math-thinking/api/course/newLesson/" + lessonIds + "?updateFlag=" + (lockedLesson ? "0" : "1");
        OkGo.<LzyResponse<VideoAddressNoBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressNoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoAddressNoBean>> response) {
                        // An empty header map is passed to the player; no extra request headers
                        // are sent.
                        Map<String, String> header = new HashMap<>(); //header
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                // Playback starts only when the reply has a body, data and a
                                // non-empty URL; any other reply leaves the player idle.
                                if (!EmptyUtils.isEmpty(response.body().data.getUrl())) {
                                    // The app cache directory is given to the player as its cache
                                    // folder for the streamed file.
                                    File cacheMp4 = new File(getActivity().getCacheDir().getAbsolutePath());
                                    videoUrl = response.body().data.getUrl();
                                    // The raw URL is stored in videoServerUrl first, and the play
                                    // URL derived from it becomes videoUrl.
                                    videoUrl = ClickUtils.toPlayUrl(videoServerUrl = videoUrl);
                                    //选择使用缓存
                                    videoPlayer.setUp(videoUrl, false, cacheMp4, header, "");
                                    videoPlayer.setSeekOnStart(200);
                                    videoPlayer.startPlayLogic();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<VideoAddressNoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 更新视频下载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String msg) {
        // Only messages containing the download prefix are handled. The rest of the message must
        // equal the lesson id: for lesson 42, prefix+"42" sets state 1 and prefix+"7" sets state
        // 0. cachedVideos is refreshed first, so source switching sees a newly finished download.
        if (msg.contains(Constants.DOWNLOAD_EVENT_PREFIX)) {
            cachedVideos = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
            String id = "" + lessonId;
            if (id.equals(msg.replace(Constants.DOWNLOAD_EVENT_PREFIX, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }

    /**
     * 视频播放完成后，星星闪动，跳转到做题页面
     */
    public final void showStars() {
        // The image shown depends on the lesson count and currentIndex. For example, with 3
        // lessons and currentIndex 1 the second drawable, ic_two_stars_3, is loaded. Counts other
        // than 1 to 4 load nothing but still show the image view.
        if (lessonCount == 3) {
            threeStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_star_3));
            threeStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars_3));
            threeStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_three_stars_3));
            ImageLoader.load(threeStarDrawables.get(currentIndex), mImageView);
        } else if (lessonCount == 4) {
            fourStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_stars));
            fourStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars));
            fourStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_three_stars));
            fourStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_four_stars));
            ImageLoader.load(fourStarDrawables.get(currentIndex), mImageView);
        } else if (lessonCount == 2) {
            twoStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_stars_2));
            twoStarDrawables.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars_2));
            ImageLoader.load(twoStarDrawables.get(currentIndex), mImageView);
        } else if (lessonCount == 1) {
            // A single-lesson course loads its resource directly instead of building a list.
            ImageLoader.load(R.mipmap.ic_one_stars_1, mImageView);
        }
        mImageView.setVisibility(View.VISIBLE);
        // After 1.5 seconds currentIndex is advanced, and progress is sent for the lesson that
        // just ended, found at currentIndex - 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentIndex = currentIndex + 1;
                // 闪完星星之后请求下一课视频接口，刷新课时进度，然后根据本课时对应的实操地址，跳转实操页面
                uploadProgress(lessonList.get(currentIndex - 1).getId(), watchedSeconds);
            }
        }, 1500);
    }

    /**
     * 根据课id来加载下一节课视频详情
     */
    public final void loadLesson(int lessonId) {
        // Sends the same lesson request as loadVideoAddress for the next lesson; the reply body is
        // not used, and success only posts the refresh event.
        String url = "https://m.mathcourse.example/xmkp-math-thinking/api/course/newLesson/" + lessonId + "?updateFlag=" + (lockedLesson ? "0" : "1");

        OkGo.<LzyResponse<VideoAddressNoBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressNoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoAddressNoBean>> response) {
                        EventBus.getDefault().post(Constants.EVENT_REFRESH);
                    }

                    @Override
                    public void onError(Response<LzyResponse<VideoAddressNoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 112 reports the lesson before currentIndex, which relies on showStars
        // having already advanced the index.
        if (112 == requestCode) {
            uploadProgress(lessonList.get(currentIndex - 1).getId(), watchedSeconds);
        }
    }


    /**
     * 更新课时进度
     */
    public final void uploadProgress(int lessonIds, int watchedSeconds) {
        // Reports the lesson id, the duration in seconds and updateFlag in the query string.
        String url = "https://m.mathcourse.example/xmkp-math-thinking/api/course/newUpdateTime?lessonId=" + lessonIds + "&duration=" + watchedSeconds + "&updateFlag=" + (lockedLesson ? "0" : "1");
        OkGo.<LzyResponse<UpdateTimeBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UpdateTimeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UpdateTimeBean>> response) {
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                EventBus.getDefault().post(Constants.EVENT_REFRESH);
                                // The next lesson's URL is stored as both videoUrl and
                                // videoServerUrl and is not passed through toPlayUrl.
                                videoUrl = response.body().data.getNextLessonUrl();
                                String mp4 = videoUrl;
                                videoServerUrl = mp4;
                                // A null or empty next URL, or a missing player, skips the next
                                // video but still reaches the practice-or-finish choice below.
                                if (mp4 != null && mp4.length() > 0 && videoPlayer != null) {

                                    Map<String, String> header = new HashMap<>(); //header
                                    File cacheMp4 = new File(getActivity().getCacheDir().getAbsolutePath());
                                    videoPlayer.setUp(videoUrl, false, cacheMp4, header,  "");
                                    videoPlayer.setSeekOnStart(200);
                                    videoPlayer.startPlayLogic();
                                    // Hides the stars once the next video has been started.
                                    mImageView.setVisibility(View.GONE);
                                    loadLesson(response.body().data.getNextLessonId());
                                    // 跳转实操页面
                                }
                                // A non-empty gameUrl opens the web page with type 3 and the
                                // practice URL; otherwise the activity finishes.
                                if (!EmptyUtils.isEmpty(gameUrl)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("url", gameUrl);
                                    mBundle.putString("practiceUrl", practiceUrl);
                                    mBundle.putInt("type", 3);
                                    if (firstVideo == 1) {
                                        //第一节课就进去
                                        mBundle.putInt("firstVideo", 1);
                                    }
                                    openActivity(WebHorizontalSmallActivity.class, true, mBundle);
                                } else {
                                    //直接结束
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UpdateTimeBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Left empty so that any orientation request made on this activity has no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //忽略方向设置
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Playback pauses while the exit dialog is shown; confirming finishes the activity and
        // cancelling resumes playback.
        GSYVideoManager.onPause();
        new ExitViewDialog(getActivity()).setListener(new ExitViewDialog.ExitListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                GSYVideoManager.onResume();
            }
        }).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 页面销毁了记得调用是否所有的video
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even when the view was never bound.
        if (videoPlayer != null) {
            videoPlayer.cancleTimer();
        }
        // Released after the timer is cancelled so no video keeps playing once the activity is
        // gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards lifecycle pauses to the player; videoPlayer must already be bound here.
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
     * Empty implementation; messages passed here are not shown.
     */
    public void showMessage(String message) {

    }
}
