/*
 * Shows a horizontal list of thinking-training games over a background strip that scrolls with it,
 * and sends each tap to a lesson video, a practice screen or a purchase prompt. onResume asks the
 * presenter for the game list, and onResult parses a response of that shape. onResult stores the
 * lock flag, pay status and game count that the item-click listener and handleItemClick check
 * later. initData must have built both adapters and the scroll listener before a result arrives,
 * because onResult pushes data into gameAdapter and scrolls both lists.
 * ThinkingTrainingActivity_ViewBinding fills the view fields and clears them again.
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

import app.util.ClickUtils;
import risk.verify.ScreenUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;

import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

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
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.ThinkPlayActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 思维训练
 */
public class ThinkingTrainingActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt  {


    /**
     * Foreground game list; its horizontal scrolling drives mRvBg through the listener added in
     * initData.
     */
    public RecyclerView mRvDate;
    public ThinkingTraningAdapter gameAdapter;
    /**
     * onResult replaces this list as a whole and hands the new list to gameAdapter through
     * setNewData.
     */
    public List<ThinkTrainBigBean.DataBean.GameListBean> gameList = new ArrayList<>();
    public SuperTextView mIvBuy;
    public ImageView mIvCourseBuy;
    public ImageView mIvCourseNoCoupon;
    public TextView mTvXianshiyouhui;
    public RelativeLayout mRlBuy;

    //是否付费
    public int payStatus = 0;
    public TextView mTvMing;
    public TextView mTvStudyNumber;
    public SuperTextView stvSmall;
    public SuperTextView stvMiddle;
    public RecyclerView mRvBg;
    /**
     * Drawable ids for the six background tiles, added once in initData.
     */
    public List<Integer >bgImageIds = new ArrayList<>();
    public ThinkBgAdapter bgAdapter;
    /**
     * Game count from the last result; handleItemClick refuses positions at or past it, and it is
     * 0 until a result arrives.
     */
    public int gameCount;
    //thinkingIsLock 为1时列表锁定，不可点击
    public int thinkingIsLock = 1;


