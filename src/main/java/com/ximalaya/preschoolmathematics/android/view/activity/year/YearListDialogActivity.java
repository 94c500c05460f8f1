/*
 * Shows the practices of one yearly lesson as a full-screen grid and opens the practice or report
 * a child taps. setupViews reads the lesson from the intent bundle and builds the adapter and grid
 * manager. onResume then calls requestLessonInfo, which fetches the lesson detail and rebuilds
 * courseList: one item per practice plus a trailing report item of type 19. The same callback
 * compares isComplete with lastCompleteState so the success animation, sound and event play only
 * when completion changes between loads. Taps are gated by completeNumber: open items start the
 * next screen, and locked ones play a hint and move the finger marker.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.image.ImageLoader;
import risk.verify.ScreenUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearCourseKnowAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.bean.YearCourseKnowBean;
import com.ximalaya.preschoolmathematics.android.bean.YearDetailBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.StateReportDialog;
import com.melvinor.lib_screen.VApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Also implements AndroidAutoSize's CustomAdapt, so this screen is scaled to its own design width
 * rather than the app default.
 */
public class YearListDialogActivity extends BaseNewActivity implements CustomAdapt {

    public ImageView mIvS;

    public RelativeLayout mRlBottom;

    public RecyclerView mRvData;

    public TextView mTvCourseTitle;

    public TextView mTvDate;

    public TextView mTvNumber;
    /**
     * Created with 5 spans in setupViews, then re-sized on each load to the practice count plus
     * one.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Comes from the intent bundle's "data" entry; while it is null, onResume sends no request.
     */
    public QuarterLessonsBean.LessonListBean lessonBean;
    public ImageView ivSuccess;
    public ImageView ivSuccessSmall;
    public YearCourseKnowAdapter courseAdapter;
    /**
     * Shared with courseAdapter, which is built on this same list; it is cleared and refilled on
     * every successful load.
     */
    public List<YearCourseKnowBean> courseList = new ArrayList();
    /**
     * Replaced on each load that has practices; findPracticeByType searches it.
     */
    public List<YearDetailBean.PracticeListBean> practiceList = new ArrayList();
    /**
     * Value from the last lesson detail. 1 selects the weekly report title, and it is passed on in
     * tap bundles.
     */
    public int isWeekend = 0;
    /**
     * Tap gate: 0 means free and 1 means a tap is being handled. It is reset after a launch or
     * when the hint sound finishes.
     */
    public int clickLock = 0;
    /**
     * Set once the success animation has played, so later loads don't also show the small success
     * icon.
     */
    public boolean celebrated = false;
    /**
     * -1 until the first load; afterwards it holds the isComplete value seen before, so a change
     * from not complete to complete can be detected.
     */
    public int lastCompleteState = -1;

