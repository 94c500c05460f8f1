/*
 * Runs the home screen for the current annual lesson. On each resume it fetches offered courses
 * and then the lesson's progress, which rebuilds a one-row grid of practice tiles plus a trailing
 * report tile, fills the header and user info, and may open a first-run mask guide or request
 * storage permission. Startup reconciles the local video cache database with the files on disk and
 * registers for EventBus string events that can trigger login, a video download or finishing. Tile
 * taps are gated by isOpen, each tile's completeNumber and the shared clickState lock. Two seconds
 * after setup a version check may start an update download, whose progress reaches the bar through
 * a Handler message.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.config.Constants;
import app.update.UpdateConfig;
import app.update.UpdateManager;
import app.update.DownloadListener;
import app.util.ClickUtils;
import app.util.DeviceIdProvider;
import app.util.PageJumper;
import com.blankj.utilcode.util.PermissionUtils;
import app.util.VideoDownloader;
import app.util.image.ImageLoader;
import risk.verify.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearCourseKnowAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.bean.OffereBean;
import com.ximalaya.preschoolmathematics.android.bean.UpdateVersionBean;
import com.ximalaya.preschoolmathematics.android.bean.UserIntegralBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.bean.YearCourseKnowBean;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.TableGameActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialTrainingAddActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MaskCourseFirstActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MaskCourseFourActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.StateReportDialog;
import com.melvinor.lib_screen.manager.DeviceManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Implements CustomAdapt so screen adaptation scales this layout against a 765 dp design width,
 * measured along the screen width.
 */
public class YearCourseKnowActivity extends BaseNewActivity implements CustomAdapt {

    /**
     * mIvS and mIvBigS always receive the same quarter icon in loadLessonProcess, but only mIvS is
     * hidden while the lesson is locked.
     */
    @BindView(R.id.iv_s)
    ImageView mIvS;

    @BindView(R.id.iv_big_s)
    ImageView mIvBigS;

    @BindView(R.id.riv_course)
    RoundedImageView mRivCourse;

    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;

    @BindView(R.id.tv_title_decond)
    TextView mTvTitleDecond;

    @BindView(R.id.rl_translate)
    RelativeLayout mRlTranslate;

