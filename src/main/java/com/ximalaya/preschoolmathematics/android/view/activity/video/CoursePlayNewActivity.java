/*
 * Plays one lesson video from the list passed in the launching bundle, then reports the watch time
 * and moves on. initData reads the bundle and wires the player's callbacks. It then plays a local
 * copy found in LitePal, or asks the server for the lesson's address through requestLessonVideo.
 * When playback completes, showStars shows the star image for the current position, and 1.5 s
 * later advances position and calls updateLessonTime. That response carries the next lesson's
 * address and decides whether to finish or open the web game page. The progress listener keeps
 * playedDuration and progressPosition current for these steps, and EventBus string events keep the
 * download badge and course lists in step.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.image.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 课程播放Activity
 */
public class CoursePlayNewActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    /**
     * Star image shown over the player after a lesson ends; the view binding fills this and
     * videoPlayer from the layout.
     */
    public ImageView mImageView;
    public SampleCoverVideo videoPlayer;//播放
    public String videoUrl;
    /**
     * Unrewritten server address, kept apart from videoUrl so downloading and casting use it
     * instead of the play address.
     */
    public String videoServerUrl;
    public String lessonName;
    //剧集信息
    public int position;
    /**
     * Id of the lesson chosen at start-up; it is not changed when position advances, so cache
     * lookups and download events keep matching against it.
     */
    public int lessonId;
    /**
     * Size of lessonList; showStars has images for counts 1 to 4, and any other count shows no new
     * image but still advances and reports.
     */
    public int lessonCount;
    /**
     * Length of the current video in whole seconds (duration / 1000, e.g. 185400 gives 185); this
     * is the value reported as watch time.
     */
    public int playedDuration;
    /**
     * Passed on to the web game page only when it equals 1.
     */
    public int firstVideo;
    /**
     * When empty, updateLessonTime finishes the activity instead of opening the game page.
     */
    public String gameUrl;
    public String practiceUrl;
    public List<CourseKnowNewBean.DataBean.ResultListBean> lessonList = new ArrayList<>();
    //各课时数对应的星级图片
    public ArrayList<Drawable> threeStars = new ArrayList<>();
    public ArrayList<Drawable> fourStars = new ArrayList<>();
    public ArrayList<Drawable> twoStars = new ArrayList<>();
    /**
     * Sent as updateFlag on every request: 0 when locked, 1 otherwise.
     */
    public boolean locked; //解锁标识
    /**
     * Passed to the player before each source switch and then flipped, so the first switch passes
     * true, the next false.
     */
    public boolean sourceState = true;
    /**
     * Latest playback position from the progress listener; used as the seek point when switching
     * source so playback resumes where it was.
     */
    public long progressPosition;
    /**
     * Download records for lessonId; a non-empty list means a local copy exists, which makes
     * initData play the file and disables source switching.
     */
    public List<VideoCacheDao> videoCaches;

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_play;
    }

    @Override
    public void initView() {
    }

    //******************课程播放相关**************************************************************************************************************************************************************

    /**
     * 请求视频播放地址
     *
     * @param lessonId 课程ID
     */
    public final void requestLessonVideo(int lessonId) {
        // tag(this) groups the request under this activity in OkGo.
        OkGo.<LzyResponse<VideoAddressNoBean>>get("https://m.course.example/math-thinking/api/course/newLesson/" + lessonId + "?updateFlag=" + (locked ? "0" : "1"))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressNoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoAddressNoBean>> response) {
                        // Plays only when the body, its data and the address are all present;
                        // otherwise nothing happens and the player stays idle.
                        if (null != response.body() && null != response.body().data) {
                            if (!EmptyUtils.isEmpty(response.body().data.getUrl())) {
                                HashMap<String, String> header = new HashMap<>();
                                File down = new File(getActivity().getCacheDir().getAbsolutePath());

                                // The raw address is saved in videoServerUrl before videoUrl is
                                // rewritten for playback.
                                videoUrl = response.body().data.getUrl();
                                videoServerUrl = videoUrl;
                                videoUrl = ClickUtils.toPlayUrl(videoUrl);

                                // Plays with the app cache directory as the player's cache path
                                // and no extra headers, seeking to 200 on start as the local-file
                                // path does.
                                videoPlayer.setUp(videoUrl, false, down, header, "");
                                videoPlayer.setSeekOnStart(200);
                                videoPlayer.startPlayLogic();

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
     * 刷新列表
     *
     * @param lessonId
     */
    public final void requestLessonRefresh(int lessonId) {
        // Calls the same lesson endpoint as requestLessonVideo but ignores the returned address; a
        // success only posts EVENT_REFRESH_COURSE to subscribers.
        OkGo.<LzyResponse<VideoAddressNoBean>>get("https://m.course.example/math-thinking/api/course/newLesson/" + lessonId + "?updateFlag=" + (locked ? "0" : "1"))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressNoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoAddressNoBean>> response) {
                        EventBus.getDefault().post(Constants.EVENT_REFRESH_COURSE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<VideoAddressNoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        // All player setup depends on the bundle; without it only the delayed refresh at the end
        // runs.
        if (null != bundle) {
            position = bundle.getInt("position");
            lessonList = (List<CourseKnowNewBean.DataBean.ResultListBean>) bundle.getSerializable("lessonListBean");
            CourseKnowNewBean.DataBean.GameBean mGameBean = (CourseKnowNewBean.DataBean.GameBean) bundle.getSerializable("mGameBean");
            locked = bundle.getBoolean("lock");

            // position must be a valid index into lessonList, or get throws here.
            lessonId = lessonList.get(position).getId();
            lessonName = lessonList.get(position).getName();
            lessonCount = lessonList.size();
            gameUrl = bundle.getString("gameUrl");
            practiceUrl = bundle.getString("practiceUrl");
            firstVideo = bundle.getInt("firstVideo");

            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.setIsTouchWiget(true);

            //关闭按钮
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            videoPlayer.setViewState(0);
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void onAutoComplete(String arg0, Object... arg1) {
                    // Only natural completion triggers the stars and the delayed time report.
                    super.onAutoComplete(arg0, arg1);
                    showStars();
                }
            });

            // Runs on every progress tick, so showStars, onActivityResult and source switching
            // always read the latest duration and position.
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    playedDuration = duration / 1000;
                    progressPosition = currentPosition;
                }
            });

            videoCaches = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);

            videoPlayer.setDownState(0);
            if (EmptyUtils.isCollectionEmpty(videoCaches)) {
                //请求视频播放地址
                requestLessonVideo(lessonList.get(position).getId());
            } else {
                videoUrl = "file://" + videoCaches.get(0).getDownloadPath();
                videoServerUrl = videoCaches.get(0).getVideoServerUrl();
                videoPlayer.setDownState(1);

                videoPlayer.setUp(videoUrl, false, "");
                videoPlayer.setSeekOnStart(200);
                videoPlayer.startPlayLogic();
            }

            videoPlayer.setSourceClickListener(new SampleCoverVideo.SourceClickListener() {
                @Override
                public void source() {
                    // Switching applies only to streamed lessons; with a local copy the click does
                    // nothing. Otherwise videoUrl is rewritten by ClickUtils.switchSource and
                    // playback restarts at progressPosition.
                    if (EmptyUtils.isCollectionEmpty(videoCaches)) {
                        videoUrl = ClickUtils.switchSource(videoUrl);

                        videoPlayer.setSourceState(sourceState);
                        sourceState = !sourceState;

                        videoPlayer.setUp(videoUrl, false, "");
                        videoPlayer.setSeekOnStart(progressPosition);
                        videoPlayer.startPlayLogic();
                    }

                }
            });

            //缓存
            videoPlayer.setDownClickListener(new SampleCoverVideo.DownClickListener() {
                @Override
                public void down() {
                    // Re-queries the cache so ClickUtils.downloadVideo sees records saved since
                    // initData; it is given the raw server address, not the play address.
                    videoCaches = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
                    ClickUtils.downloadVideo(videoCaches, lessonId, videoServerUrl, lessonName);
                }
            });

            //投屏播放
            videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
                @Override
                public void result() {
                    // Casting gets the raw server address, which for a cached lesson comes from
                    // the stored record rather than the local file.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", videoServerUrl);
                    openActivity(DlnaActivity.class, bundle);
                }
            });

            // The guard stops a second registration if initData runs again; registration is what
            // lets refreshOrder receive events.
            if (!EventBus.getDefault().isRegistered(CoursePlayNewActivity.this)) {
                EventBus.getDefault().register(CoursePlayNewActivity.this);
            }
        }


        // Runs whether or not the bundle was present: three seconds after setup, subscribers get a
        // course refresh event.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().post(Constants.EVENT_REFRESH_COURSE);
            }
        }, 3000);
    }

    public void showError(String errorMsg) {
    }

    /**
     * Receives string events on the main thread at priority 99. For download events it reloads
     * videoCaches and sets the badge by the id after the prefix: with lessonId 42, prefix plus
     * "42" gives 1, and any other id gives 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String data) {
        if (data.contains(Constants.EVENT_VIDEO_DOWNLOADED)) {
            videoCaches = LitePal.where("videoId = ?", "" + lessonId).find(VideoCacheDao.class);
            if (("" + lessonId).equals(data.replace(Constants.EVENT_VIDEO_DOWNLOADED, ""))) {
                videoPlayer.setDownState(1);
            } else {
                videoPlayer.setDownState(0);
            }
        }
    }

    //******************播放监听相关************************************************************************************************************************************************************
    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Stops the player's timer before every GSY player is released.
            videoPlayer.cancleTimer();
        }
        GSYVideoManager.releaseAllVideos();
    }

    //******************返回相关**************************************************************************************************************************************************************
    @Override
    public void onBackPressed() {
        // Back, including the player's own back button, never closes the screen directly; it
        // always goes through the exit dialog.
        showExitDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Empty override, so orientation requests made on this activity have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    //******************课程星类型相关********************************************************************************************************************************************************
    public final void showStars() {
        // Picks the star set by lessonCount and shows the image at index position, e.g.
        // lessonCount 3 and position 1 load ic_two_stars_3; position must be below lessonCount.
        if (lessonCount == 3) {
            threeStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_star_3));
            threeStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars_3));
            threeStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_three_stars_3));
            ImageLoader.load(threeStars.get(position), mImageView);
        } else if (lessonCount == 4) {
            fourStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_stars));
            fourStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars));
            fourStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_three_stars));
            fourStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_four_stars));
            ImageLoader.load(fourStars.get(position), mImageView);
        } else if (lessonCount == 2) {
            twoStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_one_stars_2));
            twoStars.add(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_two_stars_2));
            ImageLoader.load(twoStars.get(position), mImageView);
        } else if (lessonCount == 1) {
            ImageLoader.load(R.mipmap.ic_one_stars_1, mImageView);
        }

        mImageView.setVisibility(View.VISIBLE);
        //1.5秒停留时间
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                position++;
                updateLessonTime(lessonList.get(position - 1).getId(), playedDuration);
            }
        }, 1500);
    }

    /**
     * 返回后上报上一课的播放时间
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 112 resends the report for position - 1, relying on showStars having
        // already advanced position.
        if (112 == requestCode) {
            updateLessonTime(lessonList.get(position - 1).getId(), playedDuration);
        }
    }

    /**
     * 更新播放时间
     *
     * @param lessonId
     * @param playDuration
     */
    public final void updateLessonTime(int lessonId, int playDuration) {
        // Reports the duration in seconds for the given lesson, with the same updateFlag rule as
        // the other requests.
        OkGo.<LzyResponse<UpdateTimeBean>>get("https://m.course.example/math-thinking/api/course/newUpdateTime?lessonId=" + lessonId + "&duration=" + playDuration + "&updateFlag=" + (locked ? "0" : "1"))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UpdateTimeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UpdateTimeBean>> response) {
                        // On success the next lesson's address replaces both videoUrl and
                        // videoServerUrl without the toPlayUrl rewrite; when non-empty it plays,
                        // hides the stars and refreshes that next lesson.
                        if (null != response.body() && null != response.body().data) {
                            EventBus.getDefault().post(Constants.EVENT_REFRESH_COURSE);
                            videoUrl = response.body().data.getNextLessonUrl();
                            videoServerUrl = videoUrl;
                            if (null != videoUrl && videoUrl.length() > 0 && null != videoPlayer) {
                                HashMap<String, String> header = new HashMap<>();
                                File down = new File(getActivity().getCacheDir().getAbsolutePath());

                                videoPlayer.setUp(videoUrl, false, down, header, "");
                                videoPlayer.setSeekOnStart(200);
                                videoPlayer.startPlayLogic();

                                mImageView.setVisibility(View.GONE);

                                requestLessonRefresh(response.body().data.getNextLessonId());
                            }
                            // Whether or not a next lesson started, the screen then finishes when
                            // gameUrl is empty, or opens the web page with type 3, adding
                            // firstVideo only when it is 1.
                            if (EmptyUtils.isEmpty(gameUrl)) {
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", gameUrl);
                                bundle.putString("practiceUrl", practiceUrl);
                                bundle.putInt("type", 3);
                                if (firstVideo == 1) {
                                    bundle.putInt("firstVideo", 1);
                                    openActivity(WebHorizontalSmallActivity.class, true, bundle);
                                } else {
                                    openActivity(WebHorizontalSmallActivity.class, true, bundle);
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

}