    /**
     * Fetches the lesson detail by id with OkGo, tagged with this activity, and rebuilds the grid
     * in the callback. It relies on gridLayoutManager, courseAdapter and the view fields set up in
     * setupViews, so it must not run before setupViews.
     */
    public final void requestLessonInfo(int i) {
        ((GetRequest) OkGo.get("https://m.mathapp.example/xmkp-math-thinking/api/annual/lesson/info?id=" + i).tag(this)).execute(new JsonCallback<LzyResponse<YearDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YearDetailBean>> response) {
                // A null data or an empty practice list leaves every field and view unchanged.
                if (((LzyResponse) response.body()).data != null) {
                    if (ObjectUtils.isNotEmpty(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList())) {
                        YearListDialogActivity.this.practiceList = ((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList();
                        YearListDialogActivity.this.mTvNumber.setText("" + ((YearDetailBean) ((LzyResponse) response.body()).data).getLessonSeq());
                        YearListDialogActivity.this.isWeekend = ((YearDetailBean) ((LzyResponse) response.body()).data).getIsWeekend();
                        YearListDialogActivity.this.courseList.clear();
                        // Reset before the loop so a lesson without a type 4 practice doesn't keep
                        // an answer from an earlier lesson; if several type 4 practices exist, the
                        // last one wins.
                        BaseApplication.practiceAnswer = "";
                        // one column per practice plus the report entry
                        YearListDialogActivity.this.gridLayoutManager.setSpanCount(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().size() + 1);
                        // The practice items copy per-practice fields, while lessonId and
                        // completeNumber come from the lesson, so every item carries the same
                        // completeNumber.
                        for (int i = 0; i < ((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().size(); i++) {
                            YearCourseKnowBean yearCourseKnowBean = new YearCourseKnowBean();
                            yearCourseKnowBean.setImg(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getModuleIcon());
                            yearCourseKnowBean.setTitle(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getName());
                            yearCourseKnowBean.setLessonId(((YearDetailBean) ((LzyResponse) response.body()).data).getLessonId());
                            yearCourseKnowBean.setStartImg(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getStartImg());
                            yearCourseKnowBean.setUrl(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getUrl());
                            yearCourseKnowBean.setCompleteNumber(((YearDetailBean) ((LzyResponse) response.body()).data).getCompleteNumber());
                            yearCourseKnowBean.setVoiceUrl(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getVoiceUrl());
                            yearCourseKnowBean.setType(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getType());
                            yearCourseKnowBean.setPracticeId(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getPracticeId());
                            YearListDialogActivity.this.courseList.add(yearCourseKnowBean);
                            // The answer is stored in a static field on BaseApplication, so other
                            // screens can read it without it being passed in a bundle.
                            if (((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getType() == 4) {
                                BaseApplication.practiceAnswer = ((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().get(i).getAnswer();
                            }
                        }
                        // trailing report entry, type 19
                        YearCourseKnowBean yearCourseKnowBean2 = new YearCourseKnowBean();
                        // The report icon is in colour once completeNumber reaches the practice
                        // count. For example, with 4 practices, completeNumber 4 gives colour and
                        // 3 gives grey, matching the tap rule that opens index 4 only when 4 <=
                        // completeNumber.
                        yearCourseKnowBean2.setImg(((YearDetailBean) ((LzyResponse) response.body()).data).getPracticeList().size() <= ((YearDetailBean) ((LzyResponse) response.body()).data).getCompleteNumber() ? R.mipmap.ic_year_home_5 : R.mipmap.ic_year_home_gray_5);
                        // The condition reduces to isWeekend != 1, so the second title is used
                        // only when isWeekend is exactly 1.
                        yearCourseKnowBean2.setTitle((YearListDialogActivity.this.isWeekend == 0 || YearListDialogActivity.this.isWeekend != 1) ? "学习报告" : "学习周报");
                        yearCourseKnowBean2.setType(19);
                        yearCourseKnowBean2.setLessonId(((YearDetailBean) ((LzyResponse) response.body()).data).getLessonId());
                        yearCourseKnowBean2.setCompleteNumber(((YearDetailBean) ((LzyResponse) response.body()).data).getCompleteNumber());
                        YearListDialogActivity.this.courseList.add(yearCourseKnowBean2);
                        // Every item, the report included, gets the same width: the screen width
                        // minus 50dp converted to pixels.
                        int itemWidth = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(YearListDialogActivity.this.getActivity(), 50.0f);
                        for (int i2 = 0; i2 < YearListDialogActivity.this.courseList.size(); i2++) {
                            YearListDialogActivity.this.courseList.get(i2).setWidth(itemWidth);
                        }
                        // Passes the same list object the adapter was built on, then refreshes the
                        // grid.
                        YearListDialogActivity.this.courseAdapter.setNewData(YearListDialogActivity.this.courseList);
                        if (ObjectUtils.isNotEmpty(((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo())) {
                            // The quarter icon's source depends on whether
                            // BaseApplication.loginRetryLimit is 1, and the quarter name is also
                            // stored in BaseApplication.signVersion.
                            ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo().getName()) : ClickUtils.getQuarterIcon(((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo().getName()), YearListDialogActivity.this.mIvS);
                            BaseApplication.signVersion = ((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo().getName();
                        }
                        // Both success images are hidden on every load; the branches below turn
                        // one of them back on.
                        YearListDialogActivity.this.ivSuccess.setVisibility(8);
                        YearListDialogActivity.this.ivSuccessSmall.setVisibility(8);
                        YearListDialogActivity yearListDialogActivity = YearListDialogActivity.this;
                        // Three cases follow: the first load records the state, a changed state
                        // may trigger the celebration, and an unchanged complete state shows the
                        // small icon unless the celebration has already played.
                        int previousState = yearListDialogActivity.lastCompleteState;
                        int visibility = 0;
                        // On the first load only the small icon reflects completion, with no
                        // animation. visibility starts at 0 (VISIBLE) and becomes 8 (GONE) when
                        // isComplete is not 1.
                        if (previousState == -1) {
                            yearListDialogActivity.lastCompleteState = ((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete();
                            ImageView imageView = YearListDialogActivity.this.ivSuccessSmall;
                            if (((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete() != 1) {
                                visibility = 8;
                            }
                            imageView.setVisibility(visibility);
                        } else if (previousState != ((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete()) {
                            if (((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete() != 1) {
                                // A change to anything other than 1 returns here without updating
                                // lastCompleteState, so a later load that reports 1 is still seen
                                // as a change.
                                return;
                            }
                            // lesson just completed: play the success animation and sound
                            YearListDialogActivity.this.ivSuccessSmall.setVisibility(8);
                            ImageView imageView2 = YearListDialogActivity.this.ivSuccess;
                            if (imageView2 != null) {
                                imageView2.setVisibility(0);
                            }
                            Animation loadAnimation = AnimationUtils.loadAnimation(YearListDialogActivity.this.getActivity(), R.anim.success);
                            YearListDialogActivity.this.ivSuccess.startAnimation(loadAnimation);
                            YearListDialogActivity yearListDialogActivity2 = YearListDialogActivity.this;
                            // Recording the new state stops the celebration from repeating on the
                            // next resume, since the same value then falls through to the last
                            // branch.
                            yearListDialogActivity2.lastCompleteState = ((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete();
                            YearListDialogActivity.this.playSound(R.raw.a461);
                            YearListDialogActivity.this.celebrated = true;
                            // The event is posted 500 ms later through a Handler on the calling
                            // thread's looper, after the animation and sound have started.
                            new Handler().postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public void run() {
                                    EventBus.getDefault().post("first_star_year");
                                }
                            }, 500L);
                            // stage report dialog is shown only once per quarter
                            if (((YearDetailBean) ((LzyResponse) response.body()).data).getPhaseCompleteStatus() == 1 && SPUtils.getInstance().getInt(((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo().getName() + "==1", 0) == 0) {
                                // The SPUtils flag is keyed by quarter name plus a fixed suffix
                                // and is written before the dialog is shown, so the dialog is not
                                // offered again even if the child dismisses it.
                                SPUtils.getInstance().put(((YearDetailBean) ((LzyResponse) response.body()).data).getQuarterInfo().getName() + "==1", 1);
                                new StateReportDialog(YearListDialogActivity.this.getActivity()).setCallback(new StateReportDialog.StateReportCallback() {
                                    @Override // com.ximalaya.preschoolmathematics.android.view.dialog.StateReportDialog.StateReportCallback
                                    public void onConfirm() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", "https://m.mathapp.example/gatekeeper/xmkp-zhima-app/#/stageReport");
                                        // The qNum read from the same response is captured for the
                                        // web page that opens on confirm.
                                        bundle.putInt("qNum", ((YearDetailBean) ((LzyResponse) response.body()).data).getqNum());
                                        YearListDialogActivity.this.openActivity(SimpleWebHorizontalActivity.class, bundle);
                                    }
                                }).show();
                            }
                        } else if (((YearDetailBean) ((LzyResponse) response.body()).data).getIsComplete() == 1 && !YearListDialogActivity.this.celebrated) {
                            // The state is complete but unchanged since the last load, and no
                            // celebration has played, so only the small icon is shown.
                            YearListDialogActivity.this.ivSuccessSmall.setVisibility(0);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<YearDetailBean>> response) {
                // Failure changes no state on this screen, and the last loaded grid stays as it
                // was.
                super.onError(response);
            }
        });
    }

    /**
     * Returns the first practice in practiceList whose type equals the argument, or null if none
     * matches or the list is empty.
     */
    public final YearDetailBean.PracticeListBean findPracticeByType(int i) {
        for (int i2 = 0; i2 < this.practiceList.size(); i2++) {
            if (i == this.practiceList.get(i2).getType()) {
                return this.practiceList.get(i2);
            }
        }
        return null;
    }

    /**
     * With isBaseOnWidth returning true, AndroidAutoSize scales this screen so that its width
     * measures 765dp.
     */
    @Override // me.jessyan.autosize.internal.CustomAdapt
    public float getSizeInDp() {
        return 765.0f;
    }

    @Override // me.jessyan.autosize.internal.CustomAdapt
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Hides the bars through the statusBar instance prepared by the base class; init() applies the
     * setting.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ImmersionBar immersionBar = this.statusBar;
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    /**
     * Reloads on every resume, so completion and unlock state are refreshed after the child
     * returns from a practice or report.
     */
    @Override
    public void onResume() {
        super.onResume();
        QuarterLessonsBean.LessonListBean lessonListBean = this.lessonBean;
        if (lessonListBean != null) {
            requestLessonInfo(lessonListBean.getLessonId());
        }
    }

    /**
     * Takes no View argument and only closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_list_dialog;
    }

    /**
     * The exit animation is set after super.finish(), with 0 meaning no enter animation for the
     * screen underneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * Must run before any load, because requestLessonInfo and the tap handler use courseAdapter,
     * gridLayoutManager and lessonBean set here.
     */
    public final void setupViews() {
        // The two -1 values are MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.KEY_BUNDLE);
        if (bundleExtra != null) {
            // lessonBean stays null when there is no bundle; onResume then sends no request.
            this.lessonBean = (QuarterLessonsBean.LessonListBean) bundleExtra.getSerializable("data");
            this.mTvCourseTitle.setText("" + this.lessonBean.getLessonName());
        }
        this.courseAdapter = new YearCourseKnowAdapter(this.courseList);
        // 5 spans is only the starting value; each load replaces it with the practice count plus
        // one.
        this.gridLayoutManager = new GridLayoutManager(this, 5);
        this.mRvData.setLayoutManager(this.gridLayoutManager);
        this.mRvData.setAdapter(this.courseAdapter);
        this.courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Taps are dropped when ClickUtils.isFastClick(1000L) reports true, before the
                // lock is checked or taken.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                YearListDialogActivity yearListDialogActivity = YearListDialogActivity.this;
                // Taking the lock here blocks other taps until this path releases it.
                if (yearListDialogActivity.clickLock != 0) {
                    return;
                }
                yearListDialogActivity.clickLock = 1;
                // An item is open when its index is at most completeNumber. For example, with
                // completeNumber 2, indexes 0 to 2 open, while a tap on index 3 falls through to
                // the hint path.
                if (i <= ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getCompleteNumber()) {
                    // isWeekend is stored in the static BaseApplication.launchCount as well as in
                    // the bundle.
                    BaseApplication.launchCount = YearListDialogActivity.this.isWeekend;
                    Bundle bundle = new Bundle();
                    // position is passed 1-based, while the adapter index is 0-based.
                    bundle.putInt("position", i + 1);
                    bundle.putInt("LessonId", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getLessonId());
                    bundle.putInt("practiceId", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getPracticeId());
                    bundle.putInt("index", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getType());
                    bundle.putString("url", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getUrl());
                    bundle.putString("voiceUrl", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getVoiceUrl());
                    bundle.putString("startImg", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getStartImg());
                    bundle.putString("name", ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getTitle());
                    bundle.putInt("isWeekend", YearListDialogActivity.this.isWeekend);
                    // The type 19 report item opens a screen chosen by ClickUtils.getNextClass
                    // from isWeekend; every other item opens YearAnimalActivity.
                    if (((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getType() == 19) {
                        YearListDialogActivity.this.openActivity(ClickUtils.getNextClass(YearListDialogActivity.this.isWeekend), bundle);
                    } else {
                        // The type 4 practice is attached whatever item was tapped, and is null
                        // when the lesson has none.
                        bundle.putSerializable("YearDetailBean", YearListDialogActivity.this.findPracticeByType(4));
                        YearListDialogActivity.this.openActivity(YearAnimalActivity.class, bundle);
                    }
                    // The lock is released right after the launch call on the open path; on the
                    // locked path it waits for the hint sound.
                    YearListDialogActivity.this.clickLock = 0;
                    return;
                }
                // locked item: play a hint and point the finger at the next practice to do
                YearListDialogActivity.this.playSound(R.raw.a4);
                // The completion listener is attached only when the base class's mediaPlayer
                // exists after playSound.
                if (YearListDialogActivity.this.mediaPlayer != null) {
                    YearListDialogActivity.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override // android.media.MediaPlayer.OnCompletionListener
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            YearListDialogActivity.this.clickLock = 0;
                        }
                    });
                }
                // The finger flag is cleared on every item first so that only one item shows it.
                for (int i2 = 0; i2 < YearListDialogActivity.this.courseList.size(); i2++) {
                    YearListDialogActivity.this.courseList.get(i2).setFinger(0);
                }
                // The finger moves to the item at completeNumber, or to item 0 when completeNumber
                // is -1. For example, completeNumber 2 and a tap on index 4 mark item 2, the next
                // practice to do.
                YearListDialogActivity.this.courseList.get(((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getCompleteNumber() != -1 ? ((YearCourseKnowBean) YearListDialogActivity.this.courseAdapter.getData().get(i)).getCompleteNumber() : 0).setFinger(1);
                // Passes the same list again so the grid redraws with the new finger flags.
                YearListDialogActivity.this.courseAdapter.setNewData(YearListDialogActivity.this.courseList);
            }
        });
        // The success animation is started once at setup, if ivSuccess is bound; the load callback
        // shows or hides the view.
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.success);
        ImageView imageView = this.ivSuccess;
        if (imageView != null) {
            imageView.startAnimation(loadAnimation);
        }
        VApplication.init(getApplicationContext());
    }
}