    @BindView(R.id.iv_study_head)
    RoundedImageView mIvStudyHead;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_month)
    TextView mTvMonth;

    /**
     * Shows the open week day while the lesson is locked; once it is open, it shows the second
     * entry of lessonCountInfo (see loadUserInfo).
     */
    @BindView(R.id.tv_date)
    SuperTextView mTvDate;

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.stv_rv_guide)
    SuperTextView mStvRvGuide;

    @BindView(R.id.iv_gold)
    ImageView mIvGold;

    @BindView(R.id.tv_gold)
    TextView mTvGold;

    @BindView(R.id.rv_data)
    RecyclerView mRvData;

    @BindView(R.id.stv_course_list)
    SuperTextView mStvCourseList;

    @BindView(R.id.rl_top)
    RelativeLayout mRlTitle;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @BindView(R.id.stv_special)
    SuperTextView mStvpecial;

    @BindView(R.id.stv_miss_leesson)
    SuperTextView mStvMissLeesson;

    YearCourseKnowAdapter knowAdapter;

    /**
     * ivSuccess plays the completion animation when a lesson turns complete while this screen is
     * alive; ivSuccessSmall is the static badge for a lesson that was already complete.
     */
    ImageView ivSuccess,ivSuccessSmall;

    /**
     * The span count is reset to the number of tiles on every progress load, so the starting value
     * of 5 only matters before the first response.
     */
    private GridLayoutManager layoutManager;
    /**
     * remoteVersion comes from the version endpoint and localVersionCode from the installed
     * package; isOpen comes from the progress response, and a value of 0 keeps every tile from
     * opening.
     */
    private int remoteVersion, localVersionCode, isOpen;
    /**
     * Created only inside showUpdateDialog; progressHandler null-checks it because progress
     * messages can arrive before it or its bar exists.
     */
    private UpdateManager versionUpdater;

    @Override
    public float getSizeInDp() {
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when the special button opens a picker; only a successful
        // result that carries data opens a course, and the id falls back to 1 when the extra is
        // absent.
        if (requestCode == 123 && data != null) {
            if (resultCode == RESULT_OK) {
                int id = data.getIntExtra("id", 1);
                openCourseById(id);
            }
        }
    }

    @Override
    public void initViews() {
        setupContent();

        DeviceManager.getInstance().cleaList();

        LitePal.initialize(this);

        // Each cache row with reformsuffix 0 has its file at getReallyPath renamed to its download
        // name, and is then marked 1 so the next launch does not try the rename again.
        List<VideoCacheDao> songs = LitePal.where("reformsuffix = ?", "0").find(VideoCacheDao.class);
        for (int i = 0; i < songs.size(); i++) {
            FileUtils.rename(songs.get(i).getReallyPath(), songs.get(i).getDownloadName());
            ContentValues values = new ContentValues();
            values.put("reformsuffix", 1);
            // The update matches on videoId, so every row that shares the id is marked, not only
            // the one just renamed.
            LitePal.updateAll(VideoCacheDao.class, values, "videoId = ?", songs.get(i).getVideoId() + "");
        }

        // Expired files are deleted from disk before their rows are removed, because the rows hold
        // the only record of those paths.
        List<VideoCacheDao> specials = LitePal.where("expirationTime < ?", System.currentTimeMillis() + "").find(VideoCacheDao.class);
        for (int i = 0; i < specials.size(); i++) {
            FileUtils.delete(specials.get(i).getDownloadPath());
        }

        LitePal.deleteAll(VideoCacheDao.class, "expirationTime < ?", System.currentTimeMillis() + "");

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        BaseApplication.sessionCount = 1;
    }

    /**
     * Handles string events on the main thread at priority 99, ahead of lower-priority
     * subscribers. The checks run in order: login, then separator, then finish. An event
     * containing both the separator and the finish text is therefore treated as a download.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String event) {

        if (Constants.EVENT_LOGIN.equals(event)) {
            if (ClickUtils.needLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if (event.contains(Constants.SEPARATOR)){
            // A download needs exactly three parts, which go to downloadVideo in the order second,
            // first and third; a non-numeric first part makes parseInt throw
            // NumberFormatException.
            String[] split = event.split(Constants.SEPARATOR);
            if (split != null && split.length == 3)
                VideoDownloader.downloadVideo(split[1],Integer.parseInt(split[0]),split[2]);
        } else if (event.contains(Constants.EVENT_FINISH)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every destroy of this screen starts MainActivity, including one caused by the back icon
        // or by a finish event.
        startActivity(new Intent(getActivity(), MainActivity.class));

    }

    /**
     * Plays the opening sound, binds the adapter to knowItems, enlarges the course image on pads,
     * installs the tile click handler and schedules the version check.
     */
    private void setupContent() {
        playSound(R.raw.a2);

        knowAdapter = new YearCourseKnowAdapter(knowItems);
        layoutManager = new GridLayoutManager(this, 5);
        mRvData.setLayoutManager(layoutManager);

        mRvData.setAdapter(knowAdapter);

        // On pads, height is the screen width scaled by 115/375 and then by 1.15. Width follows at
        // a 206:115 ratio times 1.15 again. Because lp.height / 115 is int division, a height of
        // 460 gives 4 * 206 * 1.15 = 947.6, which is stored as 947.
        if (ClickUtils.isPad(getActivity())) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRivCourse.getLayoutParams();
            lp.height = (int) (BaseApplication.getScreenWidth() / 375 * 115 * 1.15);
            lp.width = (int) (lp.height / 115 * 206 * 1.15);
            mRivCourse.setLayoutParams(lp);
        }

        knowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores any tap that arrives within one second of the previous one.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                // A tile opens only when the lesson is open and its position does not exceed
                // completeNumber, which every tile copies from the lesson. With completeNumber 2,
                // tiles 0 to 2 open and tile 3 onward is locked.
                if (isOpen != 0 && position <= knowAdapter.getData().get(position).getCompleteNumber()) {
                    BaseApplication.launchCount = isWeekend;

                    Bundle bundle = new Bundle();
                    bundle.putInt("LessonId", knowAdapter.getData().get(position).getLessonId());
                    // Type 19 is the report tile appended in loadLessonProcess. It opens whatever
                    // class ClickUtils.getNextClass picks for isWeekend and passes only LessonId.
                    if (knowAdapter.getData().get(position).getType() == 19) {
                        openActivity(ClickUtils.getNextClass(isWeekend), bundle);
                    } else {
                        // Practice tiles open YearAnimalActivity with the tile's fields, the
                        // type-4 practice from findPracticeByType (null when there is none), a
                        // 1-based position and the types of the practice tiles.
                        bundle.putInt("index", knowAdapter.getData().get(position).getType());
                        bundle.putString("url", knowAdapter.getData().get(position).getUrl());
                        bundle.putString("voiceUrl", knowAdapter.getData().get(position).getVoiceUrl());
                        bundle.putString("startImg", knowAdapter.getData().get(position).getStartImg());
                        bundle.putString("name", knowAdapter.getData().get(position).getTitle());
                        bundle.putInt("isWeekend", isWeekend);
                        bundle.putInt("practiceId", knowAdapter.getData().get(position).getPracticeId());
                        bundle.putString("videoUrl", knowAdapter.getData().get(position).getVoiceUrl());
                        bundle.putSerializable(Constants.KEY_PRACTICE, findPracticeByType(4));
                        bundle.putInt("position", position + 1);
                        // The cast holds because typeList is only ever the ArrayList it was
                        // declared with.
                        bundle.putSerializable("typeList", (Serializable) typeList);
                        openActivity(YearAnimalActivity.class, bundle);
                    }

                    // After a tile opens, execution falls through: the check below passes,
                    // clickState becomes 1, and neither sound branch runs because the position is
                    // in range.
                    clickState = 0;
                }

                // clickState is a tap lock shared with the buttons and the permission callback.
                // While it is 1, taps on locked tiles do nothing. It goes back to 0 when a hint
                // sound finishes, a button is pressed, a tile opens or storage permission is
                // granted.
                if (clickState != 0) return;
                clickState = 1;


                // When the whole lesson is locked, a hint plays and the lock is released only when
                // it ends. If mediaPlayer is null no listener is set, and clickState stays 1.
                if (isOpen == 0) {
                    playSound(R.raw.a3);
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                clickState = 0;
                            }
                        });
                    }

                } else {
                    // For a tile past the learner's progress, a different hint plays and the
                    // finger marker moves to the tile at index completeNumber. With completeNumber
                    // 2, only tile 2 gets finger 1.
                    if (position>knowAdapter.getData().get(position).getCompleteNumber()) {
                        playSound(R.raw.a4);
                        if (mediaPlayer != null)
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    clickState = 0;
                                }
                            });
                        // Clears every marker first so that only one tile shows the finger.
                        for (int i = 0; i < knowItems.size(); i++) {
                            knowItems.get(i).setFinger(0);
                        }
                        knowItems.get(knowAdapter.getData().get(position).getCompleteNumber()).setFinger(1);
                        knowAdapter.setNewData(knowItems);
                    }

                }
            }
        });

        // The Handler is built on the main thread, so the version request starts there two seconds
        // after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkVersion(false);
            }
        }, 2000L);

    }

    /**
     * If the lookup fails, localVersionCode keeps its earlier value, which is 0 at first, so any
     * positive remote code then counts as newer.
     */
    private void loadLocalVersion() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            localVersionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the installed code on each call and then compares integers: remote 120 against
     * local 118 returns true, and equal codes return false.
     */
    private boolean hasNewVersion() {
        loadLocalVersion();
        if (remoteVersion > localVersionCode) {
            return true;
        }
        return false;
    }

    /**
     * First step of the data chain. It stores the current offered course in loginRetryLimit, which
     * the progress and points requests send as their type parameter, and only then loads progress;
     * an error stops the chain. requestUserIntegral runs alongside this call from onResume, so it
     * may send the value stored by an earlier response.
     */
    private void requestOfferedCourses() {
        GetRequest getRequest = OkGo.get("https://app.kidsmath.example/math-thinking/api/annual/lesson/offeredCourses");

        getRequest.tag(this).execute(new JsonCallback<LzyResponse<OffereBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<OffereBean>> response) {
                BaseApplication.loginRetryLimit = response.body().data.getCurrent();
                loadLessonProcess();
            }

            @Override
            public void onError(Response<LzyResponse<OffereBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Tile models in display order, one per practice followed by the report tile, rebuilt in full
     * on every progress response.
     */
    List<YearCourseKnowBean> knowItems = new ArrayList<>();
    /**
     * The lesson's weekend flag from the progress response. It picks the report tile title and the
     * report target class, and is passed to practice pages.
     */
    private int isWeekend;
    /**
     * Practices of the current lesson, replaced by an empty list when the response has none, so it
     * is never null after a load.
     */
    List<LessonProcessBean.PracticeListBean> practiceList = new ArrayList<>();

    /**
     * urls and typeList follow the practice tiles index for index, with the report tile left out.
     */
    List<String> urls = new ArrayList<>();
    List<Integer> typeList = new ArrayList<>();
    int clickState = 0;
    // Forwards download progress from the updater to its progress bar
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1138 is the what value sent by the download listener in showUpdateDialog, with
                // arg1 holding a percentage from 0 to 100.
                case 1138:
                    if (versionUpdater != null && versionUpdater.progressBar != null) {
                        versionUpdater.progressBar.setProgress(msg.arg1);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fetches the progress of the current lesson for the stored type. When data is present, it
     * rebuilds the header, tiles, guide flags, missed-lesson badge and completion badges, then
     * opens a mask guide or requests permission. A response with null data leaves the screen as it
     * was.
     */
    private void loadLessonProcess() {
        GetRequest request = (GetRequest) OkGo.get("https://app.kidsmath.example/math-thinking/api/annual/lesson/process?type=" + BaseApplication.loginRetryLimit).tag(this);
        request.execute(new JsonCallback<LzyResponse<LessonProcessBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LessonProcessBean>> response) {
                if (response.body().data != null) {
                    // Cleared first so that a lesson without a type-4 practice does not keep the
                    // answer of the previous lesson.
                    BaseApplication.practiceAnswer = "";
                    knowItems.clear();
                    urls.clear();
                    typeList.clear();
                    isOpen = response.body().data.getIsOpen();

                    // A locked lesson shows the local lock background in place of the lesson
                    // image.
                    ImageLoader.load(isOpen == 1 ? response.body().data.getImg() : R.mipmap.ic_year_list_lock_bg, mRivCourse);
                    mTvCourseTitle.setText(response.body().data.getLessonName());

                    // The date line in loadUserInfo depends on this lesson's data and on isOpen,
                    // which was set just above.
                    loadUserInfo(response.body().data);


                    // When quarter info is absent, the quarter name, count and icons keep their
                    // earlier values.
                    if (ObjectUtils.isNotEmpty(response.body().data.getQuarterInfo())) {
                        BaseApplication.signVersion = response.body().data.getQuarterInfo().getName();
                        mTvNumber.setText("共" + response.body().data.getQuarterInfo().getCount() + "节");

                        // Type 1 uses a separate icon set keyed by quarter name.
                        ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(response.body().data.getQuarterInfo().getName()) : ClickUtils.getQuarterIcon(response.body().data.getQuarterInfo().getName()), mIvS);
                        ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(response.body().data.getQuarterInfo().getName()) : ClickUtils.getQuarterIcon(response.body().data.getQuarterInfo().getName()), mIvBigS);
                    }

                    mTvTitleDecond.setText(response.body().data.getLessonSeq() + "");

                    if (ObjectUtils.isNotEmpty(response.body().data.getPracticeList())) {
                        practiceList = response.body().data.getPracticeList();
                    } else {
                        practiceList = new ArrayList<>();
                    }

                    isWeekend = response.body().data.getIsWeekend();
                    // One span per tile, report tile included, so all tiles sit in a single row:
                    // three practices give 4 spans.
                    layoutManager.setSpanCount(practiceList.size() + 1);

                    // Each practice tile also copies lesson-level values, LessonId and
                    // completeNumber, which the click handler reads per tile.
                    for (int i = 0; i < practiceList.size(); i++) {
                        YearCourseKnowBean bean = new YearCourseKnowBean();
                        bean.setImg(response.body().data.getPracticeList().get(i).getModuleIcon());
                        bean.setStartImg(response.body().data.getPracticeList().get(i).getStartImg());
                        bean.setTitle(response.body().data.getPracticeList().get(i).getName());
                        bean.setLessonId(response.body().data.getLessonId());
                        bean.setUrl(response.body().data.getPracticeList().get(i).getUrl());
                        bean.setCompleteNumber(response.body().data.getCompleteNumber());
                        bean.setVoiceUrl(response.body().data.getPracticeList().get(i).getVoiceUrl());
                        bean.setType(response.body().data.getPracticeList().get(i).getType());
                        bean.setPracticeId(response.body().data.getPracticeList().get(i).getPracticeId());
                        knowItems.add(bean);

                        urls.add(response.body().data.getPracticeList().get(i).getUrl());
                        typeList.add(response.body().data.getPracticeList().get(i).getType());

                        // If more than one practice has type 4, the answer of the last one wins.
                        if (response.body().data.getPracticeList().get(i).getType() == 4) {
                            BaseApplication.practiceAnswer = response.body().data.getPracticeList().get(i).getAnswer();
                        }
                    }
                    // The report tile always comes last. Its image is the colored one only once
                    // completeNumber reaches the practice count, for example 3 practices and
                    // completeNumber 3. Its title changes only when isWeekend is 1.
                    YearCourseKnowBean emptyBean = new YearCourseKnowBean();
                    emptyBean.setImg(practiceList.size() <= response.body().data.getCompleteNumber() ? R.mipmap.ic_year_home_5 : R.mipmap.ic_year_home_gray_5);
                    emptyBean.setTitle(isWeekend == 0 ? "学习报告" : isWeekend == 1 ? "学习周报" : "学习报告");
                    emptyBean.setType(19);
                    emptyBean.setLessonId(response.body().data.getLessonId());
                    emptyBean.setCompleteNumber(response.body().data.getCompleteNumber());
                    knowItems.add(emptyBean);

                    knowAdapter.setNewData(knowItems);


                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mStvRvGuide.getLayoutParams();

                    // The guide label width is a fixed dp value for each device class, converted
                    // to pixels here.
                    params.width = ScreenUtils.dp2px(getActivity(),ClickUtils.isPad(getActivity()) ? 127.0f : 117.0f);

                    mStvRvGuide.setLayoutParams(params);

                    // For the first lesson, guideType becomes 0 while it is locked and 1 when it
                    // is open with nothing completed. Other cases keep the previous value.
                    // knowItems.get(0) always exists because the report tile is always added.
                    if (isOpen == 0 && response.body().data.getLessonId() == 1) {
                        BaseApplication.guideType = 0;
                    } else if (isOpen == 1 && response.body().data.getLessonId() == 1 && knowItems.get(0).getCompleteNumber() <= 0) {
                        BaseApplication.guideType = 1;
                    }

                    // While dbVersion is 0, the first mask opens for as long as KEY_MASK_FIRST is
                    // unset (this method only reads it). The fourth mask opens once when guideType
                    // is 1 and records KEY_MASK_FOUR immediately. Otherwise storage permission is
                    // requested. After a mask opens, dbVersion 1 sends later loads straight to the
                    // permission request.
                    if (BaseApplication.dbVersion == 0) {
                        if (!SPUtils.getInstance().getBoolean(Constants.KEY_MASK_FIRST, false)) {
                            BaseApplication.dbVersion = 1;
                            overridePendingTransition(0, 0);
                            openActivity(MaskCourseFirstActivity.class);
                        } else {
                            if (!SPUtils.getInstance().getBoolean(Constants.KEY_MASK_FOUR, false) && BaseApplication.guideType == 1) {
                                SPUtils.getInstance().put(Constants.KEY_MASK_FOUR, true);
                                overridePendingTransition(0, 0);
                                openActivity(MaskCourseFourActivity.class);
                                BaseApplication.dbVersion = 1;
                            } else {
                                requestStoragePermission();
                            }
                        }
                    } else {
                        requestStoragePermission();
                    }

                    // missLessons also goes into the bundle for the course-list button; the badge
                    // is hidden when the value is zero.
                    missLessons = response.body().data.getMissLessons();
                    mStvMissLeesson.setText(missLessons + "");
                    mStvMissLeesson.setVisibility(missLessons == 0 ? View.GONE : View.VISIBLE);



                    // Hides both badges and clears any animation so that each response starts with
                    // no badge shown.
                    ivSuccess.setVisibility(View.GONE);
                    ivSuccessSmall.setVisibility(View.GONE);
                    ivSuccess.clearAnimation();

                    // The first response only records the state, showing the small badge if
                    // complete. After that, a change to complete plays the animation and sound
                    // once and updates the record. An unchanged state shows the small badge only
                    // if the animation never played.
                    if (lastCompleteState == -1) {
                        lastCompleteState = response.body().data.getIsComplete();
                        ivSuccessSmall.setVisibility(response.body().data.getIsComplete() == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        if (lastCompleteState != response.body().data.getIsComplete()) {
                            if (response.body().data.getIsComplete() == 1) {
                                ivSuccessSmall.setVisibility(View.GONE);
                                if (ivSuccess != null)
                                    ivSuccess.setVisibility(View.VISIBLE);
                                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.success); //加载动画资源文件
                                ivSuccess.startAnimation(animation); //给组件播放动画效果
                                lastCompleteState = response.body().data.getIsComplete();

                                playSound(R.raw.a461);

                                successShown = true;
                                // After 2300 ms, if the phase is complete and the stored flag for
                                // this quarter name is still 0, the flag is set to 1 and a stage
                                // report dialog is shown, so it appears at most once per quarter
                                // name on this device.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (response.body().data.getPhaseCompleteStatus() == 1 && SPUtils.getInstance().getInt(response.body().data.getQuarterInfo().getName() + "==" + 1, 0) == 0) {
                                            SPUtils.getInstance().put(response.body().data.getQuarterInfo().getName() + "==" + 1, 1);
                                            new StateReportDialog(getActivity()).setCallback(new StateReportDialog.StateReportCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", "https://app.kidsmath.example/gatekeeper/zhima-app/#/stageReport");
                                                    bundle.putInt("qNum", response.body().data.getqNum());
                                                    openActivity(SimpleWebHorizontalActivity.class, bundle);
                                                }
                                            }).show();
                                        }
                                    }
                                }, 2300L);
                            }
                        } else {
                            if (response.body().data.getIsComplete() == 1 && !successShown)
                                ivSuccessSmall.setVisibility(View.VISIBLE);
                        }
                    }

                }


            }

            @Override
            public void onError(Response<LzyResponse<LessonProcessBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Limits the storage request to once per activity instance; later calls return immediately.
     */
    private int permissionAttempts = 0;

    public void requestStoragePermission() {
        if (permissionAttempts > 0) return;
        permissionAttempts++;
        // requestEach emits one Permission per name, so the callback runs once for each of the two
        // permissions.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The device id is stored on each grant, so twice when both
                            // permissions are granted.
                            SPUtils.getInstance().put("device",DeviceIdProvider.getDeviceId(getActivity()));
                            clickState = 0;
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            LogUtils.d(permission.name + "===name");
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                PermissionDialog permissionDialog = new PermissionDialog(getActivity(), R.mipmap.ic_dialog_cunchu);

                                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                    @Override
                                    public void onPermission() {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }
                                });
                                permissionDialog.show();
                            }
                            //点击了（拒绝权限并选择不再询问），此时再申请权限，权限框将不会再弹出，请在设置里打开权限
                        }
                    }
                });
    }

    /**
     * Shows the points balance for the stored type as plain digits; an error leaves the old text
     * in place.
     */
    public void requestUserIntegral() {
        GetRequest getRequest = OkGo.get("https://app.kidsmath.example/math-thinking/api/annual/userRecord/info?type=" + BaseApplication.loginRetryLimit);

        getRequest.tag(this).execute(new JsonCallback<LzyResponse<UserIntegralBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserIntegralBean>> response) {
                if (response.body() != null) {
                    mTvGold.setText(response.body().data.getIntegral() + "");
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserIntegralBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Returns the first practice whose type matches, or null; the tile handler puts the result
     * into its bundle unchanged.
     */
    private LessonProcessBean.PracticeListBean findPracticeByType(int index) {

        for (int i = 0; i < practiceList.size(); i++) {
            if (index == practiceList.get(i).getType()) {
                return practiceList.get(i);
            }
        }

        return null;
    }

    /**
     * Completion state from the previous progress response, -1 before the first one.
     */
    int lastCompleteState = -1;

    /**
     * Every resume, including a return from a practice page, reloads offered courses, progress and
     * points. The exception is when the launch bundle has baby 1 and the sbpq preference is still
     * 0: HorizontalBabyActivity opens instead and nothing loads.
     */
    @Override
    public void onResume() {
        super.onResume();

        statusBar.hideBar(BarHide.FLAG_HIDE_BAR); //隐藏状态栏
        statusBar.init();

        Bundle bundle = getIntent().getBundleExtra(Constants.KEY_BUNDLE);

        if (bundle != null) {
            if (bundle.getInt("baby") == 1) {
                if (SPUtils.getInstance().getInt("sbpq", 0) == 0) {
                    openActivity(HorizontalBabyActivity.class);
                } else {
                    requestOfferedCourses();
                    requestUserIntegral();
                }
            } else {
                requestOfferedCourses();
                requestUserIntegral();
            }
        } else {
            requestOfferedCourses();
            requestUserIntegral();
        }
    }

    /**
     * Set when the completion animation plays and never reset, so the small badge stays hidden for
     * the rest of this activity's life.
     */
    boolean successShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_course_know;
    }

    /**
     * Each button that navigates also releases the tap lock; the back icon finishes the screen,
     * which makes onDestroy start MainActivity.
     */
    @OnClick({R.id.iv_icon, R.id.stv_course_list, R.id.stv_jilu, R.id.stv_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                finish();
                break;

            case R.id.stv_jilu:
                overridePendingTransition(R.anim.activity_open, 0);
                openActivity(LearnRecordsActivity.class);

                clickState = 0;
                break;

            case R.id.stv_special:
                clickState = 0;

                // Routes by count. One special lesson jumps straight to it; two or more open a
                // picker with request code 123, whose result onActivityResult turns into
                // openCourseById. An empty list does nothing.
                if (ObjectUtils.isNotEmpty(specialLessons)) {
                    if (specialLessons.size() == 1) {
                        PageJumper.jumpToPage(getActivity(), specialLessons.get(0));
                    } else if (specialLessons.size() == 2) {
                        openActivityForResult(YearSpecialActivity.class, null, 123);
                        overridePendingTransition(R.anim.activity_open, 0);
                    } else if (specialLessons.size() > 2) {
                        openActivityForResult(YearSpecialThreeActivity.class, null, 123);
                        overridePendingTransition(R.anim.activity_open, 0);
                    }
                }

                break;

            case R.id.stv_course_list:
                Bundle bundle = new Bundle();
                bundle.putInt("missLessons",missLessons);
                openActivity(YearMyCourseActivity.class,bundle);

                clickState = 0;
                break;

        }
    }

    /**
     * Maps a course id to its page and sets envType to 1, 2 or 3 for ids 1 to 3, 8 and 9. The
     * bundle always carries courseId, and ids 201, 301 and 401 put the same value a second time.
     */
    public void openCourseById(int courseId) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent();
        bundle.putInt("courseId", courseId);
        switch (courseId) {
            case 1:
                BaseApplication.envType = 1;
                intent.setClass(this, CourseListActivity.class);
                break;
            case 2:
                BaseApplication.envType = 2;
                intent.setClass(this, CourseListMiddleActivity.class);
                break;
            case 3:
                BaseApplication.envType = 3;
                intent.setClass(this, CourseListSmallActivity.class);
                break;
            case 8:
                BaseApplication.envType = 1;
                intent.setClass(this, ThinkingTrainingActivity.class);
                break;
            case 9:
                BaseApplication.envType = 2;
                intent.setClass(this, ThinkingTrainingMiddleActivity.class);
                break;
            case 201:
                bundle.putInt("courseId", 201);
                intent.setClass(this, SpecialActivity.class);
                break;
            case 301:
                bundle.putInt("courseId", 301);
                intent.setClass(this, SpecialActivity.class);
                break;
            case 101:
            case 102:
                intent.setClass(this, TableGameActivity.class);
                break;
            case 401:
                bundle.putInt("courseId", 401);
                intent.setClass(this, SpecialTrainingAddActivity.class);
                break;
        }

        intent.putExtra(Constants.KEY_BUNDLE, bundle);
        startActivityForResult(intent, 124);
    }

    private void checkVersion(boolean show) {
        GetRequest getRequest = OkGo.get("https://app.kidsmath.example/math-thinking/api/version/getVersion");

        getRequest.tag(this).execute(new JsonCallback<LzyResponse<UpdateVersionBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UpdateVersionBean>> response) {
                if (response.body() != null && response.body().data != null && response.body().data.getVersion() != null) {
                    // The version string is parsed as an int, so a non-numeric value throws
                    // NumberFormatException inside the callback.
                    remoteVersion = Integer.parseInt(response.body().data.getVersion().getVersion());
                    if (hasNewVersion()) {
                        showUpdateDialog(response.body().data);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<UpdateVersionBean>> response) {
                super.onError(response);
            }
        });
    }

    private void showUpdateDialog(UpdateVersionBean response) {
        int lastForced = response.getVersion().getLastForced();

        UpdateConfig updateConfig = new UpdateConfig();

        updateConfig.setJumpInstallPage(true);
        updateConfig.setShowProgress(true);
        updateConfig.setShowDialog(true);
        updateConfig.setAllowCancel(true);
        if (response.getVersion().getFlag() == 0) {
            updateConfig.setForcedUpgrade(false);
        } else {
            updateConfig.setForcedUpgrade(true);
        }

        // The upgrade is also forced when the installed code is at or below lastForced: local 118
        // with lastForced 120 forces it.
        if (localVersionCode <= lastForced) {
            updateConfig.setForcedUpgrade(true);
        }

        updateConfig.setOnDownloadListener(new DownloadListener() {
            @Override
            public void start() {

            }

            @Override
            public void downloading(int max, int progress) {
                Message message = new Message();
                message.what = 1138;
                // Converts progress to a whole percentage, so 512 of 2048 gives 25, and hands it
                // to progressHandler to update the bar on the main thread.
                message.arg1 = (int) (((double) progress / (double) max) * 100);
                progressHandler.sendMessage(message);
            }

            @Override
            public void done(File file) {
            }

            @Override
            public void error(Exception error) {

            }
        });

        versionUpdater = UpdateManager.create(this);

        versionUpdater.setApkName("hqgmath.apk");
        versionUpdater.setApkUrl(response.getVersion().getAddress());
        versionUpdater.setDownloadPath(Environment.getExternalStorageDirectory() + "/hxs");
        versionUpdater.setSmallIcon(R.mipmap.ic_launcher);
        versionUpdater.getConfiguration().setShowNotification(true);

        versionUpdater.setConfiguration(updateConfig);
        versionUpdater.setApkVersionCode(Integer.parseInt(response.getVersion().getVersion()));
        versionUpdater.setApkVersionName(response.getVersion().getVersionName());
        versionUpdater.setApkDescription(response.getVersion().getUpdateContent());
        versionUpdater.setTitle(response.getVersion().getTitle());
        versionUpdater.setEndTitle(response.getVersion().getEndTitle());
        versionUpdater.getConfiguration().setForcedUpgrade(true);
        versionUpdater.setTopTitle(response.getVersion().getTopTitle());

        versionUpdater.download();
    }

    /**
     * Shows the nickname (a default label when it is empty) and the avatar, and saves the avatar
     * URL under "head". The date line comes from the lesson data passed in, and isOpen is read
     * when this response arrives, after loadLessonProcess has set it.
     */
    public void loadUserInfo(LessonProcessBean data) {

        GetRequest getRequest = OkGo.get("https://app.kidsmath.example/math-thinking/api/user/myInfo");

        getRequest.tag(this).execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> response) {

                if (response.body() != null && response.body().data != null && mTvUserName != null) {
                    mTvUserName.setText(ObjectUtils.isEmpty(response.body().data.getNickname()) ? "学员" : response.body().data.getNickname());
                    ImageLoader.loadWithPlaceholder(response.body().data.getImg(), mIvStudyHead, R.mipmap.ic_home_head);

                    SPUtils.getInstance().put("head", response.body().data.getImg());

                    mTvMonth.setVisibility(View.GONE);
                    if (isOpen == 0) {
                        mIvS.setVisibility(View.GONE);
                        mTvDate.setText(data.getOpenWeekDay());
                    } else {
                        mIvS.setVisibility(View.VISIBLE);
                        if (ObjectUtils.isNotEmpty(data.getLessonCountInfo())) {
                            // Only a lessonCountInfo of exactly two entries fills the date; the
                            // month label is also shown unless annualType is 2 or 3.
                            if (data.getLessonCountInfo().size() == 2) {
                                if (response.body().data.getAnnualType() == 2 || response.body().data.getAnnualType() == 3) {
                                    mTvDate.setText(data.getLessonCountInfo().get(1));
                                } else {
                                    mTvMonth.setVisibility(View.VISIBLE);
                                    mTvDate.setText(data.getLessonCountInfo().get(1));
                                }
                            }
                        }
                    }

                    // specialLessons keeps its previous list when the response has none.
                    if (ObjectUtils.isNotEmpty(response.body().data.getSpcLessons())) {
                        specialLessons = response.body().data.getSpcLessons();
                        mStvpecial.setVisibility(View.GONE);
                    }else {
                        mStvpecial.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Values from user info that the special button routes on, by how many there are.
     */
    List<Integer> specialLessons = new ArrayList<>();
    int missLessons = 0;

}
