/*
 * Shows one week of yearly-course lessons at a time. loadWeekList fetches all weeks, picks the
 * current one, and fills a horizontal lesson row (courseAdapter) and a horizontal strip of days
 * (weekAdapter). The arrows step currentWeekIndex and redraw the row, title, quarter icon and
 * arrow images. Tapping a day highlights its lesson, and tapping an open lesson opens
 * YearListDialogActivity. A string EventBus event marks the chosen lesson complete. Views must be
 * bound and initViews run before loadWeekList, because its callback writes into the adapters.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;
import app.util.image.ImageLoader;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.WeekAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.YearMyCourseAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseFragmentNew;
import com.ximalaya.preschoolmathematics.android.bean.MyCourseBean;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearListDialogActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearMyCourseActivity;
import com.ximalaya.preschoolmathematics.android.widget.ScrollLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MyCourseFragment extends BaseFragmentNew {

    /**
     * Holds the single sound currently loaded; playSound and stopMusic both stop and release it
     * before dropping the reference.
     */
    public MediaPlayer mediaPlayer;
    public View rootView;
    public Unbinder unbinder;
    public ImageView mIvLeft;
    public ImageView mIvRight;
    public SuperTextView mStvWeek;
    public ImageView mIvS;
    public TextView mTvWeek;
    public RecyclerView mRvData;
    public RecyclerView mRvWeek;

    public YearMyCourseAdapter courseAdapter;

    public ScrollLinearLayoutManager weekLayoutManager;

    public WeekAdapter weekAdapter;

    /**
     * One entry per week, each the list of that week's day items. The same list object is handed
     * to WeekAdapter in initViews and again through setNewData, so index i matches weekList index
     * i.
     */
    public List<List<MyCourseBean.WeekListBean.DataBean.DateListBean>> weekDateLists = new ArrayList<>();

    /**
     * Server data for all weeks, null until the first successful load; the arrow handlers and the
     * click listeners all index it with currentWeekIndex.
     */
    public List<MyCourseBean.WeekListBean.DataBean> weekList;

    public int currentWeekIndex, currentLessonIndex;

    /**
     * Stays 0 until a load succeeds. Before then the right arrow matches neither currentWeekIndex
     * == -1 nor 0 < -1 and does nothing, while the left arrow, at index 0, plays the boundary
     * sound.
     */
    public int weekCount;
    public boolean isFirst, isLast;
    public YearMyCourseActivity yearActivity;
    /**
     * Position of the last open lesson tapped in the lesson row; refreshOrder uses it to pick the
     * lesson to mark complete.
     */
    public int currentLessonPosition = 0;

    /**
     * Routes to the given fragment's openActivity so the anonymous item listener can start an
     * activity with a bundle.
     */
    public static void launchActivity(MyCourseFragment activity, Class cls, Bundle bundle) {
        activity.openActivity(cls, bundle);
    }

    public void loadWeekList() {
        // The value of BaseApplication.loginRetryLimit is sent as the type query parameter, and
        // the same value later chooses between the two quarter icon lookups. The request is tagged
        // with this fragment.
        GetRequest getRequest = (GetRequest) OkGo.get("https://api.kidsmath.example/math-thinking/api/annual/lesson/weekList?type=" + BaseApplication.loginRetryLimit).tag(this);
        ((GetRequest) getRequest).execute(new JsonCallback<LzyResponse<MyCourseBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyCourseBean>> response) {
                // Each level of the body is null-checked, so a partial response leaves the screen
                // unchanged; an empty week list is likewise ignored by the weekCount > 0 test.
                if (response.body().data != null && response.body().data.getWeekList() != null && response.body().data.getWeekList().getData() != null) {
                    weekCount = response.body().data.getWeekList().getData().size();
                    if (weekCount > 0) {
                        weekList = response.body().data.getWeekList().getData();
                        currentLessonIndex = response.body().data.getWeekList().getCurrentLessonIndex();
                        currentWeekIndex = response.body().data.getWeekList().getCurrentWeekIndex();
                        // Reduces the server's week index using Java's truncating division. For
                        // example, 14 becomes 14 - 1*12 = 2, while -5 becomes -5 - 0 = -5 and is
                        // then clamped to 0 below.
                        currentWeekIndex = currentWeekIndex - (currentWeekIndex / 12) * 12;
                        if (currentWeekIndex < 0) {
                            currentWeekIndex = 0;
                        }
                        mTvWeek.setText(weekList.get(currentWeekIndex).getWeekInfo());
                        courseAdapter.setNewData(weekList.get(currentWeekIndex).getLessonList());
                        // Appends every week's day list, keeping weekDateLists aligned with
                        // weekList index for index.
                        for (int i = 0; i < weekList.size(); i++) {
                            weekDateLists.add(weekList.get(i).getDateList());
                        }
                        weekAdapter.setNewData(weekDateLists);
                        // Jumps the week strip to the current week without animation; the arrow
                        // handlers use smoothScrollToPosition instead.
                        mRvWeek.getLayoutManager().scrollToPosition(currentWeekIndex);
                        ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(weekList.get(currentWeekIndex).getQName()) :
                                ClickUtils.getQuarterIcon(weekList.get(currentWeekIndex).getQName()), mIvS);

                        // Arrow images mark the ends of the range. With a single week, index 0 is
                        // also weekCount - 1, but the first branch wins, so only the left arrow
                        // turns gray and only isFirst is set.
                        if (currentWeekIndex == 0) {
                            ImageLoader.load(R.mipmap.ic_gray_left, mIvLeft);
                            ImageLoader.load(R.mipmap.ic_lright_arrow_year, mIvRight);
                            isFirst = true;
                        } else if (currentWeekIndex == weekCount - 1) {
                            ImageLoader.load(R.mipmap.ic_gray_right, mIvRight);
                            ImageLoader.load(R.mipmap.ic_left_arrow_year, mIvLeft);
                            isLast = true;
                        } else {
                            ImageLoader.load(R.mipmap.ic_lright_arrow_year, mIvRight);
                            ImageLoader.load(R.mipmap.ic_left_arrow_year, mIvLeft);
                        }
                        // Scrolls the lesson row to the first lesson flagged isCurrent == 1; if
                        // none is flagged, the row stays at its start.
                        if (ObjectUtils.isNotEmpty(weekList.get(currentWeekIndex).getLessonList())) {
                            for (int i = 0; i < weekList.get(currentWeekIndex).getLessonList().size(); i++) {
                                if (weekList.get(currentWeekIndex).getLessonList().get(i).getIsCurrent() == 1) {
                                    mRvData.getLayoutManager().scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyCourseBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Does nothing when no player exists, so it can run before every arrow click and again on view
     * destruction.
     */
    public void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the view fields exist before initViews attaches
        // adapters. loadWeekList comes last because its callback writes into those adapters.
        rootView = View.inflate(getActivity(), R.layout.fragment_my_course, null);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        loadWeekList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbound twice, so this relies on one onDestroyView per
        // onCreateView.
        unbinder.unbind();
        stopMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any arrow click first silences the current sound. Clicks that ClickUtils.isFastClick judges
     * to be within 600 ms are then dropped before the week changes.
     */
    public void onViewClicked(View view) {
        stopMusic();
        switch (view.getId()) {
            case R.id.iv_left:
                if (ClickUtils.isFastClick(600L)) {
                    return;
                }
                // At the first week the click only plays a sound and asks the host activity to
                // shake its course views; otherwise the week steps back by one.
                if (currentWeekIndex == 0) {
                    playSound(R.raw.a465);
                    yearActivity.shakeAllCourse();
                } else if (currentWeekIndex > 0 && ObjectUtils.isNotEmpty(weekList)) {
                    // The setmCanVerticalScroll flag is raised just for this programmatic scroll;
                    // the idle listener set up in initViews lowers it again once the strip
                    // settles.
                    weekLayoutManager.setmCanVerticalScroll(true);
                    currentWeekIndex--;
                    mRvWeek.smoothScrollToPosition(currentWeekIndex);
                    courseAdapter.setNewData(weekList.get(currentWeekIndex).getLessonList());
                    if (currentWeekIndex == 0) {
                        ImageLoader.load(R.mipmap.ic_gray_left, mIvLeft);
                    } else {
                        ImageLoader.load(R.mipmap.ic_left_arrow_year, mIvLeft);
                        ImageLoader.load(R.mipmap.ic_lright_arrow_year, mIvRight);
                    }
                    mTvWeek.setText(weekList.get(currentWeekIndex).getWeekInfo());
                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(weekList.get(currentWeekIndex).getQName()) :
                            ClickUtils.getQuarterIcon(weekList.get(currentWeekIndex).getQName()), mIvS);
                    // The newly shown week's lesson row starts again from its first item.
                    mRvData.getLayoutManager().scrollToPosition(0);
                }
                break;
            case R.id.iv_right:
                if (ClickUtils.isFastClick(600L)) {
                    return;
                }
                // Mirrors the left arrow: at index weekCount - 1 it plays the boundary sound and
                // shakes the courses; otherwise it steps forward and refreshes the same views. On
                // reaching the last week, only the right arrow image is changed.
                if (currentWeekIndex == weekCount - 1) {
                    playSound(R.raw.a465);
                    yearActivity.shakeAllCourse();
                } else if (currentWeekIndex < weekCount - 1 && ObjectUtils.isNotEmpty(weekList)) {
                    weekLayoutManager.setmCanVerticalScroll(true);
                    currentWeekIndex++;
                    mRvWeek.smoothScrollToPosition(currentWeekIndex);
                    courseAdapter.setNewData(weekList.get(currentWeekIndex).getLessonList());

                    if (currentWeekIndex == weekCount - 1) {
                        ImageLoader.load(R.mipmap.ic_gray_right, mIvRight);
                    } else {
                        ImageLoader.load(R.mipmap.ic_lright_arrow_year, mIvRight);
                        ImageLoader.load(R.mipmap.ic_left_arrow_year, mIvLeft);
                    }
                    mTvWeek.setText(weekList.get(currentWeekIndex).getWeekInfo());
                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? ClickUtils.getTypeOneQuarterIcon(weekList.get(currentWeekIndex).getQName()) :
                            ClickUtils.getQuarterIcon(weekList.get(currentWeekIndex).getQName()), mIvS);
                    mRvData.getLayoutManager().scrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Receives string events on the main thread at priority 99. On "first_star_year" it sets
     * isComplete to 1 on two items of the current week: the lesson at currentLessonPosition and
     * the day item at currentLessonPosition + 1. It then resubmits both lists so both rows redraw.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String refresh) {
        if ("first_star_year".equals(refresh)) {
            weekDateLists.get(currentWeekIndex).get(currentLessonPosition+1).setIsComplete(1);
            weekAdapter.setNewData(weekDateLists);
            weekList.get(currentWeekIndex).getLessonList().get(currentLessonPosition).setIsComplete(1);
            courseAdapter.setNewData(weekList.get(currentWeekIndex).getLessonList());
        }
    }

    public final void initViews() {
        // The host must be a YearMyCourseActivity, because the arrow handlers call its
        // shakeAllCourse; any other host fails on this cast.
        yearActivity = (YearMyCourseActivity) getActivity();
        // The isRegistered check keeps a recreated view from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        courseAdapter = new YearMyCourseAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mRvData.setLayoutManager(linearLayoutManager1);
        mRvData.setAdapter(courseAdapter);
        weekAdapter = new WeekAdapter(getActivity(), weekDateLists);
        weekLayoutManager = new ScrollLinearLayoutManager(getActivity());
        weekLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The week strip starts with the flag lowered; only the arrow handlers raise it.
        weekLayoutManager.setmCanVerticalScroll(false);
        mRvWeek.setLayoutManager(weekLayoutManager);
        mRvWeek.setAdapter(weekAdapter);
        mRvWeek.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    weekLayoutManager.setmCanVerticalScroll(false);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A lesson with isOpen == 0 only plays a sound, and the sound is skipped when the
                // tap counts as fast within 1300 ms.
                if (weekList.get(currentWeekIndex).getLessonList().get(position).getIsOpen() == 0) {
                    if (!ClickUtils.isFastClick(1300L)) {
                        playSound(R.raw.a3);
                    }
                } else {
                    // Remembered so that a later "first_star_year" event marks this lesson
                    // complete.
                    currentLessonPosition = position;
                    // Fields of the week's lesson are copied into a
                    // QuarterLessonsBean.LessonListBean, which is passed under the "data" key. The
                    // lesson's id and seq become lessonId and lessonSeq.
                    QuarterLessonsBean.LessonListBean lessonListBean = new QuarterLessonsBean.LessonListBean();
                    lessonListBean.setImg(weekList.get(currentWeekIndex).getLessonList().get(position).getImg());
                    lessonListBean.setIsCurrent(weekList.get(currentWeekIndex).getLessonList().get(position).getIsCurrent());
                    lessonListBean.setIsOpen(weekList.get(currentWeekIndex).getLessonList().get(position).getIsOpen());
                    lessonListBean.setLessonId(weekList.get(currentWeekIndex).getLessonList().get(position).getId());
                    lessonListBean.setLessonName(weekList.get(currentWeekIndex).getLessonList().get(position).getName());
                    lessonListBean.setOpenDate(weekList.get(currentWeekIndex).getLessonList().get(position).getOpenDate());
                    lessonListBean.setLessonSeq(weekList.get(currentWeekIndex).getLessonList().get(position).getSeq());


                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", lessonListBean);
                    launchActivity(MyCourseFragment.this, YearListDialogActivity.class, bundle);
                    // Applies the activity_open enter animation with no exit animation.
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                }
            }
        });

        weekAdapter.setListener(new WeekAdapter.DayClickListener() {
            @Override
            public void onDayClick(int weekPosition, int position) {

                // A lessonIndex of -1 marks a day with no lesson, and a closed day plays a
                // different sound; both sounds are skipped on taps within 1300 ms.
                if (weekDateLists.get(weekPosition).get(position).getLessonIndex() == -1) {
                    if (!ClickUtils.isFastClick(1300L)) {
                        playSound(R.raw.a462);
                    }
                } else if (weekDateLists.get(weekPosition).get(position).getIsOpen() == 0) {
                    if (!ClickUtils.isFastClick(1300L)) {
                        playSound(R.raw.a464);
                    }
                } else {
                    RecyclerView.LayoutManager layoutManager = mRvData.getLayoutManager();
                    int firstPosition = 0;
                    int lastPosition = 0;
                    // The lesson row gets a LinearLayoutManager in initViews, so this branch runs;
                    // the visible range found here is only logged.
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                        mRvData.smoothScrollToPosition(weekDateLists.get(weekPosition).get(position).getLessonIndex());
                        LogUtils.d(firstPosition + "===" + lastPosition);

                        // The finger flag is cleared on every lesson of the shown week and set on
                        // the one at the tapped day's lessonIndex, so one lesson is highlighted.
                        // The lesson list used is the one at currentWeekIndex, not at the tapped
                        // weekPosition.
                        for (int i = 0; i < weekList.get(currentWeekIndex).getLessonList().size(); i++) {
                            weekList.get(currentWeekIndex).getLessonList().get(i).setFinger(0);
                        }
                        weekList.get(currentWeekIndex).getLessonList().get(weekDateLists.get(weekPosition).get(position).getLessonIndex()).setFinger(1);
                        courseAdapter.setNewData(weekList.get(currentWeekIndex).getLessonList());
                        if (!ClickUtils.isFastClick(1300L)) {
                            playSound(R.raw.a463);
                        }
                    }
                }

            }
        });

    }

    /**
     * Stops and releases any earlier player first, so sounds don't overlap and each MediaPlayer is
     * released before its reference is replaced.
     */
    public void playSound(int raw) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getActivity(), raw);
        mediaPlayer.start();
    }
}
