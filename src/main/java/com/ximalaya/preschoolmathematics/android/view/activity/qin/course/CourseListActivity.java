/*
 * Shows a horizontal course list with a six-entry category title strip above it and a background
 * image strip that scrolls along with it. Each onResume asks the presenter for all course info,
 * and onResult parses that JSON. onResult records where each category starts in titlePositions,
 * builds middleItems with the current lesson as item type 2, scrolls it near the middle and
 * requests a total count for each type 2 item. Title taps scroll to a category start, and user
 * scrolling moves the title highlight unless the two scroll flags are set; both flags clear when
 * scrolling stops. Item taps go through tiJiao, which uses BaseApplication.statusCode (set in
 * onResult) and the lesson's isStudy flag to pick the next screen.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.app.Activity;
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

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import risk.verify.ScreenUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.CourseBgAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleTitleAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseListTitleBean;
import com.ximalaya.preschoolmathematics.android.bean.TotalCountBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlaySmallActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.LongPressDialog;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 课程列表
 */
public class CourseListActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    // XML 中绑定的控件
    public SuperTextView stvMiddle;
    public SuperTextView stvSmall;
    public SuperTextView ivBuy;
    public RecyclerView mRvTitle;
    public RecyclerView mRvData;
    public RecyclerView mRvFirstBg;
    public RelativeLayout mRlBuy;
    public TextView mTvProgress;
    public ImageView mIvCourseBuy;
    public ImageView mIvCourseNoCoupon;
    public TextView mTvXianshiyouhui;
    public ImageView mStvNoBuy;

    // 业务数据
    public List<CourseListTitleBean> titleList = new ArrayList<>();
    /**
     * One name per title; index i here matches row i of the title adapter and entry i of
     * titlePositions.
     */
    public String[] titleNames = {"集合", "量", "图形", "空间", "时间", "数"};
    public List<MultipleItem> middleItems = new ArrayList<>();
    public CourseBgAdapter bgAdapter;
    public CourseListMiddleTitleAdapter titleAdapter;
    public CourseListMiddleAdapter middleAdapter;

    // 位置与状态
    public int[] titlePositions = new int[6];
    /**
     * Index of the item treated as the current lesson; when scrolling stops, middleAdapter
     * animations restart only if this index is on screen.
     */
    public int currentPosition;
    /**
     * Last scroll target, set by a title tap and by scrollToPositionWithOffset.
     */
    public int scrollPosition;
    public boolean isTitleScrolling = false;      // 用户点击标题导致的滚动
    public boolean hasStudiedLesson = false;      // 点击标题或定位到在学课程时触发的滚动

    // 缓存接口返回
    public CourseAllBean.DataBean courseData;
    /**
     * Filled from the course info and replaced by a non-empty teacher from any total-count
     * response; copied to the clipboard from stv_no_buy.
     */
    public String teacherName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void initData() {
        // 初始化标题列表
        for (int i = 0; i < titleNames.length; i++) {
            CourseListTitleBean bean = new CourseListTitleBean();
            bean.setTitle(titleNames[i]);
            bean.setShow(false);
            titleList.add(bean);
        }
        // The first category starts highlighted; onResult may move the highlight to the category
        // of the current lesson.
        titleList.get(0).setShow(true);

        titleAdapter = new CourseListMiddleTitleAdapter(this, titleList);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this);
        titleLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTitle.setLayoutManager(titleLayoutManager);
        mRvTitle.setAdapter(titleAdapter);

        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps within 1000 ms of the last one are dropped, so smooth scrolls are not
                // stacked on each other.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                selectTitle(position);

                scrollPosition = titlePositions[position];
                // Setting both flags keeps onScrolled from moving the highlight while the list
                // passes other category starts on its way to the target.
                isTitleScrolling = true;
                hasStudiedLesson = true;

                // 按屏幕宽度计算，使目标课程滚动到屏幕中间
                int itemHPx = ScreenUtils.dp2px(CourseListActivity.this, 196f);
                int screenHeight = BaseApplication.screenHeight;
                int bigLessonWidthPx = ScreenUtils.dp2px(CourseListActivity.this, 196f);
                int h = (screenHeight / 2) - (bigLessonWidthPx / 2);
                int ii = h / itemHPx;
                int j = h % itemHPx;

                int firstVisiblePosition = ((LinearLayoutManager) mRvData.getLayoutManager()).findFirstVisibleItemPosition();

                // smoothScrollToPosition only brings the target to the nearest edge. Moving
                // forward, it aims ii+1 items past the target and then shifts by j; moving back,
                // it aims ii+1 before it and shifts by itemHPx - j. Example with ii 1, j 78 and
                // target 10: forward goes to 12 with offset 78, back goes to 8 with offset 510.
                // Targets at index ii or lower go to the start.
                if (scrollPosition > firstVisiblePosition) {
                    if (scrollPosition > ii) {
                        if (j > 0) {
                            smoothScrollToPosition(mRvData, scrollPosition + ii + 1, j);
                        } else {
                            smoothScrollToPosition(mRvData, scrollPosition + ii, 0);
                        }
                    } else {
                        mRvData.smoothScrollToPosition(0);
                    }
                } else {
                    if (scrollPosition > ii) {
                        if (j > 0) {
                            smoothScrollToPosition(mRvData, scrollPosition - ii - 1, itemHPx - j);
                        } else {
                            smoothScrollToPosition(mRvData, scrollPosition - ii, 0);
                        }
                    } else {
                        mRvData.smoothScrollToPosition(0);
                    }
                }

                // The tapped title index is added to the end of the message key.
                MessageHelper.showMessage(getActivity(), "CourseListActivity1_title_" + position);
            }
        });

        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // 背景按比例跟随滚动
                mRvFirstBg.smoothScrollBy((int) (dx * 1.53), 0);

                // Only an exact match between the first visible item and a category start changes
                // the highlight; items in between leave it as it is.
                if (!isTitleScrolling && !hasStudiedLesson) {
                    for (int i = 0; i < titlePositions.length; i++) {
                        if (firstVisibleItem == titlePositions[i]) {
                            selectTitle(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, both flags clear, so later drags by the user move the
                // title highlight again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTitleScrolling = false;
                    hasStudiedLesson = false;

                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // These calls count items that are only partly visible, so the current item's
                    // animations also restart when it is half on screen.
                    int lastCompletelyVisibleItemPosition = lm.findLastVisibleItemPosition();
                    int firstCompletelyVisibleItemPosition = lm.findFirstVisibleItemPosition();

                    if (currentPosition >= firstCompletelyVisibleItemPosition && currentPosition <= lastCompletelyVisibleItemPosition) {
                        middleAdapter.startAnimations();
                    }
                }
            }
        });
        initMiddleAdapter();
    }

    /**
     * Clears every highlight, then sets the chosen one. Positions at or past the list size are
     * ignored, and the callers here pass 0 to 5.
     */
    public void selectTitle(int position) {
        if (position == titleList.size()) {
            return;
        }
        if (position > titleList.size()) {
            return;
        }
        for (int i = 0; i < titleList.size(); i++) {
            titleList.get(i).setShow(false);
        }
        titleList.get(position).setShow(true);
        // A full refresh is needed because up to two rows change.
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * The request is tagged with this activity so OkGo can find it by tag. A successful response
     * writes its lesson count, as text, into studyNumber of every type 2 item, so each of the
     * several calls made from onResult updates all of those items.
     */
    public final void loadTotalCount(int id) {
        GetRequest<LzyResponse<TotalCountBean>> request = OkGo.<LzyResponse<TotalCountBean>>get("https://m.mathapp.example/math-thinking/api/course/totalCount?id=" + id).tag(this);
        request.execute(new JsonCallback<LzyResponse<TotalCountBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<TotalCountBean>> response) {
                if (response.body().data != null && EmptyUtils.isNotEmpty(response.body().data.toString())) {
                    // Item types are read from the adapter data but written into middleItems at
                    // the same index, so the two lists must line up index by index, as they do
                    // after setNewData(middleItems).
                    for (int i = 0; i < middleAdapter.getData().size(); i++) {
                        if (middleAdapter.getData().get(i).getItemType() == 2) {
                            middleItems.get(i).getResultListBean().setStudyNumber(response.body().data.getLessonCount() + "");
                        }
                    }
                    middleAdapter.setNewData(middleItems);
                    // An empty teacher in the response keeps the name onResult stored.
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

    /**
     * Click dispatcher for the bound views. Buying reacts only when statusCode is "0", and
     * stv_small toggles stvMiddle between visible and gone.
     */
    public void onViewClicked(View view) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.iv_buy:
                if ("0".equals(BaseApplication.statusCode)) {
                    onBuyClick();
                }
                break;
            case R.id.iv_icon:
                // The close icon finishes the same way as back, so the caller gets RESULT_OK.
                finishWithResult();
                break;
            case R.id.stv_middle:
                openActivity(ThinkingTrainingActivity.class, true);
                break;
            case R.id.stv_no_buy:
                ClickUtils.copyToClipboard(this, this.teacherName);
                break;
            case R.id.stv_small:
                if (stvMiddle.getVisibility() == View.VISIBLE) {
                    stvMiddle.setVisibility(View.GONE);
                } else {
                    stvMiddle.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "潜能开发内容");
            bundle.putString("url", "https://m.mathapp.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=" + BaseApplication.envType);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult, so the caller gets RESULT_OK and not the default
        // cancel result.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all course info each time the screen comes to the foreground, so progress and
        // unlock state changed on other screens show up here; courseType comes from
        // BaseApplication.envType.
        presenter.loadData("https://m.mathapp.example/math-thinking/api/course/newGetAllCourseInfo?courseType=" + BaseApplication.envType);
    }

    @Override
    public void initView() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_course_middle_bg_1);
        list.add(R.mipmap.ic_course_middle_bg_2);
        list.add(R.mipmap.ic_course_middle_bg_3);
        list.add(R.mipmap.ic_course_middle_bg_4);
        list.add(R.mipmap.ic_course_middle_bg_5);
        list.add(R.mipmap.ic_course_middle_bg_6);
        list.add(R.mipmap.ic_course_middle_bg_7);
        list.add(R.mipmap.ic_course_middle_bg_8);
        list.add(R.mipmap.ic_course_middle_bg_9);
        list.add(R.mipmap.ic_course_middle_bg_10);
        list.add(R.mipmap.ic_course_middle_bg_11);
        bgAdapter = new CourseBgAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvFirstBg.setLayoutManager(linearLayoutManager);
        mRvFirstBg.setAdapter(bgAdapter);
    }

    public final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void onBuyClick() {
    }

    /**
     * Uses BaseApplication.retryCount as the groupId, which tiJiao sets just before calling this,
     * so that order must be kept. It sends auth, device, channel and version headers, and when the
     * response has at least one lesson it opens the small player at position 0 with the lesson
     * list.
     */
    public final void loadLesson() {
        GetRequest<String> request = OkGo.<String>get("https://m.mathapp.example/math-thinking/api/course/newGetLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType).tag(this)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.version + "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CourseKnowNewBean courseBeanNew = JsonUtils.fromJson(response.body(), CourseKnowNewBean.class);
                if (courseBeanNew != null && courseBeanNew.getData() != null) {
                    CourseKnowNewBean.DataBean beanNew = courseBeanNew.getData();
                    if (beanNew.getResultList() == null || beanNew.getResultList().size() < 1) {
                        return;
                    }
                    final List<CourseKnowNewBean.DataBean.ResultListBean> resultListBeans = beanNew.getResultList();
                    if (resultListBeans == null || resultListBeans.size() < 1) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putInt("child", 2);
                    bundle.putInt("firstVideo", 1);
                    // The cast compiles because List is an interface; the runtime list must
                    // implement Serializable or this throws ClassCastException.
                    bundle.putSerializable("lessonListBean", (Serializable) resultListBeans);
                    bundle.putBoolean("lock", false);
                    bundle.putString("practiceUrl", beanNew.getPracticeUrl());
                    bundle.putString("gameUrl", beanNew.getGame().getGameUrl());
                    openActivity(CoursePlaySmallActivity.class, bundle);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The adapter is built over middleItems, which stays empty until onResult fills it. Taps on
     * the three clickable child views all go to tiJiao.
     */
    public final void initMiddleAdapter() {
        middleAdapter = new CourseListMiddleAdapter(getActivity(), middleItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvData.setLayoutManager(linearLayoutManager);
        mRvData.setAdapter(middleAdapter);

        middleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_bg:
                    case R.id.fl_layout:
                    case R.id.stv_head:
                        tiJiao(position);
                        break;
                    default:
                        break;
                }
            }
        });

        middleAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press only acts when statusCode is "1" and maxRetries is 1. It returns true
                // only after opening the detail screen, so only then is the event consumed.
                if (!"1".equals(BaseApplication.statusCode)) {
                    return false;
                }
                if (BaseApplication.maxRetries != 1) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.fl_bg:
                    case R.id.fl_layout:
                    case R.id.stv_head:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("lock", true);
                        bundle.putInt("position", position);
                        BaseApplication.retryCount = middleAdapter.getData().get(position).getResultListBean().getGroupId();
                        openActivity(CourseKnowNewActivity.class, bundle);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Stores the item's groupId in BaseApplication.retryCount first, so loadLesson reads the right
     * group. Position 0 is always open: if its first lesson is not studied, a BIG item fetches and
     * plays the lesson and other items open the detail screen; otherwise the detail screen opens.
     * For other positions, an unpaid status only shows a "not bought" toast. If the first lesson
     * is not studied, a BIG item loads the lesson and others show LongPressDialog; if it is
     * studied, the detail screen opens. Each path needs the item's lesson list to be non-empty.
     */
    public final void tiJiao(int position) {
        BaseApplication.retryCount = middleAdapter.getData().get(position).getResultListBean().getGroupId();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (position == 0) {
            if (middleAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                if (middleAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                    loadLesson();
                } else {
                    openActivity(CourseKnowNewActivity.class, bundle);
                }
            } else {
                openActivity(CourseKnowNewActivity.class, bundle);
            }
        } else {
            if ("0".equals(BaseApplication.statusCode)) {
                ToastUtils.showShort("还没购买哦");
            } else if (middleAdapter.getData().get(position).getResultListBean().getLessonList().get(0).getIsStudy() == 0) {
                if (middleAdapter.getData().get(position).getItemType() == MultipleItem.getBIG()) {
                    loadLesson();
                } else {
                    new LongPressDialog(CourseListActivity.this).show();
                }
            } else {
                openActivity(CourseKnowNewActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResult(String json) {
        // Stops with nothing changed if the JSON does not parse or has no data.
        CourseAllBean courseBean = JsonUtils.fromJson(json, CourseAllBean.class);
        if (courseBean == null || courseBean.getData() == null) {
            return;
        }
        courseData = courseBean.getData();
        teacherName = courseBean.getData().getTeacher();
        courseData.getJumpFlag();
        // Pay status is kept as text; "0" blocks buying actions and non-first items, and "1" is
        // one of the conditions for the long-press.
        BaseApplication.statusCode = courseData.getUserPayStatus() + "";
        setViewVisibility(mRlBuy, View.INVISIBLE);
        setViewVisibility(mIvCourseNoCoupon, View.INVISIBLE);
        setViewVisibility(mTvXianshiyouhui, View.INVISIBLE);
        setViewVisibility(mIvCourseBuy, View.INVISIBLE);
        setViewVisibility(mRlBuy, View.INVISIBLE);

        // 记录每个分类第一节课的位置
        if (courseData.getResultList() != null) {
            // Scans from the end, so the last write for each category is its smallest index.
            // Example: type ids 20, 20, 21, 51, 22 give starts 0, 2 and 4. Ids 2x and 5x map to
            // the same title.
            for (int i = courseData.getResultList().size() - 1; i > -1; i--) {
                switch (courseData.getResultList().get(i).getTypeId()) {
                    case 20:
                    case 50:
                        titlePositions[0] = i;
                        break;
                    case 21:
                    case 51:
                        titlePositions[1] = i;
                        break;
                    case 22:
                    case 52:
                        titlePositions[2] = i;
                        break;
                    case 23:
                    case 53:
                        titlePositions[3] = i;
                        break;
                    case 24:
                    case 54:
                        titlePositions[4] = i;
                        break;
                    case 25:
                    case 55:
                        titlePositions[5] = i;
                        break;
                    default:
                        break;
                }
            }
        }
        int hasStudyIndex = -1;
        middleItems.clear();
        // Each item first shows both connectors. The item just before a category start (title 1
        // onward) loses its right one, and a category start loses its left one. Example:
        // titlePositions[1] = 2 sets rightShow 0 on item 1 and leftShow 0 on item 2.
        for (int i = 0; courseData.getResultList() != null && i < courseData.getResultList().size(); i++) {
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
            // This rewrites the last item on every pass, and the pass for the last item runs it
            // after that item's own reset, so this block decides the final flags. The right
            // connector is always off; the left one is off when the list has one item or when the
            // last two items differ in type.
            if (courseData.getResultList().size() < 2 || courseData.getResultList().get(courseData.getResultList().size() - 1).getTypeId() != courseData.getResultList().get(courseData.getResultList().size() - 2).getTypeId()) {
                courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(0);
                courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
            } else {
                courseData.getResultList().get(courseData.getResultList().size() - 1).setLeftShow(1);
                courseData.getResultList().get(courseData.getResultList().size() - 1).setRightShow(0);
            }
            // nextIsOpen "1" marks this item as 1 and the next as 2 before the next item's own
            // pass. A status 2 item with nextIsOpen "1" becomes 1, so hasStudyIndex ends at the
            // last item still at 2 on its own pass.
            if ("1".equals(courseData.getResultList().get(i).getNextIsOpen())) {
                courseData.getResultList().get(i).setStudyStatus(1);
                if (i < courseData.getResultList().size() - 1) {
                    courseData.getResultList().get(i + 1).setStudyStatus(2);
                }
            }
            if (courseData.getResultList().get(i).getStudyStatus() == 2) {
                hasStudyIndex = i;
            }

            // Item type 2 is the current lesson layout; every other item uses type 1.
            MultipleItem item = new MultipleItem(courseData.getResultList().get(i).getStudyStatus() == 2 ? 2 : 1);
            item.setResultListBean(courseData.getResultList().get(i));
            middleItems.add(item);
        }

        boolean flag = false;
        // currentPosition takes the first status 2 item. If there is none, item 0 is shown in the
        // current layout, but hasStudyIndex stays -1, so no scroll follows.
        for (int i = 0; i < middleItems.size(); i++) {
            if (middleItems.get(i).getResultListBean().getStudyStatus() == 2) {
                currentPosition = i;
                flag = true;
                break;
            }
        }
        if (!flag) {
            if (middleItems != null && middleItems.size() > 0) {
                middleItems.get(0).setItemType(2);
                currentPosition = 0;
            }
        }
        middleAdapter.setNewData(middleItems);

        // Shown as progress over total, for example "3/40".
        setTextIfPresent(courseData.getProgress() + "/" + courseData.getCourseCount(), mTvProgress);

        if (hasStudyIndex != -1) {
            // Suppresses title syncing during the scroll below. The first category whose next
            // start is past the index is highlighted. Example: starts 0, 5, 9, 14, 20, 26 and
            // index 11 give title 2.
            hasStudiedLesson = true;
            for (int i = 0; i < titlePositions.length - 1; i++) {
                if (hasStudyIndex < titlePositions[i + 1]) {
                    selectTitle(i);
                    break;
                }
            }
            if (hasStudyIndex >= titlePositions[5]) {
                selectTitle(5);
            }

            // Same layout math as the title tap, but with a 220 dp item in the middle. At 3 px per
            // dp on a 1920 px screen: h = 960 - 330 = 630, ii = 1, j = 42, so the offset is 546.
            // The background index is divided by 1.53 to match the ratio in onScrolled; example:
            // index 10 scrolls the list to 8 and the background to 5.
            int itemHPx = ScreenUtils.dp2px(this, 196f);
            int screenHeight = BaseApplication.screenHeight;
            int bigLessonWidthPx = ScreenUtils.dp2px(this, 220f);
            int h = (screenHeight / 2) - (bigLessonWidthPx / 2);
            int ii = h / itemHPx;
            int j = h % itemHPx;

            if (hasStudyIndex > ii) {
                if (j > 0) {
                    scrollToPositionWithOffset(mRvFirstBg, (int) ((hasStudyIndex - ii - 1) / 1.53), itemHPx - j);
                    scrollToPositionWithOffset(mRvData, hasStudyIndex - ii - 1, itemHPx - j);
                } else {
                    scrollToPositionWithOffset(mRvFirstBg, (int) ((hasStudyIndex - ii) / 1.53), 0);
                    scrollToPositionWithOffset(mRvData, hasStudyIndex - ii, 0);
                }
            }
        }

        // One total-count request is made for each type 2 item in the adapter.
        for (int i = 0; i < middleAdapter.getData().size(); i++) {
            if (middleAdapter.getData().get(i).getItemType() == 2) {
                loadTotalCount(middleAdapter.getData().get(i).getResultListBean().getGroupId());
            }
        }
    }

    /**
     * The offset scroll is started straight after the position scroll, without waiting for it to
     * finish; there is no null check here.
     */
    public final void smoothScrollToPosition(RecyclerView recyclerView, int position, int offset) {
        recyclerView.smoothScrollToPosition(position);
        recyclerView.smoothScrollBy(offset, 0);
    }

    /**
     * Jumps at once, then moves by the offset, and stores the position in scrollPosition. onResult
     * calls this for the background first and the list second, so the list's target is the value
     * that stays.
     */
    public final void scrollToPositionWithOffset(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(position);
        recyclerView.smoothScrollBy(offset, 0);
        scrollPosition = position;
    }

    /**
     * Does nothing for a view that was not bound.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
