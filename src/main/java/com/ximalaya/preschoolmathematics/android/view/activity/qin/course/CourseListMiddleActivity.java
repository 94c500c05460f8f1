/*
 * Shows a horizontally scrolling course map made of three parts: a strip of six topic titles, a
 * list of course groups, and a decorative background strip that moves with the list. Each resume,
 * and some EventBus string events, reload all course info. onResult finds where each topic starts,
 * sets connector and study-status flags on every group, wraps the groups into MultipleItems and
 * scrolls the current group toward the middle. Title taps and user scrolls keep the title
 * highlight and the list in step, with two flags that are cleared when scrolling stops. Item taps
 * open lessons, knowledge pages or the share flow, depending on the pay status kept in
 * BaseApplication.statusCode.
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
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import risk.verify.ScreenUtils;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.CourseBgAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleTitleAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseListTitleBean;
import com.ximalaya.preschoolmathematics.android.bean.NewLessonBean;
import com.ximalaya.preschoolmathematics.android.bean.TotalCountBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.dialog.CourseShareDialog;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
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
 * 课程中间页面
 */
public class CourseListMiddleActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    /**
     * Tapping stvSmall toggles this view between VISIBLE and GONE; tapping this view opens
     * ThinkingTrainingMiddleActivity.
     */
    public SuperTextView stvMiddle;
    public SuperTextView stvSmall;
    /**
     * Horizontal title strip with one entry per element of titles; selectTitle decides which entry
     * is highlighted.
     */
    public RecyclerView mRvTitle;
    public CourseListMiddleTitleAdapter titleAdapter;
    /**
     * Set after every successful load to "progress/count", for example "3/12", through
     * setTextIfPresent.
     */
    public TextView mTvProgress;
    /**
     * Decorative background strip; onScrolled moves it by 1.53 times each horizontal delta of
     * mRvData.
     */
    public RecyclerView mRvFirstBg;
    /**
     * Main horizontal list of course groups, backed by middleAdapter and the shared items list.
     */
    public RecyclerView mRvData;
    public CourseListMiddleAdapter middleAdapter;//主数据adapter
    public CourseBgAdapter bgAdapter;//主数据背景adapter
    public SuperTextView ivBuy;//购买课程
    public ImageView mIvCourseBuy;
    /**
     * Made INVISIBLE on every successful load through the null-checked setViewVisibility.
     */
    public RelativeLayout mRlBuy;
    public ImageView mIvCourseNoCoupon;
    /**
     * Made INVISIBLE on every successful load; a tap on stv_no_buy copies teacher to the
     * clipboard.
     */
    public ImageView mStvNoBuy;
    public TextView mTvXianshiyouhui;

    /**
     * Taken from the course data on load, and replaced by the teacher from a total-count response
     * whenever that value is non-empty.
     */
    public String teacher;

    /**
     * Replaced on each successful onResult; the share tap handler reads its course share list.
     */
    public CourseAllBean.DataBean courseData;//课程详情信息
    public List<CourseListTitleBean> titleList = new ArrayList<>();//标题数据
    /**
     * Index k here matches titlePositions[k] and the type ids 20+k and 50+k used in onResult.
     */
    public String[] titles = new String[]{"集合", "量", "图形", "空间", "时间", "数"};//标题数据
    /**
     * Index in items of the first group whose study status is 2, or 0 when there is none; the
     * idle-scroll handler starts adapter animations only while this index is on screen.
     */
    public int studyPosition;//学到的位置
    /**
     * Last target index set by a title tap or by scrollToOffset.
     */
    public int scrollPosition;//recyclerView滑动到得位置
    /**
     * Rebuilt on every load and handed to middleAdapter; loadTotalCount writes into it by adapter
     * index, so both must keep the same order.
     */
    public List<MultipleItem> items = new ArrayList<>();
    /**
     * After onResult, titlePositions[k] is the lowest list index whose type id maps to topic k; a
     * topic that is absent keeps its earlier value, which starts at 0.
     */
    public int[] titlePositions = new int[6];// 每个标题在详情条目中开始的角标位置
    /**
     * Both share ids stay -1 until a share tap sets them; shareCourse sends shareCourseId to the
     * server after a share-success event.
     */
    public int shareGroupId = -1;//分享的课程组id
    public int shareCourseId = -1;//分享的课程id
    /**
     * While this flag or isAutoScrolling is true, onScrolled leaves the title highlight alone, so
     * scrolling driven by code does not flicker through titles; both flags are cleared when the
     * list goes idle.
     */
    public boolean isTitleScrolling = false; // 标识是否是点击标题触发的滚动
    public boolean isAutoScrolling = false;  // 标识是否是程序执行的滚动

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list_middle;
    }

    @Override
    public void initView() {
        // Eleven background images in a fixed order feed the background strip; the strip has no
        // click handling of its own.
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

        bgAdapter = new CourseBgAdapter(this, imageList);
        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvFirstBg.setLayoutManager(layoutManager);
        mRvFirstBg.setAdapter(bgAdapter);
    }

    @Override
    public void initData() {
        // Builds one unhighlighted title bean per entry in titles, then highlights the first topic
        // before any course data arrives.
        for (int i = 0; i < titles.length; i++) {
            CourseListTitleBean bean = new CourseListTitleBean();
            bean.setTitle(titles[i]);
            bean.setShow(false);
            titleList.add(bean);
        }

        titleList.get(0).setShow(true);

        titleAdapter = new CourseListMiddleTitleAdapter(this, titleList);
        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mRvTitle.setLayoutManager(layoutManager1);
        mRvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果快速点击，返回
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                selectTitle(position);
                scrollPosition = titlePositions[position];
                // Setting both flags before the scroll starts stops onScrolled from moving the
                // highlight while the list passes other topic starts.
                isTitleScrolling = true;
                isAutoScrolling = true;//防止滑动回调影响

                // width is one 196dp item. height is half the screen height minus half an item,
                // the pixel distance between the screen start and a centered item.
                // widthBeforeIsNum counts whole items in that distance and widthNextIs holds the
                // leftover pixels. Example: screenHeight 2000 and 196dp = 588 px give height 706,
                // count 1 and remainder 118.
                int width = ScreenUtils.dp2px(CourseListMiddleActivity.this, 196F);
                int height = BaseApplication.screenHeight / 2 - ScreenUtils.dp2px(CourseListMiddleActivity.this, 196F) / 2;//高度偏移值

                int widthBeforeIsNum = height / width;
                int widthNextIs = height % width;
                // Comparing the target with the first visible item picks the scroll direction,
                // because smoothScrollToPosition stops at whichever edge the target reaches first.
                int firstVisibleItem = ((LinearLayoutManager) mRvData.getLayoutManager()).findFirstVisibleItemPosition();

                // Scrolling forward overshoots the target by the item count so that the target
                // ends up near the middle. Example: target 10 with count 1 and remainder 118
                // scrolls to 12, then 118 px more.
                if (scrollPosition > firstVisibleItem) {
                    // When the target index is at or below the item count, it cannot be centered,
                    // so the list goes back to the start.
                    if (scrollPosition > widthBeforeIsNum) {
                        if (widthNextIs > 0) {
                            mRvData.smoothScrollToPosition(scrollPosition + widthBeforeIsNum + 1);
                            mRvData.smoothScrollBy(widthNextIs, 0);
                        } else {
                            mRvData.smoothScrollToPosition(scrollPosition + widthBeforeIsNum);
                            mRvData.smoothScrollBy(0, 0);
                        }
                    } else {
                        //还是滑动到第一个
                        mRvData.smoothScrollToPosition(0);
                    }
                } else {
                    // Scrolling backward undershoots by the count plus one, then adds width minus
                    // the remainder. With the same numbers, target 10 scrolls to 8, then 470 px
                    // more.
                    if (scrollPosition > widthBeforeIsNum) {
                        if (widthNextIs > 0) {
                            mRvData.smoothScrollToPosition(scrollPosition - widthBeforeIsNum - 1);
                            mRvData.smoothScrollBy(width - widthNextIs, 0);
                        } else {
                            mRvData.smoothScrollToPosition(scrollPosition - widthBeforeIsNum);
                            mRvData.smoothScrollBy(0, 0);
                        }
                    } else {
                        //还是滑动到第一个
                        mRvData.smoothScrollToPosition(0);
                    }
                }
                // Reports the tapped title index through MessageHelper, using a key that ends in
                // that index.
                MessageHelper.showMessage(getActivity(), "CourseListMiddleActivity_title_" + position);
            }
        });

        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state resets the flags, so a title-driven scroll stays protected
                // for its whole animation, including the extra smoothScrollBy.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动时重置标志
                    isTitleScrolling = false;
                    isAutoScrolling = false;
                    // 完全停止滑动时启动动画
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 获取当前可见的最后一个项的位置
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // The animation starts only when studyPosition lies within the visible range,
                    // both ends included.
                    if (studyPosition >= firstVisibleItem && studyPosition <= lastVisibleItem) {
                        middleAdapter.startAnimations(); // 启动动画
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The background follows at 1.53 times the list delta, truncated toward zero; for
                // example dx 10 moves it 15 px.
                mRvFirstBg.smoothScrollBy((int) (dx * 1.53), 0);

                // The highlight changes only on a user scroll, and only when the first visible
                // item is exactly a topic start. Items in the middle of a topic keep the previous
                // highlight, and break picks the lowest topic index when several starts share a
                // value.
                if (!isTitleScrolling && !isAutoScrolling) {
                    for (int i = 0; i < titlePositions.length; i++) {
                        if (firstVisibleItem == titlePositions[i]) {
                            selectTitle(i);
                            break;
                        }
                    }
                }
            }
        });
        // Must run inside initData, because onResult and the scroll listener both use
        // middleAdapter.
        initItemAdapter();

        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onResult(String json) {
        // If parsing fails or there is no data object, nothing changes and the previous list stays
        // on screen.
        CourseAllBean courseAllBean = JsonUtils.fromJson(json, CourseAllBean.class);
        if (courseAllBean != null && courseAllBean.getData() != null) {
            courseData = courseAllBean.getData();
            teacher = courseAllBean.getData().getTeacher();
            // The pay status is stored as a string; other handlers compare it with "0", meaning
            // not bought, and "1".
            BaseApplication.statusCode = "" + courseData.getUserPayStatus();
            setViewVisibility(mRlBuy,View.INVISIBLE);
            mStvNoBuy.setVisibility(View.INVISIBLE);
            // 获取每个标题在详情条目中开始的角标位置
            if (courseData.getResultList() != null) {
                // Walks backward so that the last write for each topic is its lowest index. Type
                // ids 20 to 25 and 50 to 55 both map to topics 0 to 5, and any other id is
                // ignored. Example: ids [20,20,21,22] give starts 0, 2 and 3 for the first three
                // topics.
                for (int i = courseData.getResultList().size() - 1; i > -1; i--) {
                    switch (courseData.getResultList().get(i).getTypeId()) {
                        case 20:
                            titlePositions[0] = i;
                            break;
                        case 21:
                            titlePositions[1] = i;
                            break;
                        case 22:
                            titlePositions[2] = i;
                            break;
                        case 23:
                            titlePositions[3] = i;
                            break;
                        case 24:
                            titlePositions[4] = i;
                            break;
                        case 25:
                            titlePositions[5] = i;
                            break;
                        case 50:
                            titlePositions[0] = i;
                            break;
                        case 51:
                            titlePositions[1] = i;
                            break;
                        case 52:
                            titlePositions[2] = i;
                            break;
                        case 53:
                            titlePositions[3] = i;
                            break;
                        case 54:
                            titlePositions[4] = i;
                            break;
                        case 55:
                            titlePositions[5] = i;
                            break;
                    }
                }
            }


            items.clear();
            int position = -1;
            for (int i = 0; i < courseData.getResultList().size(); i++) {
                // Both connector flags start at 1 for every group and are cleared at topic
                // borders. The item just before the start of topics 1 to 5 loses its right
                // connector, and the first item of each of those topics loses its left one.
                // Example: a topic start of 3 sets rightShow 0 on item 2 and leftShow 0 on item 3.
                courseData.getResultList().get(i).setLeftShow(1);
                courseData.getResultList().get(i).setRightShow(1);
                for (int j = 1; j < titlePositions.length; j++) {
                    if (i == titlePositions[j] - 1) {
                        courseData.getResultList().get(i).setRightShow(0);
                    } else if (i == titlePositions[j]) {
                        courseData.getResultList().get(i).setLeftShow(0);
                    } else if (i == courseData.getResultList().size() - 1) {
                        if (titlePositions[titlePositions.length - 1] == 0) {
                            courseData.getResultList().get(i).setLeftShow(0);
                        }
                    }
                }
                // Indexing size-2 assumes at least two groups. A last group whose type differs
                // from the one before it stands alone with no connectors; otherwise it keeps only
                // its left connector.
                if (courseData.getResultList().get(courseData.getResultList().size() - 1).getTypeId() != courseData.getResultList().get(courseData.getResultList().size() - 2).getTypeId()) {
                    courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(0);
                    courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
                } else {
                    courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(1);
                    courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
                }

                // A group with nextIsOpen "1" is marked studied (1), and the next group is marked
                // current (2). A later group with nextIsOpen "1" overwrites its own mark, so only
                // the group after the last opened one stays at 2. Example: groups 0 to 2 opened
                // gives group 3 status 2.
                if ("1".equals(courseData.getResultList().get(i).getNextIsOpen())) {
                    courseData.getResultList().get(i).setStudyStatus(1);
                    if (i < courseData.getResultList().size() - 1) {
                        courseData.getResultList().get(i + 1).setStudyStatus(2);
                    }
                }
                // position ends as the index of the last group with status 2, and is used only for
                // auto scrolling.
                if (courseData.getResultList().get(i).getStudyStatus() == 2) {
                    position = i;
                }
                // View type 2 goes to the current group and type 1 to every other group.
                MultipleItem item = new MultipleItem(courseData.getResultList().get(i).getStudyStatus() == 2 ? 2 : 1);
                item.setResultListBean(courseData.getResultList().get(i));
                items.add(item);

            }
            boolean hasSecondStatusTwo = false;

            // studyPosition takes the first status-2 index. When there is none, the first item is
            // shown as type 2 instead, but position stays -1, so the list does not auto scroll.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getResultListBean().getStudyStatus() == 2) {
                    studyPosition = i;
                    hasSecondStatusTwo = true;
                    break;
                }
            }

            if (!hasSecondStatusTwo) {
                if (items != null && items.size() > 0) {
                    items.get(0).setItemType(2);
                    studyPosition = 0;
                }
            }
            // Share buttons are offered only on the first two groups; indexing items 1 assumes at
            // least two groups.
            items.get(0).getResultListBean().setShare(1);
            items.get(1).getResultListBean().setShare(1);
            // 判断是否需要显示课程分享
            if (!EmptyUtils.isCollectionEmpty(courseData.getCourseShareList())) {
                // A share entry whose courseId equals a group's groupId hides that group's share
                // button when the entry's lotteryFlag is 1; otherwise it marks the group as joined
                // by setting its lotteryFlag to 1.
                for (int i = 0; i < courseData.getCourseShareList().size(); i++) {
                    if (items.get(0).getResultListBean().getGroupId() == courseData.getCourseShareList().get(i).getCourseId()) {
                        if (courseData.getCourseShareList().get(i).getLotteryFlag() == 1) {
                            items.get(0).getResultListBean().setShare(0);//代表不展示
                        } else {
                            items.get(0).getResultListBean().setLotteryFlag(1);//已参与
                        }
                    }
                    if (items.get(1).getResultListBean().getGroupId() == courseData.getCourseShareList().get(i).getCourseId()) {
                        if (courseData.getCourseShareList().get(i).getLotteryFlag() == 1) {
                            items.get(1).getResultListBean().setShare(0);
                        } else {
                            items.get(1).getResultListBean().setLotteryFlag(1);//已参与
                        }
                    }
                }
                // With exactly two share entries, both of which have lotteryFlag 1, both share
                // buttons are hidden even if neither entry matches the first two groups.
                if (courseData.getCourseShareList().size() == 2) {
                    if (courseData.getCourseShareList().get(0).getLotteryFlag() == 1
                            && courseData.getCourseShareList().get(1).getLotteryFlag() == 1) {
                        items.get(0).getResultListBean().setShare(0);
                        items.get(1).getResultListBean().setShare(0);
                    }
                }
            }

            middleAdapter.setNewData(items);
            setTextIfPresent(courseData.getProgress() + "/" + courseData.getCourseCount(), mTvProgress);

            // isAutoScrolling keeps the programmatic scroll below from moving the highlight. The
            // topic chosen is the first one whose next start lies beyond position; for example
            // starts {0,4,9,...} and position 6 select topic 1.
            if (position != -1) {
                isAutoScrolling = true;
                for (int i = 0; i < titlePositions.length - 1; i++) {
                    if (position < titlePositions[i + 1]) {
                        selectTitle(i);
                        break;
                    }
                }
                // A position at or past the sixth topic's start selects the last topic, and this
                // overrides any choice made by the loop.
                if (position >= titlePositions[5]) {
                    selectTitle(5);
                }
                // Uses the same centering arithmetic as a title tap, but subtracts half of 220dp.
                // Example: 588 px items with screenHeight 2000 give height 670, count 1 and
                // remainder 82, so position 8 jumps the list to index 6 and then moves 506 px. The
                // background index is divided by 1.53 and truncated, which gives 3.
                int width = ScreenUtils.dp2px(CourseListMiddleActivity.this, 196F);
                int height = BaseApplication.screenHeight / 2 - ScreenUtils.dp2px(CourseListMiddleActivity.this, 220F) / 2;//高度偏移值
                int widthBeforeIsNum = height / width;
                int widthNextIs = height % width;
                if (position > widthBeforeIsNum) {//刚好要滑动到中间
                    if (widthNextIs > 0) {
                        scrollToOffset(mRvFirstBg, (int) ((position - widthBeforeIsNum-1) / 1.53), width - widthNextIs);
                        scrollToOffset(mRvData, position - widthBeforeIsNum-1, width - widthNextIs);
                    } else {
                        scrollToOffset(mRvFirstBg, (int) ((position - widthBeforeIsNum) / 1.53), 0);
                        scrollToOffset(mRvData, position - widthBeforeIsNum, 0);
                    }
                }
            }
            // Starts one total-count request for each type-2 item, using its group id; each
            // response updates the list on its own when it arrives.
            for (int i = 0; i < middleAdapter.getData().size(); i++) {
                if (middleAdapter.getData().get(i).getItemType() == 2) {
                    loadTotalCount(middleAdapter.getData().get(i).getResultListBean().getGroupId());
                }
            }
        }
    }

    /**
     * Fetches the total count for a group id. On a non-empty response, it writes lessonCount as
     * text into studyNumber of every type-2 item and refreshes the adapter. It also replaces
     * teacher when the response carries a non-empty one.
     */
    public final void loadTotalCount(int id) {
        String url = "https://m.app.example/math-thinking/api/course/totalCount?id=" + id;
        OkGo.<LzyResponse<TotalCountBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TotalCountBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TotalCountBean>> response) {
                        if (EmptyUtils.isNotEmpty(response.body().data.toString())) {
                            for (int i = 0; i < middleAdapter.getData().size(); i++) {
                                if (middleAdapter.getData().get(i).getItemType() == 2) {
                                    items.get(i).getResultListBean().setStudyNumber(response.body().data.getLessonCount() + "");
                                }
                            }
                            middleAdapter.setNewData(items);
                            if (ObjectUtils.isNotEmpty(response.body().data.getTeacher())) {
                                teacher =  response.body().data.getTeacher();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<TotalCountBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Does nothing when the view is null.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests all course info again through the presenter for the current envType each time
        // the activity resumes, so purchases or progress made on other screens show up on return.
        presenter.loadData("https://m.app.example/math-thinking/api/course/newGetAllCourseInfo?courseType=" + BaseApplication.envType);
    }


    /**
     * Runs on the main thread with priority 99. The three refresh events trigger the same reload
     * as onResume, and the share-success event calls shareCourse with the ids saved by the last
     * share tap. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String refreshEvent) {
        if (Constants.EVENT_REFRESH_COURSE.equals(refreshEvent) || Constants.EVENT_PAY_SUCCESS.equals(refreshEvent) || Constants.EVENT_COURSE_UPDATED.equals(refreshEvent)) {
            presenter.loadData("https://m.app.example/math-thinking/api/course/newGetAllCourseInfo?courseType=" + BaseApplication.envType);
        } else if (Constants.EVENT_SHARE_SUCCESS.equals(refreshEvent)) {
            shareCourse();
        }
    }


    public void onViewClicked(View view) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The back icon finishes the screen, and stv_small toggles stvMiddle. The buy button calls
        // onPurchase only while statusCode is "0", and stv_no_buy copies teacher to the clipboard.
        switch (view.getId()) {
            case R.id.iv_icon:
                closeActivity();
                break;
            case R.id.stv_small:
                if (stvMiddle.getVisibility() == View.VISIBLE) {
                    stvMiddle.setVisibility(View.GONE);
                } else {
                    stvMiddle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.stv_middle:
                openActivity(ThinkingTrainingMiddleActivity.class, true);
                break;
            case R.id.iv_buy:
                if ("0".equals(BaseApplication.statusCode)) {
                    onPurchase();
                }
                break;
            case R.id.stv_no_buy:
                ClickUtils.copyToClipboard( CourseListMiddleActivity.this, teacher);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 123 with result code 2, building a bundle with a title and a
        // purchase page address that carries the user token and envType.
        if (requestCode == 123 && resultCode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "潜能开发内容");
            bundle.putString("url", "https://m.app.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag" + "=" + BaseApplication.envType);
        }
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK; finish is called directly instead of super.onBackPressed.
        setResult(-1);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void closeActivity() {
        // Used by the back icon tap.
        finish();
    }

    public final void openFirstLesson() {
        // Reads the group id from BaseApplication.retryCount, so callers set that field first, as
        // openCourseItem does. The request carries the auth token, channel, device id and app
        // version as headers.
        String url = "https://m.app.example/math-thinking/api/course/newGetLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType;
        OkGo.<String>get(url)
                .tag(this)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", "" + Constants.APP_VERSION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CourseKnowNewBean courseKnowNewBean = JsonUtils.fromJson(response.body(), CourseKnowNewBean.class);
                        if (courseKnowNewBean != null && courseKnowNewBean.getData() != null) {
                            CourseKnowNewBean.DataBean dataBean = courseKnowNewBean.getData();
                            // When at least one lesson is returned, opens CoursePlaySmallActivity
                            // unlocked at lesson 0, with the whole lesson list and the practice
                            // and game URLs; dataBean.getGame() is read without a null check.
                            if (dataBean.getResultList() != null && dataBean.getResultList().size() >= 1) {
                                List<CourseKnowNewBean.DataBean.ResultListBean> lessonListBean = dataBean.getResultList();
                                if (lessonListBean != null && lessonListBean.size() >= 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putInt("child", 2);
                                    bundle.putInt("firstVideo", 1);
                                    bundle.putSerializable("lessonListBean", (Serializable) lessonListBean);
                                    bundle.putBoolean("lock", false);
                                    bundle.putString("practiceUrl", dataBean.getPracticeUrl());
                                    bundle.putString("gameUrl", dataBean.getGame().getGameUrl());
                                    openActivity(CoursePlaySmallActivity.class, bundle);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public final void initItemAdapter() {

        // The adapter gets the same items list that onResult refills and loadTotalCount edits.
        middleAdapter = new CourseListMiddleAdapter(getActivity(), items);
        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(middleAdapter);

        // 给 RecyclerView 项的子项设置点击监听器
        middleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_share:
                        // A share tap without a login stores "coursemiddle" in
                        // BaseApplication.appKey, opens LoginActivity and closes this screen.
                        if (ClickUtils.needLogin()) {
                            BaseApplication.appKey = "coursemiddle";
                            Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent2);
                            CourseListMiddleActivity.this.finish();
                            return;
                        }
                        //判断是否开启分享
                        if (EmptyUtils.isCollectionEmpty(courseData.getCourseShareList())) {
                            shareGroupId = middleAdapter.getData().get(position == 0 ? 1 : 0).getResultListBean().getGroupId();
                            shareCourseId = middleAdapter.getData().get(position).getResultListBean().getGroupId();
                            showShareDialog(position);
                        } else {//说明有一个或者两个
                            if (courseData.getCourseShareList().size() == 1) {//有一个的情况
                                shareGroupId = middleAdapter.getData().get(position == 0 ? 1 : 0).getResultListBean().getGroupId();
                                shareCourseId = middleAdapter.getData().get(position).getResultListBean().getGroupId();
                                // With one share entry that matches the tapped group, a bundle for
                                // the coupon page is built instead of showing the share dialog.
                                if (courseData.getCourseShareList().get(0).getCourseId() == middleAdapter.getData().get(position).getResultListBean().getGroupId()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "300元优惠券，冲鸭!");
                                    bundle.putString("url", "https://m.app.example/math-thinking/h5/new/#/pick?userToken=" + BaseApplication.getToken() + "&courseId=" + shareCourseId + "&courseType=" + BaseApplication.envType);
                                    bundle.putInt("shareGroupId", shareGroupId);
                                } else {
                                    showShareDialog(position);
                                }
                            } else if (courseData.getCourseShareList().size() == 2) {//有两个的情况
                                // With two share entries and a tapped group that matches neither,
                                // shareCourseId becomes the course id of the last entry whose
                                // lotteryFlag is 0, so entry 1 wins over entry 0. If both flags
                                // are 1, the value from an earlier tap is kept.
                                if (courseData.getCourseShareList().get(0).getCourseId() != middleAdapter.getData().get(position).getResultListBean().getGroupId()
                                        && courseData.getCourseShareList().get(1).getCourseId() != middleAdapter.getData().get(position).getResultListBean().getGroupId()) {

                                    if (courseData.getCourseShareList().get(0).getLotteryFlag() == 0) {//说明可以参与优惠券抽奖
                                        shareCourseId = courseData.getCourseShareList().get(0).getCourseId();
                                    }
                                    if (courseData.getCourseShareList().get(1).getLotteryFlag() == 0) {//说明可以参与优惠券抽奖
                                        shareCourseId = courseData.getCourseShareList().get(1).getCourseId();
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "300元优惠券，冲鸭!");
                                    bundle.putString("url", "https://m.app.example/math-thinking/h5/new/#/pick?userToken=" + BaseApplication.getToken() + "&courseId=" + shareCourseId + "&courseType=" + BaseApplication.envType);
                                    bundle.putInt("shareGroupId", courseData.getCourseShareList().get(1).getCourseId());
                                } else {
                                    shareGroupId = middleAdapter.getData().get(position == 0 ? 1 : 0).getResultListBean().getGroupId();
                                    shareCourseId = middleAdapter.getData().get(position).getResultListBean().getGroupId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "300元优惠券，冲鸭!");
                                    bundle.putString("url", "https://m.app.example/math-thinking/h5/new/#/pick?userToken=" + BaseApplication.getToken() + "&courseId=" + shareCourseId + "&courseType=" + BaseApplication.envType);
                                    bundle.putInt("shareGroupId", shareGroupId);
                                }
                            }
                        }
                        break;
                    // Taps on the header, background or frame of an item all open the item.
                    case R.id.stv_head:
                    case R.id.fl_bg:
                    case R.id.fl_layout:
                        openCourseItem(position);
                        break;
                    default:
                        break;
                }
            }
        });
        middleAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press opens the knowledge page in locked mode only when the pay status is
                // "1" and envType is 1, and only then is the press consumed.
                boolean isMemory = "1".equals(BaseApplication.statusCode);
                if (isMemory) {
                    if (BaseApplication.envType == 1) {
                        int itemId = view.getId();
                        if (itemId == R.id.fl_layout || itemId == R.id.fl_bg || itemId == R.id.stv_head) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("lock", true);
                            bundle.putInt("position", position);
                            // Stores the tapped group id in the same BaseApplication.retryCount
                            // field that openCourseItem and openFirstLesson use.
                            BaseApplication.retryCount = middleAdapter.getData().get(position).getResultListBean().getGroupId();
                            openActivity(CourseKnowledgeMiddleActivity.class, bundle);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public final void openCourseItem(int position) {
        // Stores the group id in BaseApplication.retryCount before branching, because
        // openFirstLesson reads it from there.
        BaseApplication.retryCount = middleAdapter.getData().get(position).getResultListBean().getGroupId();
        MessageHelper.showMessage(getActivity(), "CourseListMiddleActivity_item_" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The first group is always open. If its first lesson is not studied and the item is the
        // big type, the lesson plays at once; otherwise the knowledge page opens. The lesson list
        // must not be empty.
        if (position == 0) {
            if (middleAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                if (middleAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                    openFirstLesson();
                } else {
                    openActivity(CourseKnowledgeMiddleActivity.class, bundle);
                }
            } else {
                openActivity(CourseKnowledgeMiddleActivity.class, bundle);
            }
        } else {
            // Later groups need the pay status to be something other than "0". An unstudied big
            // item starts its first lesson, an unstudied item of any other type shows
            // LongPressDialog, and a studied item opens the knowledge page.
            if ("0".equals(BaseApplication.statusCode)) {
                ToastUtils.showShort("还没购买哦");
            } else {
                //纪念版课程兼容
                if (middleAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                    if (middleAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                        openFirstLesson();
                    } else {
                        new LongPressDialog(this).show();
                    }
                } else {
                    openActivity(CourseKnowledgeMiddleActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Starts both animations back to back: a smooth scroll to the position, then an extra
     * horizontal offset in pixels.
     */
    public final void smoothScrollTo(RecyclerView recyclerView, int targetPosition, int offset) {
        recyclerView.smoothScrollToPosition(targetPosition);
        recyclerView.smoothScrollBy(offset, 0);
    }

    /**
     * Jumps to the position without animation, then smooth-scrolls the given pixel width. Records
     * the position in scrollPosition for any view passed in, including the background strip.
     */
    public final void scrollToOffset(RecyclerView recyclerView, int position, int width) {
        if (recyclerView == null) {
            return;
        }

        int offset = width;

        // 滚动到指定的位置
        recyclerView.scrollToPosition(position);

        recyclerView.smoothScrollBy(offset, 0);
        scrollPosition = position;
    }

    public void selectTitle(int position) {
        // An index equal to the title count is ignored, and so the check below only lets in
        // indexes below the count. The method clears every highlight, sets the chosen one, then
        // refreshes the whole strip.
        if (position == titleList.size()) {
            return;
        }
        if (position <= titleList.size()) {
            //先将所有的改变
            for (int i = 0; i < titleList.size(); i++) {
                titleList.get(i).setShow(false);
            }
            //在改变指定的字段
            titleList.get(position).setShow(true);
            titleAdapter.notifyDataSetChanged();
        }
    }

    public final void onPurchase() {
    }

    public final void showShareDialog(int position) {
        // Sets BaseApplication.sessionKey to this screen's name before showing the dialog. The
        // dialog receives the tapped group's id and name.
        BaseApplication.sessionKey = "CourseListMiddleActivity";
        CourseShareDialog courseShareDialog = new CourseShareDialog(middleAdapter.getData().get(position).getResultListBean().getGroupId(), getActivity(), middleAdapter.getData().get(position).getResultListBean().getGroupName());
        courseShareDialog.setResultListener(new CourseShareDialog.ResultListener() {
            @Override
            public void result() {

            }
        });
        courseShareDialog.show();
    }

    //通过点击分享成功的响应
    public final void shareCourse() {
        // Sends shareCourseId, which is -1 if no share tap has happened yet. A non-null response
        // body builds the coupon page bundle with the saved share ids.
        String url = "https://m.app.example/math-thinking/api/courseShare/doShare?courseId=" + shareCourseId + "&courseType=" + BaseApplication.envType;
        OkGo.<LzyResponse<NewLessonBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<NewLessonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<NewLessonBean>> response) {
                        if (response.body() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "300元优惠券，冲鸭!");
                            bundle.putString("url", "https://m.app.example/math-thinking/h5/new/#/pick?userToken=" + BaseApplication.getToken() + "&courseId=" + shareCourseId + "&courseType=" + BaseApplication.envType);
                            bundle.putInt("shareGroupId", shareGroupId);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<NewLessonBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
