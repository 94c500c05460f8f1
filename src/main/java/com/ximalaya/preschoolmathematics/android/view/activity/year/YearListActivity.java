/*
 * Shows one year's lessons as a horizontal list, split into four quarters picked from a left-side
 * column and into three tabs of sixteen lessons each. Setup starts two requests: the
 * offered-courses call controls whether the qiehuan buttons are shown, and the quarter-list call
 * fills lockStates, picks currentQuarter and then loads that quarter's lessons. loadQuarterLessons
 * replaces the adapter data, shows or hides the lock badges, scrolls to the current lesson and
 * restyles the tabs and the left column. Tab clicks and scroll-state changes keep the highlighted
 * tab in step with the first fully visible lesson. All of this reads the shared counters in
 * BaseApplication.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import risk.verify.ScreenUtils;
import app.util.image.ImageLoader;
import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearListAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.OffereBean;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsListBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

public class YearListActivity extends BaseNewActivity implements CustomAdapt {
    public ImageView mIvHead;
    public TextView mTvOne;
    public TextView mTvTwo;
    public TextView mTvThree;
    public ImageView mIvIcon;
    public SuperTextView mStvQiehuan;
    public SuperTextView mStvQiehuanYin;
    public ImageView mIvS;
    public ImageView mIvLeftOne;
    public TextView mTvLeftOne;
    public ImageView mIvLeftTwo;
    public TextView mTvLeftTwo;
    public ImageView mIvLeftThree;
    public TextView mTvLeftThree;
    public ImageView mIvLeftFour;
    public TextView mTvLeftFour;
    public RecyclerView mRvData;
    public SuperTextView mStvLockFive;
    public SuperTextView mStvLockNine;
    public SuperTextView mStvLockFirst;

    /**
     * One-based number of the quarter on screen; loadQuarterLessons sets it before its request,
     * and the quarter-list response can overwrite it.
     */
    public int currentQuarter = 1;
    /**
     * Set from the quarter-list response; when it is 0 on quarter one with more than sixteen
     * lessons, positions shift so that list item 0 belongs to tab two.
     */
    public int hasMonthCourse;
    public LinearLayoutManager layoutManager;
    public YearListAdapter adapter;
    /**
     * Holds the lessons of the loaded quarter, after any trimming; refreshOrder indexes into it
     * with the position saved on the last item click.
     */
    public List<QuarterLessonsBean.LessonListBean> lessonList = new ArrayList<>();
    /**
     * Exactly four entries, one per left quarter icon at indices 0 to 3; 0 means open, any other
     * value locked and the click is ignored.
     */
    public List<Integer> lockStates = Arrays.asList(0, 0, 0, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the views and the @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bars are hidden again after returning from another screen.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.iv_left_one, R.id.iv_left_two, R.id.iv_left_three, R.id.iv_left_four,
            R.id.stv_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // In the trimmed quarter-one layout, tab one has no items of its own, so the tap
                // does nothing.
                if (hasMonthCourse == 0 && currentQuarter == 1 && lessonList.size() > 16) {
                    return;
                } else {
                    scrollToOffset(0);
                    highlightTab(mTvOne);
                }

                break;
            case R.id.tv_two:
                // Trimmed layout example: 40 lessons become 24 items after trimming, and item 0 is
                // the original seventeenth, so tab two scrolls to 0.
                if (hasMonthCourse == 0 && currentQuarter == 1 && lessonList.size() > 16) {
                    scrollToOffset(0);
                    highlightTab(mTvTwo);
                } else {
                    if (adapter.getData().size() < 32) {
                        return;
                    }
                    scrollToOffset(16);
                    highlightTab(mTvTwo);
                }

                break;
            case R.id.tv_three:
                if (hasMonthCourse == 0 && currentQuarter == 1 && lessonList.size() > 16) {
                    // With those 24 items, tab three would need 32, so the tap returns without
                    // scrolling.
                    if (adapter.getData().size() < 32) {
                        return;
                    }
                    scrollToOffset(16);
                    highlightTab(mTvThree);
                } else {
                    // Normal layout: tab three starts at item 32, so it needs at least 48 items;
                    // for example, 40 items make the tap do nothing.
                    if (adapter.getData().size() < 48) {
                        return;
                    }
                    highlightTab(mTvThree);
                    scrollToOffset(32);
                }

                break;
            case R.id.iv_left_one:
                // A quarter is only loaded when its lock entry is 0; the tab reset to one can be
                // changed again once the lessons arrive.
                if (lockStates.get(0) == 0) {
                    loadQuarterLessons(1);
                    highlightTab(mTvOne);
                }

                break;
            case R.id.iv_left_two:
                if (lockStates.get(1) == 0) {
                    loadQuarterLessons(2);
                    highlightTab(mTvOne);
                }
                break;
            case R.id.iv_left_three:
                if (lockStates.get(2) == 0) {
                    loadQuarterLessons(3);
                    highlightTab(mTvOne);
                }
                break;
            case R.id.iv_left_four:
                if (lockStates.get(3) == 0) {
                    loadQuarterLessons(4);
                    highlightTab(mTvOne);
                }
                break;
            case R.id.stv_qiehuan:
                // Opens the switch screen without passing any data.
                openActivity(YearSwitchActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Tablets get their own layout; both layouts must contain every view used here.
        return ClickUtils.isPad(this) ? R.layout.activity_year_lsit_pad : R.layout.activity_year_lsit;
    }

    @Override
    public void initViews() {
        setupViews();

    }

    /**
     * The adapter and the horizontal layout manager must exist before the requests start, because
     * their callbacks write into both.
     */
    public final void setupViews() {
        adapter = new YearListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(adapter);
        mRvData.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This gives -1 when no item is fully visible, which both branches below treat as
                // no change.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                // Trimmed quarter one: items 0 to 15 are tab two and 16 to 31 tab three; items
                // past 31 leave the tab as it is.
                if (hasMonthCourse == 0 && currentQuarter == 1 && lessonList.size() > 16) {
                    if (firstVisibleItem < 0) {
                        return;
                    } else if (firstVisibleItem < 16) {
                        highlightTab(mTvTwo);
                    } else if (firstVisibleItem < 32) {
                        highlightTab(mTvThree);
                    }
                } else {
                    if (firstVisibleItem < 0) {
                        return;
                    } else if (firstVisibleItem < 16) {
                        highlightTab(mTvOne);
                    } else if (firstVisibleItem < 32) {
                        highlightTab(mTvTwo);
                    } else if (firstVisibleItem >= 32) {
                        highlightTab(mTvThree);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the 2000 ms fast-click check reports true, the tap is ignored completely.
                if (ClickUtils.isFastClick(2000)) {
                    return;
                } else {
                    // A lesson with isOpen 0 plays the sound but is still opened in the dialog
                    // screen.
                    if (YearListActivity.this.adapter.getData().get(position).getIsOpen() == 0) {
                        playSound(R.raw.a3);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", YearListActivity.this.adapter.getData().get(position));
                    openActivity(YearListDialogActivity.class, bundle);
                    overridePendingTransition(R.anim.activity_open, 0);
                    // Saves the clicked position so refreshOrder can mark that lesson later; it is
                    // an index into the current adapter data.
                    BaseApplication.pageCounter = position;
                }
            }
        });
        // The quarter-list request reads loginRetryLimit when it is built, so it does not see the
        // value the offered-courses response sets in the same pass.
        loadQuarterList();
        loadOfferedCourses();
        // The check keeps a second setup call from registering this instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The labels use the value held at setup; a later change from the offered-courses response
        // does not relabel them here.
        mTvLeftOne.setText(BaseApplication.loginRetryLimit == 1 ? "E1" : "S1");
        mTvLeftTwo.setText(BaseApplication.loginRetryLimit == 1 ? "E2" : "S2");
        mTvLeftThree.setText(BaseApplication.loginRetryLimit == 1 ? "E3" : "S3");
        mTvLeftFour.setText(BaseApplication.loginRetryLimit == 1 ? "E4" : "S4");
    }

    /**
     * Runs on the main thread at priority 99; any other tag string is ignored.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String tag) {
        if ("first_star_year".equals(tag)) {
            // Marks the lesson at the saved position as complete and redraws only that item.
            lessonList.get(BaseApplication.pageCounter).setIsComplete(1);
            adapter.notifyItemChanged(BaseApplication.pageCounter);
        }

    }

    public final void loadOfferedCourses() {
        OkGo.<LzyResponse<OffereBean>>get("https://m.mathapp.example/math-thinking/api/annual/lesson/offeredCourses")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OffereBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OffereBean>> response) {
                        if (response.body().data != null) {
                            // Stores the current type in BaseApplication; later quarter requests
                            // and images depend on it.
                            BaseApplication.loginRetryLimit = response.body().data.getCurrent();
                        }
                        if (response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getTypeList())) {
                            // With fewer than two types qiehuan is hidden, and with two or more it
                            // is shown; the Yin view is set to the same state.
                            mStvQiehuan.setVisibility(response.body().data.getTypeList().size() < 2 ? View.INVISIBLE : View.VISIBLE);
                            mStvQiehuanYin.setVisibility(response.body().data.getTypeList().size() >= 2 ? View.VISIBLE : View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<OffereBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public final void loadQuarterList() {
        // Uses the type held in BaseApplication as a query parameter; errors only go to the base
        // callback.
        OkGo.<LzyResponse<QuarterLessonsListBean>>get("https://m.mathapp.example/math-thinking/api/annual/lesson/quarterList?type=" + BaseApplication.loginRetryLimit)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<QuarterLessonsListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuarterLessonsListBean>> response) {
                        if (response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getQuarterList())) {
                            hasMonthCourse = response.body().data.getHasMonthCourse();
                            if (ObjectUtils.isNotEmpty(response.body().data.getQuarterList())) {
                                for (int i = 0; i < response.body().data.getQuarterList().size(); i++) {
                                    // Copies each quarter's lock flag in order; index i goes with
                                    // the left icon for quarter i + 1.
                                    lockStates.set(i, response.body().data.getQuarterList().get(i).getIsLock());
                                    if (response.body().data.getQuarterList().get(i).getIsCurrent() == 1) {
                                        // If several quarters are flagged current, the last one
                                        // wins; if none is, currentQuarter keeps its earlier
                                        // value.
                                        currentQuarter = i + 1;
                                    }
                                }
                                // Called only once the whole list has been read, so the lock
                                // states are set before updateLeftItems reads them.
                                loadQuarterLessons(currentQuarter);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuarterLessonsListBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Sets currentQuarter right away, before the response arrives, so later clicks and scrolls
     * already treat the new quarter as current.
     */
    public final void loadQuarterLessons(int quarter) {
        currentQuarter = quarter;
        // type 1 uses the quarter ids that follow the first four
        OkGo.<LzyResponse<QuarterLessonsBean>>get("https://m.mathapp.example/math-thinking/api/annual/lesson/quarterLessons?quarterId=" + (BaseApplication.loginRetryLimit == 1 ? quarter + 4 : quarter))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<QuarterLessonsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuarterLessonsBean>> response) {
                        if (response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getLessonList())) {
                            // Replaces the list only when the response has lessons; an empty or
                            // missing list leaves the old lessons on screen.
                            lessonList = response.body().data.getLessonList();
                            mStvLockFirst.setVisibility(View.GONE);
                            // Badges follow the block count, for example 20 lessons hide LockFive
                            // but keep LockNine, and 40 lessons hide both.
                            if (lessonList.size() > 32) {
                                mStvLockFive.setVisibility(View.GONE);
                                mStvLockNine.setVisibility(View.GONE);
                            } else if (lessonList.size() > 16) {
                                mStvLockFive.setVisibility(View.GONE);
                                mStvLockNine.setVisibility(View.VISIBLE);
                            } else {
                                mStvLockFive.setVisibility(View.VISIBLE);
                                mStvLockNine.setVisibility(View.VISIBLE);
                            }
                            // Every lesson carries its quarter and the month-course flag for the
                            // item views and the dialog screen.
                            for (int i = 0; i < lessonList.size(); i++) {
                                lessonList.get(i).setQuarterId(quarter);
                                lessonList.get(i).setHasMonthCourse(hasMonthCourse);
                            }
                            // without the monthly course the first sixteen lessons of quarter one are skipped
                            if (hasMonthCourse == 0 && quarter == 1 && lessonList.size() > 16) {
                                // subList gives a view starting at the original seventeenth
                                // lesson, so adapter positions are offset by sixteen from the
                                // server list.
                                lessonList = lessonList.subList(16, lessonList.size());
                                mStvLockFirst.setVisibility(View.VISIBLE);
                                highlightTab(mTvTwo);
                            }
                            adapter.setNewData(lessonList);
                            // Resets to the start first, so a quarter with no current lesson opens
                            // at its first item.
                            mRvData.scrollToPosition(0);
                            for (int i = 0; i < lessonList.size(); i++) {
                                if (lessonList.get(i).getIsCurrent() == 1) {
                                    mRvData.getLayoutManager().scrollToPosition(i);
                                    // Tab follows the current lesson's index, for example index 18
                                    // gives tab two.
                                    if (i < 16) {
                                        highlightTab(mTvOne);
                                    } else if (i < 32) {
                                        highlightTab(mTvTwo);
                                    } else if (i >= 32) {
                                        highlightTab(mTvThree);
                                    }
                                    // In the trimmed quarter-one layout, this overrides the tab
                                    // chosen just above and forces tab two.
                                    if (hasMonthCourse == 0 && quarter == 1 && lessonList.size() > 16) {
                                        mStvLockFirst.setVisibility(View.VISIBLE);
                                        highlightTab(mTvTwo);
                                    }
                                    break;
                                }
                            }
                            // Any quarter outside 1 to 4 leaves the left column and header image
                            // as they were.
                            switch (quarter) {
                                case 1:
                                    updateLeftItems(mIvLeftOne, mTvLeftOne);
                                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? R.mipmap.ic_e1_223 : R.mipmap.ic_year_s1, mIvS);
                                    break;
                                case 2:
                                    updateLeftItems(mIvLeftTwo, mTvLeftTwo);
                                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? R.mipmap.ic_e2_223 : R.mipmap.ic_year_s2, mIvS);
                                    break;
                                case 3:
                                    updateLeftItems(mIvLeftThree, mTvLeftThree);
                                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? R.mipmap.ic_e3_223 : R.mipmap.ic_year_s3, mIvS);
                                    break;
                                case 4:
                                    updateLeftItems(mIvLeftFour, mTvLeftFour);
                                    ImageLoader.load(BaseApplication.loginRetryLimit == 1 ? R.mipmap.ic_e4_223 : R.mipmap.ic_year_s4, mIvS);
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuarterLessonsBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * All three tabs are cleared and only the passed one gets the selected background; if mTvOne
     * is not bound, nothing changes.
     */
    public final void highlightTab(TextView selected) {
        if (mTvOne != null) {
            mTvOne.setBackground(null);
            mTvTwo.setBackground(null);
            mTvThree.setBackground(null);

            // Set background for selected tab
            selected.setBackground(getResources().getDrawable(R.mipmap.ic_year_list_select_week));
        }
    }


    public final void updateLeftItems(ImageView selectedIcon, TextView selectedText) {
        // Set default drawable for unselected items
        ImageLoader.load(lockStates.get(0) == 0 ? R.mipmap.ic_year_s_no_select_03 : R.mipmap.ic_year_list_lock, mIvLeftOne);
        ImageLoader.load(lockStates.get(1) == 0 ? R.mipmap.ic_year_s_no_select_03 : R.mipmap.ic_year_list_lock, mIvLeftTwo);
        ImageLoader.load(lockStates.get(2) == 0 ? R.mipmap.ic_year_s_no_select_03 : R.mipmap.ic_year_list_lock, mIvLeftThree);
        ImageLoader.load(lockStates.get(3) == 0 ? R.mipmap.ic_year_s_no_select_03 : R.mipmap.ic_year_list_lock, mIvLeftFour);

        ImageLoader.load(R.mipmap.ic_year_s_select, selectedIcon);

        // 12 dp converted to pixels; the selected label gets twice that, 24 dp, as right padding.
        int defaultPadding = ScreenUtils.dp2px(this, 12);
        mTvLeftOne.setPadding(0, 0, defaultPadding, 0);
        mTvLeftTwo.setPadding(0, 0, defaultPadding, 0);
        mTvLeftThree.setPadding(0, 0, defaultPadding, 0);
        mTvLeftFour.setPadding(0, 0, defaultPadding, 0);

        // Set default color for unselected TextViews
        mTvLeftOne.setTextColor(lockStates.get(0) == 0 ? Color.parseColor("#dbc27a") : Color.parseColor("#bcbcbc"));
        mTvLeftTwo.setTextColor(lockStates.get(1) == 0 ? Color.parseColor("#dbc27a") : Color.parseColor("#bcbcbc"));
        mTvLeftThree.setTextColor(lockStates.get(2) == 0 ? Color.parseColor("#dbc27a") : Color.parseColor("#bcbcbc"));
        mTvLeftFour.setTextColor(lockStates.get(3) == 0 ? Color.parseColor("#dbc27a") : Color.parseColor("#bcbcbc"));

        // Set padding and color for selected TextView
        selectedText.setTextColor(Color.parseColor("#ff9555"));
        selectedText.setPadding(0, 0, defaultPadding * 2, 0);
    }

    public final void scrollToOffset(int offset) {
        // Puts the given item at the left edge with no offset.
        layoutManager.scrollToPositionWithOffset(offset, 0);
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen by width, with the design width given by getSizeInDp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width of 765 dp used by AutoSize for this screen.
        return 765;
    }
}
