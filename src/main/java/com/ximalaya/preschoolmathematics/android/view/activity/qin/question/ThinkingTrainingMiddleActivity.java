/*
 * Shows a horizontally scrolling list of thinking-training lessons over a background strip that
 * scrolls along with it, and opens the chosen lesson. initData builds both lists and click and
 * scroll listeners, and needs the view fields to be bound first, because it calls methods on mRvBg
 * and mRvDate. Each onResume asks the presenter for the game list, and onResult parses that JSON.
 * onResult stores the lock and pay flags, stamps the pay flag on every item, refreshes the adapter
 * and scrolls both lists toward the current lesson. Item taps pass debounce and lock checks before
 * openItem picks the screen to start.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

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

import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

import app.util.ClickUtils;
import risk.verify.ScreenUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.ThinkBgAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.ThinkingTraningAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.ThinkTrainBigBean;
import com.ximalaya.preschoolmathematics.android.view.activity.parent.ParentDialoigHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.ThinkPlayActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 逻辑训练课程列表页
 */
public class ThinkingTrainingMiddleActivity extends BaseMvpActivity<CourseListPresenter>
        implements CourseListView, CancelAdapt {
    public RecyclerView mRvDate;
    public SuperTextView mIvBuy;
    public ImageView mIvCourseBuy;
    public ImageView mIvCourseNoCoupon;
    public TextView mTvXianshiyouhui;
    public ThinkingTraningAdapter trainingAdapter;
    public ThinkBgAdapter bgAdapter;
    /**
     * Replaced wholesale in onResult; until then the adapter holds this empty list.
     */
    public List<ThinkTrainBigBean.DataBean.GameListBean> list = new ArrayList<>();

    public RelativeLayout mRlBuy;
    /**
     * Size of the last loaded game list; openItem rejects any index at or above it.
     */
    public int gameCount;
    public TextView mTvMing;
    public TextView mTvStudyNumber;
    /**
     * 0 is treated as unpaid: openItem then lets only index 0 through to a lesson.
     */
    public int payStatus = 0;
    public List<Integer> bgList = new ArrayList<>();
    public SuperTextView stvSmall;
    public SuperTextView stvMiddle;
    public RecyclerView mRvBg;
    /**
     * Starts at 1, so every item tap is refused with a toast until onResult stores the server's
     * lock value.
     */
    public int thinkingLock = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_thinking_training;
    }

    @Override
    public void initView() {
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onResult(String data) {
        // A null bean or a bean without data leaves all state and the adapter unchanged.
        ThinkTrainBigBean thinkTrainBigBean = JsonUtils.fromJson(data, ThinkTrainBigBean.class);
        if (thinkTrainBigBean != null && thinkTrainBigBean.getData() != null) {
            thinkingLock = thinkTrainBigBean.getData().getThinkingIsLock();
            list = thinkTrainBigBean.getData().getGameList();
            gameCount = list.size();
            setTextIfPresent("" + thinkTrainBigBean.getData().getStudyNumber(), mTvStudyNumber);
            payStatus = thinkTrainBigBean.getData().getPayStatus();
            // For paid users the buy row is hidden and mTvMing gets the ALIGN_PARENT_RIGHT rule;
            // for unpaid users with couponFlag 0 the coupon and buy images and the limited-offer
            // text are hidden.
            if (payStatus == 1) {
                mRlBuy.setVisibility(View.INVISIBLE);
                ((RelativeLayout.LayoutParams) mTvMing.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_ming);

            } else if (thinkTrainBigBean.getData().getCouponFlag() == 0) {
                mIvCourseNoCoupon.setVisibility(View.INVISIBLE);
                mTvXianshiyouhui.setVisibility(View.INVISIBLE);
                mIvCourseBuy.setVisibility(View.INVISIBLE);

            }
            mRlBuy.setVisibility(View.INVISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // Copies the page-level payStatus onto every item before the adapter receives
                // them.
                list.get(i).setPayStatus(payStatus);
            }
            trainingAdapter.setNewData(list);

            // An id of 0 or below skips the auto-scroll, and so does an id that matches no item.
            if (thinkTrainBigBean.getData().getCurrentLessonId() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (thinkTrainBigBean.getData().getCurrentLessonId() == list.get(i).getLessonId()) {
                        // 单个数据高度
                        int everyHigh = ScreenUtils.dp2px(this, 256.0F);
                        // 需要滑动则滑动距离
                        int currentH = ((BaseApplication.screenHeight / 2) - (ScreenUtils.dp2px(this, 220.0F) / 2));
                        // temp is how many whole items fit in currentH, and temp2 is the leftover
                        // pixels. Example: screenHeight 1920 at density 3 gives everyHigh 768 and
                        // currentH 960 - 330 = 630, so temp = 0 and temp2 = 630.
                        int temp = currentH / everyHigh;
                        int temp2 = currentH % everyHigh;
                        // Items at or before index temp need no scroll. With temp 0 and a match at
                        // i = 3, mRvDate jumps to position 2 and then moves 768 - 630 = 138 px,
                        // while mRvBg jumps to (int)(2 / 1.53) = 1.
                        if (i > temp) {
                            if (temp2 > 0) {
                                scrollRecyclerTo(mRvDate, (i - temp) - 1, everyHigh - temp2);
                                scrollRecyclerTo(mRvBg, (int) (((i - temp) - 1) / 1.53), everyHigh - temp2);
                            } else {
                                scrollRecyclerTo(mRvDate, i - temp, 0);
                                scrollRecyclerTo(mRvBg, (int) ((i - temp) / 1.53), 0);
                            }
                        }
                        // Only the first item whose lessonId matches is used.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 2 && payStatus == 0) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", "思维训练内容");
            bundle2.putInt("type", 8);
            if (BaseApplication.envType == 1) {
                bundle2.putString("url", "https://m.kidsmath.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=8");

            } else {
                bundle2.putString("url", "https://m.kidsmath.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=9");

            }

        }
    }

    @Override
    public void initData() {
        bgList.add(R.mipmap.ic_thinking_training_01);
        bgList.add(R.mipmap.ic_thinking_training_02);
        bgList.add(R.mipmap.ic_thinking_training_03);
        bgList.add(R.mipmap.ic_thinking_training_04);
        bgList.add(R.mipmap.ic_thinking_training_05);
        bgList.add(R.mipmap.ic_thinking_training_06);
        // Six fixed background images feed the background strip, which is laid out horizontally
        // like the lesson list.
        bgAdapter = new ThinkBgAdapter(this, bgList);
        LinearLayoutManager mRvBgManager = new LinearLayoutManager(this);
        mRvBgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvBg.setLayoutManager(mRvBgManager);
        mRvBg.setAdapter(bgAdapter);
        // The adapter is built on the current list. onResult later swaps in the server
        // data through setNewData.
        trainingAdapter = new ThinkingTraningAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDate.setLayoutManager(linearLayoutManager);
        mRvDate.setAdapter(trainingAdapter);
        // envType 1 gives courseType 8 and any other value gives 9, the same rule used for the
        // list request in onResume.
        presenter.prefetchData("https://m.kidsmath.example/math-thinking/api/game/addStudyNumber?courseType=" + (BaseApplication.envType == 1 ? 8 : 9));
        trainingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // First guard, with a 1000 ms window: a repeat tap inside it is dropped.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                // A locked state (value 1) blocks all items, including the free first one.
                if (thinkingLock == 1) {
                    ToastUtils.showShort("看看潜能内容吧");
                    return;
                }

                // A position equal to the data size lies past the last data item, so it has
                // nothing to open.
                if (position == trainingAdapter.getData().size()) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_img:
                        // A second ClickUtils.isFastClick check, with a 2000 ms window, applies
                        // only to the image child.
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                        handleItemClick(ThinkingTrainingMiddleActivity.this, position);
                        break;
                }

            }
        });
        mRvDate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 背景列表按 1.53 倍距离跟随内容列表滚动
                mRvBg.smoothScrollBy((int) (dx * 1.53), 0);
            }
        });
    }


    /**
     * item点击
     *
     * @param position 位置
     */
    public static void handleItemClick(ThinkingTrainingMiddleActivity that, int position) {
        // Static entry point that passes straight to openItem on the given instance.
        that.openItem(position);
    }

    public final void openItem(int i) {
        MessageHelper.showMessage(getActivity(), "ThinkingTrainingMiddleActivity_item_" + i);
        Bundle bundle = new Bundle();
        bundle.putString("where", "think");
        // "number" is 2 when practiceFlag is 2 and 3 otherwise; it is set before the lock and
        // payment branches below.
        if (((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getPracticeFlag() == 2) {
            bundle.putInt("number", 2);
        } else {
            bundle.putInt("number", 3);
        }

        // Three outcomes. Indexes at or above gameCount only show a toast. Unpaid users get a "not
        // purchased" toast for any index above 0. Otherwise the lesson opens, so index 0 opens
        // whatever the pay status.
        if (i >= gameCount) {
            ToastUtils.showShort("看看其他内容吧~");

        } else if (i > 0 && payStatus == 0) {
            bundle.putString("title", "思维训练内容");
            if (BaseApplication.envType == 1) {
                bundle.putString("url", "https://m.kidsmath.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=8");

            } else {
                bundle.putString("url", "https://m.kidsmath.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=9");

            }
            bundle.putInt("type", 8);
            ToastUtils.showShort("还没购买哦");

        } else {
            bundle.putInt("LessonId", ((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getLessonId());
            bundle.putInt("payStatus", payStatus);
            bundle.putString("name", ((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getName());
            // isStudy 0 sends the item's url to ThinkPlayActivity with firstVideo = 1. Any other
            // value opens one of two child screens, chosen by practiceFlag: 2 opens
            // ThinkingChildTwoActivity, anything else ThinkingChildActivity.
            if (((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getIsStudy() == 0) {
                bundle.putString("url", ((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getUrl());
                bundle.putInt("firstVideo", 1);
                openActivity(ThinkPlayActivity.class, bundle);
            } else {
                if (((ThinkTrainBigBean.DataBean.GameListBean) trainingAdapter.getData().get(i)).getPracticeFlag() == 2) {

                    openActivity(ThinkingChildTwoActivity.class, bundle);
                } else {
                    openActivity(ThinkingChildActivity.class, bundle);

                }
            }


        }
    }

    /**
     * Jumps to the item at position without animation, then animates a horizontal shift of temp2
     * px so the item sits partly scrolled. A null view is ignored.
     */
    public final void scrollRecyclerTo(RecyclerView niceRecycleView, int position, int temp2) {
        if (niceRecycleView != null) {
            niceRecycleView.scrollToPosition(position);
            niceRecycleView.smoothScrollBy(temp2, 0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // envType is forced to 2 just before the request, so courseType here always resolves to 9.
        BaseApplication.envType = 2;
        // Reloading on every resume refreshes the list, lock and pay state each time the page
        // returns to the foreground.
        presenter.loadData("https://m.kidsmath.example/math-thinking/api/game/getGameList?courseType=" + (BaseApplication.envType == 1 ? 8 : 9));

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                // Request code 123 pairs with the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ParentDialoigHorizontalActivity.class), 123);
                break;
            case R.id.stv_small:
                // stv_small acts as a toggle that shows or hides stvMiddle.
                if (stvMiddle.getVisibility() == View.VISIBLE) {
                    stvMiddle.setVisibility(View.GONE);
                } else {
                    stvMiddle.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.stv_middle:
                openActivity(CourseListMiddleActivity.class, true);
                break;

        }
    }
}
