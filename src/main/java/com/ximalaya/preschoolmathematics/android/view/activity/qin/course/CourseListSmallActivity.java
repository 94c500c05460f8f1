/*
 * Shows a horizontal course map with six section tabs above it and a background strip behind it.
 * The strip scrolls at 1.53 times the list's horizontal speed. Course data is reloaded in onResume
 * and whenever an order event arrives over EventBus. onResult turns the response into a header
 * item plus one item per lesson, records where each section starts, sets connector and study
 * state, finds the current lesson and scrolls to it. It also asks for lesson counts per current
 * item. Tab clicks and list scrolling keep the selected tab and the list position in step through
 * shared flags. CancelAdapt keeps AutoSize screen adaptation off for this screen.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.mvp.net.CourseListView;
import app.mvp.net.CourseListPresenter;
import risk.verify.ScreenUtils;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;
import app.util.ClickUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.CourseBgAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleTitleAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListSmallAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseListTitleBean;
import com.ximalaya.preschoolmathematics.android.bean.TotalCountBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlaySmallActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.LongPressDialog;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the CourseListView for CourseListPresenter, so list data reaches this screen through
 * onResult.
 */
public class CourseListSmallActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt{

    /**
     * Request code checked in onActivityResult; only a result code of 2 with this request is
     * handled there.
     */
    private static final int REQ_BONUS_POOL = 123;

    public SuperTextView stvBig;
    public SuperTextView stvMiddle;
    public SuperTextView stvSmall;
    /**
     * mRvTitle holds the tabs, mRvData the lessons and mRvFirstBg the background images. All three
     * use horizontal LinearLayoutManagers.
     */
    public RecyclerView mRvTitle, mRvData,mRvFirstBg;
    public CourseListMiddleTitleAdapter middleTitleAdapter;
    public CourseListSmallAdapter smallAdapter;
    /**
     * One entry per label in titles; only the entry whose show flag is true is drawn as selected.
     */
    public List<CourseListTitleBean> titleList = new ArrayList<>();
    /**
     * The order matters: slot k here matches slot k in titleIndexes and the typeId pair mapped to
     * it in onResult.
     */
    public String[] titles = {"集合", "量", "图形", "空间", "时间", "数"};
    /**
     * Last parsed course payload; replaced on every successful onResult.
     */
    public CourseAllBean.DataBean courseData;
    public ImageView mIvCourseBuy;
    public TextView mTvProgress;
    public RelativeLayout mRlBuy;
    public ImageView mStvNoBuy;
    public TextView mTvXianshiyouhui;
    public ImageView mIvCourseNoCoupon;
    public SuperTextView ivBuy;
    public CourseBgAdapter bgAdapter;

    /**
     * Backing list of the lesson adapter. Index 0 is a header built from the first lesson, so
     * courseItems[i + 1] holds resultList[i].
     */
    public List<MultipleItem> courseItems = new ArrayList<>();

    /**
     * Set from the course payload, possibly replaced by a totalCount response, and copied to the
     * clipboard by the stv_no_buy click.
     */
    public String teacherName;

    // 记录当前学到的位置
    public int currentPosition;

    /**
     * Decides where a tap on a lesson card leads. Position 1, the first lesson after the header,
     * opens whatever the pay status is. Every other position shows a toast when statusCode is "0".
     */
    public final void handleItemClick(int position) {
        // Stored before any branch because openFirstLesson reads the group id from
        // BaseApplication.retryCount, not from a parameter.
        BaseApplication.retryCount = smallAdapter.getData().get(position).getResultListBean().getGroupId();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Both inner branches read getLessonList().get(0), so the item's lesson list must not be
        // empty.
        if (position == 1) {
            if (smallAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                if (smallAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                    openFirstLesson();
                } else {
                    openActivity(CourseKnowledgeSmallActivity.class, bundle);
                }
            } else {
                openActivity(CourseKnowledgeSmallActivity.class, bundle);
            }
        } else {
            // statusCode is the pay status written as a string by onResult, and "0" blocks this
            // path.
            if ("0".equals(BaseApplication.statusCode)) {
                ToastUtils.showShort("还没购买哦");
            } else {
                // Unstudied BIG items open their first video directly. Unstudied items of other
                // types only get a LongPressDialog, and studied items open the knowledge screen at
                // this position.
                if (smallAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                    if (smallAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                        openFirstLesson();
                    } else {
                        new LongPressDialog(this).show();
                    }
                } else {
                    openActivity(CourseKnowledgeSmallActivity.class, bundle);
                }
            }
        }
    }