    /**
     * Static entry that forwards to handleItemClick; the item-child listener calls it with the
     * adapter position.
     */
    public static void openGameItem(ThinkingTrainingActivity thinkingTrainingActivity,final int flag) {
        thinkingTrainingActivity.handleItemClick(flag);
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        bgImageIds.add(R.mipmap.ic_thinking_training_01);
        bgImageIds.add(R.mipmap.ic_thinking_training_02);
        bgImageIds.add(R.mipmap.ic_thinking_training_03);
        bgImageIds.add(R.mipmap.ic_thinking_training_04);
        bgImageIds.add(R.mipmap.ic_thinking_training_05);
        bgImageIds.add(R.mipmap.ic_thinking_training_06);
         // The background strip gets a fixed set of images, independent of the server data.
         bgAdapter = new ThinkBgAdapter(this, bgImageIds);
        LinearLayoutManager linearLayoutManagerGame = new LinearLayoutManager(this);
        linearLayoutManagerGame.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvBg.setLayoutManager(linearLayoutManagerGame);
        mRvBg.setAdapter(bgAdapter);
        gameAdapter = new ThinkingTraningAdapter(this, gameList);
        LinearLayoutManager linearLayoutManagerDate = new LinearLayoutManager(this);
        linearLayoutManagerDate.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDate.setLayoutManager(linearLayoutManagerDate);
        mRvDate.setAdapter(gameAdapter);
        // courseType is 8 when envType is 1 and 9 otherwise, the same mapping used for the
        // game-list request and the purchase goodsFlag.
        String addStudyNumber = "https://m.kidsmath.example/kids-math-thinking/api/game/addStudyNumber?courseType=" + (BaseApplication.envType == 1 ? 8 : 9);
        presenter.prefetchData(addStudyNumber);

        //子项的点击事件
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                //限制快速点击（1秒只能点击一次）
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                // The lock comes from the last result and starts at 1, so taps are refused until a
                // result with a different thinkingIsLock is parsed.
                if (thinkingIsLock == 1) {
                    ToastUtils.showShort("看看潜能学习内容吧");
                    return;
                }
                // Ignores a position equal to the data size, which handleItemClick would index
                // past the end.
                if (position == gameAdapter.getData().size()) {
                    return;
                }
                switch (view.getId()) {

                    case R.id.iv_img:
                        // A second, 2-second throttle on top of the 1-second one above; the tap
                        // opens the item only if it also passes this one.
                        if (!ClickUtils.isFastClick(2000)) {
                            openGameItem(ThinkingTrainingActivity.this, position);
                        }
                        break;
                }

            }
        });

        //联动滚动背景
        mRvDate.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The background moves 1.53 times the list's horizontal delta, cast to int; for
                // example dx 100 scrolls it 153 px. Vertical delta is ignored.
                mRvBg.smoothScrollBy((int) (dx*1.53),0);
            }
        });



    }

    /**
     * 处理列表项点击
     *
     * @param position 页面item的索引
     */
    public final void handleItemClick(int position) {
        MessageHelper.showMessage(getActivity(), "ThinkingTrainingActivity_item_" + position);
        Bundle bundle = new Bundle();
        bundle.putString("where", "think");
        // practiceFlag 2 sends number 2 and any other flag sends 3; this lookup runs before the
        // gameCount check, so position must already be a valid adapter index.
        bundle.putInt("number", gameAdapter.getData().get(position).getPracticeFlag() == 2 ? 2 : 3);
        if (position >= gameCount) {
            ToastUtils.showShort("看看其他内容吧~");
        } else {
            // Unpaid users can open only position 0; any later item gets the purchase title, URL
            // and type in the bundle and a toast.
            if (position > 0 && payStatus == 0) {
                bundle.putString("title", "思维训练内容");;
                if (BaseApplication.envType==1){
                    bundle.putString("url", "https://m.kidsmath.example/kids-math-thinking/h5/new/#/purchase?userToken=" +
                            BaseApplication.getToken() + "&goodsFlag=" + 8);
                }else{
                    bundle.putString("url", "https://m.kidsmath.example/kids-math-thinking/h5/new/#/purchase?userToken=" +
                            BaseApplication.getToken() + "&goodsFlag=" + 9);
                }
                bundle.putInt("type", 8);
                ToastUtils.showShort("还没购买哦");
            } else {
                bundle.putInt("LessonId", gameAdapter.getData().get(position).getLessonId());
                bundle.putInt("payStatus", payStatus);
                bundle.putInt("position", position);
                bundle.putString("name", gameAdapter.getData().get(position).getName());
                // isStudy 0 plays the lesson video with firstVideo set; any other value opens
                // practice directly, with ThinkingChildTwoActivity for practiceFlag 2 and
                // ThinkingChildActivity otherwise.
                if (gameAdapter.getData().get(position).getIsStudy() == 0) {
                    bundle.putString("url", gameAdapter.getData().get(position).getUrl());
                    bundle.putInt("firstVideo", 1);//是否第一次学习
                    openActivity(ThinkPlayActivity.class, bundle);
                } else {
                    openActivity(gameAdapter.getData().get(position).getPracticeFlag() == 2 ?
                            ThinkingChildTwoActivity.class : ThinkingChildActivity.class, bundle);
                }
            }
        }
    }



    //查询游戏列表 数据
    @Override
    public void onResult(String jsonData) {
        // If the bean or its data is null, all state and views stay unchanged.
        ThinkTrainBigBean bean = JsonUtils.fromJson(jsonData, ThinkTrainBigBean.class);
        if (bean != null && bean.getData() != null) {
            thinkingIsLock = bean.getData().getThinkingIsLock();
            gameList = bean.getData().getGameList();
            gameCount = gameList.size();
            String studyNumber = bean.getData().getStudyNumber()+"";
            setTextIfPresent(studyNumber, mTvStudyNumber);
            payStatus = bean.getData().getPayStatus();
            //已购买课程
            if (payStatus == 1) {
                mRlBuy.setVisibility(View.INVISIBLE);
                // For paid users the buy area is hidden and the name text gets the
                // align-parent-right rule.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvMing.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_ming);
            } else {
                // couponFlag 0 hides the no-coupon image, the promo text and the course buy image.
                if (bean.getData().getCouponFlag() == 0) {
                    //隐藏优惠信息
                    mIvCourseNoCoupon.setVisibility(View.INVISIBLE);
                    mTvXianshiyouhui.setVisibility(View.INVISIBLE);
                    //隐藏购买按钮
                    mIvCourseBuy.setVisibility(View.INVISIBLE);
                }
            }
            if (payStatus == 1) {
                mRlBuy.setVisibility(View.INVISIBLE);
            } else {
                mRlBuy.setVisibility(View.INVISIBLE);
            }
            //同步付费状态到每个游戏项
            for (int gameIndex = 0; gameIndex < gameList.size(); gameIndex++) {
                // Copies the page-level pay status onto every item before the list reaches the
                // adapter.
                gameList.get(gameIndex).setPayStatus(payStatus);
            }
            gameAdapter.setNewData(gameList);
            //表示历史播放的内容 直接跳转到该位置
            if (bean.getData().getCurrentLessonId() > 0) {
                //查询当前是第几个滚动的位置
                for (int i = 0; i < gameList.size(); i++) {
                    // The match scrolls so the current lesson sits near mid-screen. Example:
                    // screenHeight 2000 and 1 px per dp give i1 1000, itemWidth 256, i2 110,
                    // screen 890, numbers 3 and residue 122. For i = 5, mRvDate jumps to position
                    // 1 and then scrolls 134 px, while mRvBg jumps to (int)(1/1.53) = 0.
                    if (bean.getData().getCurrentLessonId() == gameList.get(i).getLessonId()) {
                        //如果是现在手机屏幕的1/2 应该滚动屏幕的多少个
                        int itemWidth = ScreenUtils.dp2px(this, 256);//每个item的宽度（256dp 转 px）
                        int i1 = (BaseApplication.screenHeight / 2);//屏幕尺寸的一半
                        int i2 = ScreenUtils.dp2px(this, 220) / 2;//view一半的宽度
                        int screen = i1 - i2;//屏幕中心与view半宽之差
                        int numbers = screen / itemWidth;//需要倒移的位置
                        int residue = screen % itemWidth;
                        //i 表示 当前的位置，number表示往前需要的位置
                        if (i > numbers) {
                            if (residue > 0) {
                                scrollRecyclerToPosition(mRvDate, (i - numbers) - 1, itemWidth - residue);
                                scrollRecyclerToPosition(mRvBg, (int) (((i - numbers) - 1)/1.53), itemWidth - residue);
                            } else {
                                scrollRecyclerToPosition(mRvDate, i - numbers, 0);
                                scrollRecyclerToPosition(mRvBg, (int) (( i - numbers)/1.53), 0);
                            }
                        }
                        // Stops at the first item whose lessonId matches.
                        return;
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x7B is the request code used by the buy button in onViewClicked. Result code 2 while
        // unpaid builds the same purchase title, type and URL as handleItemClick.
        if (requestCode == 0x7B && resultCode == 2) {
            if (payStatus == 0) {
                //点击购买课程
                Bundle bundle = new Bundle();
                bundle.putString("title", "思维训练内容");
                bundle.putInt("type", 8);
                if (BaseApplication.envType==1){
                    bundle.putString("url", "https://m.kidsmath.example/kids-math-thinking/h5/new/#/purchase?userToken=" +
                            BaseApplication.getToken() + "&goodsFlag=" + 8);
                }else{
                    bundle.putString("url", "https://m.kidsmath.example/kids-math-thinking/h5/new/#/purchase?userToken=" +
                            BaseApplication.getToken() + "&goodsFlag=" + 9);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports RESULT_OK to the caller as the screen is torn down.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thinking_training;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                // 点击购买课程
                startActivityForResult(new Intent(getActivity(), ParentDialoigHorizontalActivity.class), 0x7B);
                break;
            case R.id.stv_small:
                // The small button toggles the middle button between VISIBLE and GONE.
                if (stvMiddle.getVisibility() == View.VISIBLE) {
                    stvMiddle.setVisibility(View.GONE);
                } else {
                    stvMiddle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.stv_middle:
                openActivity(CourseListActivity.class, true);
                break;
        }
    }



    /**
     * Jumps to position, then smooth-scrolls residue px to the right; a null view is skipped.
     */
    public final void scrollRecyclerToPosition(RecyclerView recyclerView, int position, int residue) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
            recyclerView.smoothScrollBy(residue, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // envType is set to 1 before the URL is built, so this request always carries courseType
        // 8.
        BaseApplication.envType = 1;
        // The list is reloaded on every resume, so lock, pay and study state refresh after
        // returning from the play, practice or purchase screens.
        presenter.loadData("https://m.kidsmath.example/kids-math-thinking/api/game/getGameList?courseType=" + (BaseApplication.envType == 1 ? 8 : 9));
    }


}