    // 标记变量，控制滚动模式
    public boolean isTitleScrolling = false;
    /**
     * Target list index of the latest tab click or scrollToIndex call.
     */
    public int scrollTarget;
    /**
     * While either this flag or isTitleScrolling is set, onScrolled leaves the tab selection
     * alone. Both flags are cleared when the list goes idle.
     */
    public boolean isAutoScrolling = false ;

    /**
     * Builds the tabs and the lesson list and wires the two together. It then registers for
     * EventBus order events.
     */
    @Override
    public void initData() {
        for (int i = 0; i < titles.length; i++) {
            CourseListTitleBean titleBean = new CourseListTitleBean();
            titleBean.setTitle(titles[i]);
            titleBean.setShow(false);
            titleList.add(titleBean);
        }
        // The first tab starts selected before any data arrives.
        titleList.get(0).setShow(true);
        middleTitleAdapter = new CourseListMiddleTitleAdapter(this, titleList);

        // 初始化水平RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTitle.setLayoutManager(layoutManager);
        mRvTitle.setAdapter(middleTitleAdapter);

        // 设置标题点击监听
        middleTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when ClickUtils.isFastClick(1000) reports a fast repeat, so a
                // burst of taps does not start several scrolls.
                if (ClickUtils.isFastClick(1000)) return;
                selectTitle(position);
                // titleIndexes holds indexes in the server result list, and they are used directly
                // as adapter positions here.
                scrollTarget = titleIndexes[position];
                isTitleScrolling = true;
                isAutoScrolling = true;

                // Each card is taken as 196dp wide. DISTANCE is half the screen height minus half
                // a card, split into whole cards (moveCount) and leftover pixels (translationY).
                final int itemHight = ScreenUtils.dp2px(CourseListSmallActivity.this, 196.0F);

                final int DISTANCE = BaseApplication.screenHeight / 2 - ScreenUtils.dp2px(CourseListSmallActivity.this, 196.0F) / 2;

                // Example: 196dp = 588px and screenHeight 2400 give DISTANCE 1200 − 294 = 906, so
                // moveCount 1 and translationY 318.
                final int moveCount = DISTANCE / itemHight;
                final int translationY = DISTANCE % itemHight;

                LinearLayoutManager mRvDatagerWoman = (LinearLayoutManager) mRvData.getLayoutManager();
                int viewLeftMan = mRvDatagerWoman.findFirstVisibleItemPosition();

                // Moving forward past the first visible card overshoots by moveCount (+1 when
                // there is a remainder) and then shifts by translationY. With the numbers above,
                // target 9 scrolls to 11 and then by 318px.
                if (scrollTarget > viewLeftMan) {
                    if (scrollTarget > moveCount) {
                        if (translationY > 0) {
                            int newTarget = scrollTarget + moveCount + 1;
                            smoothScrollRecycler(mRvData, newTarget, translationY);
                        } else {
                            int newTarget = scrollTarget + moveCount;
                            smoothScrollRecycler(mRvData, newTarget, 0);
                        }
                    } else {
                        // A target within moveCount cards of the start just returns to position 0.
                        mRvData.smoothScrollToPosition(0);
                    }
                } else {
                    // Moving back undershoots instead. With the numbers above, target 5 scrolls to
                    // 3 and then by 588 − 318 = 270px.
                    if (scrollTarget > moveCount) {
                        if (translationY > 0) {
                            int newTarget = scrollTarget - moveCount - 1;
                            smoothScrollRecycler(mRvData, newTarget, itemHight - translationY);
                        } else {
                            int newTarget = scrollTarget - moveCount;
                            smoothScrollRecycler(mRvData, newTarget, 0);
                        }
                    } else {
                        mRvData.smoothScrollToPosition(0);
                    }
                }

                // Called with a key that carries the clicked tab index.
                MessageHelper.showMessage(
                        getActivity(),
                        "CourseListSmallActivity_title_" + position);
            }
        });

        // 设置滚动监听
        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当滚动停止时，重置自动滚动标记
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both flags are cleared only here, so the tab selection stays fixed until the
                    // scroll that a click or onResult started has fully stopped.
                    isTitleScrolling = false;
                    isAutoScrolling = false;

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int currentViewLeftMan = currentPosition;

                    // currentPosition is an adapter position, so it can be compared directly with
                    // the visible range. The animations start only when the current lesson card is
                    // on screen.
                    if (currentViewLeftMan >= firstVisibleItem && currentViewLeftMan <= lastVisibleItem) {
                        smallAdapter.startAnimations();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Every horizontal movement of the lesson list moves the background 1.53 times as
                // far. onResult divides by the same factor when it jumps the background.
                mRvFirstBg.smoothScrollBy((int) (dx * 1.53), 0);
                // During user scrolling, the tab whose start index equals the first visible
                // position becomes selected. Positions between section starts keep the previous
                // tab.
                if (!isTitleScrolling && !isAutoScrolling) {
                    for (int i = 0; i < titleIndexes.length; i++) {
                        if (firstVisibleItemPosition == titleIndexes[i]) {
                            selectTitle(i);
                            break;
                        }
                    }
                }
            }
        });

        initCourseList();

        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Makes index the only selected tab and redraws the whole tab list. An index at or past
     * titleList.size() is ignored.
     */
    public void selectTitle(int index) {
        if (index == titleList.size() || index > titleList.size()) {
            // 下标越界时不处理
            return;
        }
        for (int i = 0; i < titleList.size(); i++) {
            titleList.get(i).setShow(false);
        }
        titleList.get(index).setShow(true);
        middleTitleAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the lesson count and teacher for one group. onResult calls this once per current
     * (type 2) item.
     */
    public final void loadTotalCount(int groupId) {
        OkGo.<LzyResponse<TotalCountBean>>get("https://course.example/math-thinking/api/course/totalCount?id=" + groupId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TotalCountBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TotalCountBean>> response) {
                        // The payload's data object is turned into a string and must be non-empty
                        // before anything is written.
                        if (EmptyUtils.isNotEmpty(response.body().data.toString())) {
                            // Each response writes its lessonCount into every type 2 item, not
                            // only the one whose groupId was requested. Indexes line up because
                            // the adapter's data was set to courseItems.
                            for (int i = 0; i < smallAdapter.getData().size(); i++) {
                                if (smallAdapter.getData().get(i).getItemType() == 2) {
                                    courseItems.get(i).getResultListBean().setStudyNumber(response.body().data.getLessonCount() + "");
                                }
                            }
                            // Rebinds the same list so the new study numbers are drawn.
                            smallAdapter.setNewData(courseItems);
                            // teacherName is overwritten only when ObjectUtils.isNotEmpty accepts the returned
                            // teacher value. Otherwise the value from onResult remains.
                            if (ObjectUtils.isNotEmpty(response.body().data.getTeacher())) {
                                teacherName = response.body().data.getTeacher();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<TotalCountBean>> response) {
                        super.onError(response);
                    }
                });
    }

    // 记录每个标题对应的RecyclerView位置
    public int[] titleIndexes = new int[6]; // 6个标题的位置

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bonus-pool request code with result code 2 is handled.
        if (requestCode == REQ_BONUS_POOL && resultCode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "潜能开发内容");
            bundle.putString("url", "https://course.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=" + BaseApplication.envType);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through the same path as the back icon, so the caller always gets
        // the OK result.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The course data is refetched every time the screen returns to the foreground, so
        // progress changed on other screens shows up here.
        presenter.loadData("https://course.example/math-thinking/api/course/newGetAllCourseInfo?courseType=" + BaseApplication.envType);
    }

    @Override
    public void initView() {
        // 初始化RecyclerView
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.mipmap.ic_course_middle_bg_1);
        imageList.add(R.mipmap.ic_course_middle_bg_2);
        imageList.add(R.mipmap.ic_course_middle_bg_3);
        imageList.add(R.mipmap.ic_course_middle_bg_4);
        imageList.add(R.mipmap.ic_course_middle_bg_5);
        imageList.add(R.mipmap.ic_course_middle_bg_6);
        imageList.add(R.mipmap.ic_course_middle_bg_7);
        imageList.add(R.mipmap.ic_course_middle_bg_8);
        imageList.add(R.mipmap.ic_course_middle_bg_9);
        imageList.add(R.mipmap.ic_course_middle_bg_10);
        imageList.add(R.mipmap.ic_course_middle_bg_11);
        // Eleven fixed background images. The strip is moved by onScrolled and by onResult's
        // initial jump, never by the user directly.
        bgAdapter = new CourseBgAdapter(this, imageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFirstBg.setLayoutManager(layoutManager);
        mRvFirstBg.setAdapter(bgAdapter);

    }


    /**
     * Runs on the main thread with priority 99, so EventBus delivers to it ahead of lower-priority
     * main-thread subscribers of the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String event) {
        if (Constants.EVENT_ORDER_PAID.equals(event) || Constants.EVENT_ORDER_UPDATED.equals(event) || Constants.EVENT_ORDER_CLOSED.equals(event)) {
            presenter.loadData("https://course.example/math-thinking/api/course/newGetAllCourseInfo?courseType=" + BaseApplication.envType);
        }


    }

    public final void finishWithResult() {
        // -1 is Activity.RESULT_OK.
        setResult(-1);
        finish();
    }

    public void onViewClicked(View view) {
        ClipboardManager cmInstent = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.iv_icon:
                finishWithResult();
                break;
            case R.id.iv_buy:
                // The buy button only acts while statusCode is "0", meaning not paid.
                if ("0".equals(BaseApplication.statusCode)) {onBuyClick();}
                break;
            case R.id.stv_no_buy:
                // Copies the current teacherName, which may have been replaced by a totalCount
                // response.
                ClickUtils.copyToClipboard(CourseListSmallActivity.this, teacherName);
                break;
        }
    }

    public final void onBuyClick() {

    }

    /**
     * Loads the lessons of group BaseApplication.retryCount and opens the player on the first
     * video. handleItemClick sets that group id just before calling this.
     */
    public final void openFirstLesson() {


        // The auth token, channel, device id and API version are sent as headers on this request.
        OkGo.<String>get("https://course.example/math-thinking/api/course/newGetLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType)
                .tag(this)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.API_VERSION + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CourseKnowNewBean courseKnowledgeNewBean = JsonUtils.fromJson(response.body(), CourseKnowNewBean.class);
                        // A missing body, missing data or empty result list ends the call
                        // silently, without opening anything.
                        if (courseKnowledgeNewBean == null || courseKnowledgeNewBean.getData() == null) {
                            return;
                        }
                        CourseKnowNewBean.DataBean courseKnowledgeNewBeanData = courseKnowledgeNewBean.getData();
                        if (courseKnowledgeNewBeanData.getResultList() == null || courseKnowledgeNewBeanData.getResultList().size() < 1) {
                            return;
                        }
                        List<CourseKnowNewBean.DataBean.ResultListBean> resultListBeans = courseKnowledgeNewBeanData.getResultList();
                        if (resultListBeans == null || resultListBeans.size() < 1) {
                            return;
                        }

                        // The player receives the whole lesson list along with fixed start values:
                        // position 0, child 2, firstVideo 1 and lock false.
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putInt("child", 2);
                        bundle.putInt("firstVideo", 1);
                        bundle.putSerializable("lessonListBean", (Serializable) resultListBeans);
                        bundle.putBoolean("lock", false);
                        bundle.putString("practiceUrl", courseKnowledgeNewBeanData.getPracticeUrl());
                        bundle.putString("gameUrl", courseKnowledgeNewBeanData.getGame().getGameUrl());

                        // Opens the player with the lesson list and the practice and game URLs
                        // from the same response.
                        openActivity(CoursePlaySmallActivity.class, bundle);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates the lesson adapter and routes taps on the card, background or head views to
     * handleItemClick. Other child views are ignored.
     */
    public final void initCourseList() {
        // The adapter keeps a reference to courseItems, which is later cleared and refilled in
        // place by onResult.
        smallAdapter = new CourseListSmallAdapter(getActivity(), courseItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(smallAdapter);
        smallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_layout:
                    case R.id.fl_bg:
                    case R.id.stv_head:
                        handleItemClick(position);
                        break;
                    default:
                        break;
                }
            }
        });
        // INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
        stvBig.setVisibility(View.INVISIBLE);
        // setShowState and setShowState2 are library setters on SuperTextView, and their booleans are kept as they are.
        stvMiddle.setShowState(true);
        stvMiddle.setShowState2(false);

    }

    /**
     * Jumps straight to index + 1 and then smooth-shifts by translationY pixels. The + 1 skips the
     * header, so callers pass a result-list index.
     */
    public final void scrollToIndex(RecyclerView recyclerView, int index, int translationY) {
        if (recyclerView == null) return;
        // The pre-increment means scrollTarget stores the adapter position actually used, not the
        // value passed in.
        recyclerView.scrollToPosition(++index);
        recyclerView.smoothScrollBy(translationY, 0);
        scrollTarget = index; // 记录目标位置
    }





    /**
     * Null-guarded so onResult can hide views that might not be bound.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list_small;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }


    @Override
    public void onResult(String json) {
        // Rebuilds the whole list from one payload. Invalid JSON or missing data leaves the screen
        // unchanged.
        CourseAllBean bean = JsonUtils.fromJson(json, CourseAllBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }

        courseData = bean.getData();
        // Teacher and pay status are taken before the list work, so they are updated even when the
        // result list is empty.
        teacherName = bean.getData().getTeacher();
        // Stored on BaseApplication so the click handlers compare it with "0".
        BaseApplication.statusCode = courseData.getUserPayStatus() + "";

        // 隐藏购买按钮
        setViewVisibility(mRlBuy, View.INVISIBLE);
        mStvNoBuy.setVisibility(View.INVISIBLE);

        // 初始化标题位置
        if (courseData.getResultList() != null) {
            // The loop runs from the end, so each slot ends up holding the lowest index with a
            // matching typeId, the first lesson of that section. Sections that are absent keep
            // their earlier value, which is 0 on the first load.
            for (int i = courseData.getResultList().size() - 1; i > -1; i--) {
                switch (courseData.getResultList().get(i).getTypeId()) {
                    case 20:
                    case 56:
                        titleIndexes[0] = i;
                        break;
                    case 21:
                    case 57:
                        titleIndexes[1] = i;
                        break;
                    case 22:
                    case 58:
                        titleIndexes[2] = i;
                        break;
                    case 23:
                    case 59:
                        titleIndexes[3] = i;
                        break;
                    case 24:
                    case 60:
                        titleIndexes[4] = i;
                        break;
                    case 25:
                    case 61:
                        titleIndexes[5] = i;
                        break;
                }
            }
        }

        // 处理课程项数据
        courseItems.clear();
        if (courseData.getResultList() == null || courseData.getResultList().isEmpty()) {
            smallAdapter.setNewData(courseItems);
            return;
        }
        // The header item uses view type 111 and repeats the first lesson's data.
        MultipleItem multipleItem = new MultipleItem(111);
        multipleItem.setResultListBean(courseData.getResultList().get(0));
        courseItems.add(multipleItem);

        int currentPos = -1;
        // For each lesson this resets both connectors to shown, hides them at section edges, fixes
        // the last lesson's connectors and sets study status. It then adds a card for the lesson.
        for (int i = 0; i < courseData.getResultList().size(); i++) {
            // 设置显示状态
            courseData.getResultList().get(i).setLeftShow(1);
            courseData.getResultList().get(i).setRightShow(1);
            // Sections 1 to 5 are checked. The lesson just before a section start hides its right
            // connector, and the section start hides its left one. Example: sections starting at 0
            // and 2 mean lesson 1 hides its right connector and lesson 2 its left.
            for (int j = 1; j < titleIndexes.length; j++) {
                if (i == titleIndexes[j] - 1) {
                    courseData.getResultList().get(i).setRightShow(0);
                } else if (i == titleIndexes[j]) {
                    courseData.getResultList().get(i).setLeftShow(0);
                } else {
                    if (i == courseData.getResultList().size() - 1) {
                        if (titleIndexes[titleIndexes.length - 1] == 0) {
                            courseData.getResultList().get(i).setLeftShow(0);
                        }
                    }
                }
            }
            // Last lesson: both connectors are hidden when it is the only lesson or its typeId
            // differs from the one before it (it stands alone in its section). Otherwise only the
            // right one is hidden.
            if (courseData.getResultList().size() < 2 || courseData.getResultList().get(courseData.getResultList().size() - 1).getTypeId() != courseData.getResultList().get(courseData.getResultList().size() - 2).getTypeId()) {
                courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(0);
                courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
            } else {
                courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(1);
                courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
            }
            // 处理课程状态
            if ("1".equals(courseData.getResultList().get(i).getNextIsOpen())) {
                courseData.getResultList().get(i).setStudyStatus(1);
                if (i < courseData.getResultList().size() - 1) {
                    courseData.getResultList().get(i + 1).setStudyStatus(2);
                }
            }

            // Example: lessons 0 and 1 have nextIsOpen "1" and lesson 2 does not. The statuses end
            // as 1, 1, 2, so currentPos is 2, the last lesson that still has status 2.
            if (courseData.getResultList().get(i).getStudyStatus() == 2) {
                currentPos = i;
            }
            // Current lessons get card type 2 and all others type 1. loadTotalCount and the type 2
            // fallback below depend on this.
            int cartoonType = courseData.getResultList().get(i).getStudyStatus() == 2 ? 2 : 1;
            MultipleItem item = new MultipleItem(cartoonType);
            item.setResultListBean(courseData.getResultList().get(i));
            courseItems.add(item);
        }

        boolean isNowPoint = false;
        // currentPosition is an adapter position (result index + 1) taken from the first card with
        // status 2. Index 0 is skipped because it is the header.
        for (int j = 1; j < courseItems.size(); j++) {
            if (courseItems.get(j).getResultListBean().getStudyStatus() == 2) {
                currentPosition = j;
                isNowPoint = true;
                break;
            }
        }

        // With no current lesson, the first real card is forced to type 2 and becomes current.
        // courseItems has at least two entries here because the empty case returned earlier.
        if (!isNowPoint) {
            if (courseItems != null && courseItems.size() > 0) {
                courseItems.get(1).setItemType(2);
                currentPosition = 1;
            }
        }
        // The same list instance is set again so the adapter redraws the rebuilt items.
        smallAdapter.setNewData(courseItems);

        // Shown as "progress/courseCount".
        setTextIfPresent(courseData.getProgress() + "/" + courseData.getCourseCount(), mTvProgress);

        // 自动滚动到未完成课程
        if (currentPos != -1) {
            isAutoScrolling = true ;
            // Selects the section whose next start lies beyond currentPos. Example: starts
            // {0,4,9,13,17,22} with currentPos 10 select tab 2, because 10 < 13.
            for (int i = 0; i < titleIndexes.length - 1; i++) {
                if (currentPos < titleIndexes[i + 1]) {
                    selectTitle(i);
                    break;
                }
            }

            // Runs after the loop, so a lesson in the last section selects tab 5 regardless of
            // what the loop picked.
            if (currentPos >= titleIndexes[5]) selectTitle(5);
            // 解析位置
            final int itemHight = ScreenUtils.dp2px(CourseListSmallActivity.this, 196.0F);
            // Unlike the tab click path, half of 220dp is subtracted here while the card width
            // stays 196dp. Example: 588px cards, screenHeight 2400 and 660px give DISTANCE 870,
            // moveCount 1 and translationY 282.
            final int DISTANCE = BaseApplication.screenHeight / 2 - ScreenUtils.dp2px(CourseListSmallActivity.this, 220.0F) / 2;
            final int moveCount = DISTANCE / itemHight;
            final int translationY = DISTANCE % itemHight;

            // Lessons within moveCount of the start are not scrolled.
            if (currentPos > moveCount) {
                if (translationY > 0) {
                    // Example: currentPos 10 gives newTarget 8. mRvData jumps to 9 and then shifts
                    // 588 − 282 = 306px. The background jumps to (int)(8 / 1.53) + 1 = 6.
                    int newTarget = currentPos + -moveCount - 1;
                    scrollToIndex(mRvFirstBg, (int) (newTarget / 1.53), itemHight - translationY);
                    scrollToIndex(mRvData, newTarget, itemHight - translationY);
                } else {
                    int newTarget = currentPos + -moveCount;
                    scrollToIndex(mRvFirstBg, (int) (newTarget / 1.53), 0);
                    scrollToIndex(mRvData, newTarget, 0);
                }
            }
        }
        // One totalCount request goes out per current card. Their callbacks can finish in any
        // order, and each rewrites every type 2 card.
        for (int j = 0; j < smallAdapter.getData().size(); j++) {
            if (smallAdapter.getData().get(j).getItemType() == 2) {
                loadTotalCount(smallAdapter.getData().get(j).getResultListBean().getGroupId());
            }
        }

    }

    /**
     * Starts a smooth scroll to targetPosition and then asks for a further horizontal shift of
     * translationY pixels. scrollTarget is not changed here.
     */
    public final void smoothScrollRecycler(RecyclerView recyclerView, int targetPosition, final int translationY){
        recyclerView.smoothScrollToPosition(targetPosition);
        recyclerView.smoothScrollBy(translationY, 0);
    }
}
