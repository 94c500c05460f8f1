/*
 * Shows the add-and-subtract special training course as a horizontal row of lessons, each offering
 * a video and a game. On every resume the presenter reloads the course data after 500 ms, and
 * onResult parses it, works out which lessons are locked from the first game-log entry, refills
 * the adapter and scrolls once after layout. Item taps read the state onResult stored
 * (specialAddBean, videoGameList, isBuy, the per-item current/type/isOpen copies) to either open
 * the parent dialog for purchase, show a toast, or open the lesson page through openLessonFrom and
 * specialTraining.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.training;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.LogUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.SpecialTrainAddAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.SpecialAddBean;
import com.ximalaya.preschoolmathematics.android.view.activity.parent.ParentDialoigHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSpecialActivity;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class SpecialTrainingAddActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CustomAdapt {

    public RecyclerView mRvData;
    public ImageView mIvBuy;
    public ImageView ivImg;
    public TextView mTvNumber;
    public TextView mTvTitle;
    public SpecialTrainAddAdapter adapter;
    public SpecialAddBean specialAddBean;
    /**
     * onResult replaces this reference with the first group of the parsed video-game data, so it
     * and the adapter items point to the same beans.
     */
    public List<SpecialAddBean.DataBean.VideoGameBean> videoGameList = new ArrayList<>();
    public List<MultipleItem> multipleItems = new ArrayList<>();
    /**
     * Highest lesson index marked unlocked by onResult; it also decides where the list scrolls
     * after layout.
     */
    public int unlockIndex;
    /**
     * Taken from the first game-log entry; 0 means only the first lesson can be opened and taps on
     * others open the parent dialog.
     */
    public int isBuy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_training_add;
    }

    @Override
    public void initData() {

    }

    /**
     * Scrolls so the item is on screen, then shifts the list 100 px further along the x axis.
     */
    public final void smoothScrollTo(int position) {
        mRvData.smoothScrollToPosition(position);
        mRvData.smoothScrollBy(100, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//参数一：请求码 参数二：响应码 参数三：调用返回方法的意图
        if (requestCode == 123 && resultCode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "专项训练");
            bundle.putString("url", "https://m.mathapp.example/kids-math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken() + "&goodsFlag=401");
            Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
            intent.putExtra(Constants.BUNDLE_NAME, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the back navigation so the calling screen receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a lesson or from the parent dialog reloads
        // progress and lock state; the null check skips the load if no presenter is attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.loadData("https://m.mathapp.example/kids-math-thinking/api/specialTraining/getInformation?specialType=3");
                }
            }
        }, 500);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_buy:
                // Taps within 1000 ms of the previous one are ignored, so the dialog is not opened
                // twice.
                if (!ClickUtils.isFastClick(1000))
                    openParentDialog();
                break;
        }
    }


    @Override
    public void initView() {
        ImageLoader.load(R.mipmap.ic_add_subtraction_bg, ivImg);

        // The adapter keeps the multipleItems list, which onResult clears and refills later.
        adapter = new SpecialTrainAddAdapter(SpecialTrainingAddActivity.this, multipleItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpecialTrainingAddActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvData.setLayoutManager(linearLayoutManager);
        mRvData.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in this order: tap window, the ic_small child (ignored), purchase,
                // lock, then which part was tapped.
                if (ClickUtils.isFastClick(1000)) {
                    return;
                } else if (view.getId() == R.id.ic_small) {
                    return;
                } else {
                    // Without a purchase only position 0 passes; for example, tapping position 2
                    // opens the parent dialog instead.
                    if (isBuy == 0 && position > 0) {
                        openParentDialog();
                        return;
                    }

                    // Lock values come from onResult, where items up to unlockIndex are set to 1.
                    if (videoGameList.get(position).getLock() == 0) {
                        ToastUtils.showShort("上一节还没学呢");
                        return;
                    }

                    switch (view.getId()) {
                        // Video parts open the lesson with type 1, game parts with type 2.
                        case R.id.iv_video:
                        case R.id.tv_video:
                        case R.id.view_bg1:
                            openLessonFrom(
                                    SpecialTrainingAddActivity.this,
                                    videoGameList.get(position).getVideoUrl(),
                                    videoGameList.get(position).getVideoId(),
                                    videoGameList.get(position).getVideoName(),
                                    videoGameList.get(position).getLevel(),
                                    1
                            );
                            break;

                        case R.id.iv_game:
                        case R.id.tv_game:
                        case R.id.view_bg2:
                            // Blocks the game of the lesson just after the recorded level: with
                            // level 3, current is 2, so a game tap at position 3 is refused while
                            // the log says type 2 and isOpen 1.
                            if (videoGameList.get(position).getCurrent() == (position - 1)
                                    && videoGameList.get(position).getType() == 2
                                    && videoGameList.get(position).getIsOpen() == 1) {

                                ToastUtils.showShort("上一节还没学呢");
                                return;
                            } else if (specialAddBean.getData().getGameLog().get(0).getLevel() == 1
                                    && specialAddBean.getData().getGameLog().get(0).getType().equals("1")
                                    && specialAddBean.getData().getGameLog().get(0).getIsOpen().equals("0")) {
                                ToastUtils.showShort("上一节还没学呢");
                                return;
                            }

                            openLessonFrom(
                                    SpecialTrainingAddActivity.this,
                                    videoGameList.get(position).getGameUrl(),
                                    videoGameList.get(position).getGameId(),
                                    videoGameList.get(position).getGameName(),
                                    videoGameList.get(position).getLevel(),
                                    2
                            );
                            break;
                    }
                }
            }
        });
    }

    /**
     * Request code 123 is the code onActivityResult checks for. Callers apply the 1000 ms tap
     * window.
     */
    public final void openParentDialog() {
        Intent intent = new Intent(getActivity(), ParentDialoigHorizontalActivity.class);
        startActivityForResult(intent, 123);
    }

    /**
     * Static helper that forwards to specialTraining on the given activity; type is 1 for a video
     * and 2 for a game.
     */
    public static void openLessonFrom(
            SpecialTrainingAddActivity specialVideoGameActivity,
            String videoUrl,
            int videoId,
            String videoName,
            int level,
            int type) {
        specialVideoGameActivity.specialTraining(
                videoUrl,
                videoId,
                videoName,
                level,
                type
        );
    }

    @Override
    public void onResult(String json) {
        specialAddBean = JsonUtils.fromJson(json, SpecialAddBean.class);

        // On an unparsable reply or missing data the previous list stays on screen.
        if (specialAddBean == null || specialAddBean.getData() == null || specialAddBean.getData().getVideoGame() == null) {
            return;
        }


        multipleItems.clear();
        // Only the first group of video-game data is shown; the first game-log entry below is read
        // with get(0), so a reply needs at least one entry.
        videoGameList = specialAddBean.getData().getVideoGame().get(0);

        isBuy = specialAddBean.getData().getGameLog().get(0).getIsBuy();
        // 获取服务器返回的解锁到的固定进度  level就是当前节数
        int current = specialAddBean.getData().getGameLog().get(0).getLevel() - 1;

        //        判断当前正在学的是几号
        for (int i = 0; i < videoGameList.size(); i++) {
            // Each item gets the same progress fields so the click listener can check them by
            // position.
            videoGameList.get(i).setCurrent(current);
            videoGameList.get(i).setType(Integer.parseInt(specialAddBean.getData().getGameLog().get(0).getType()));
            videoGameList.get(i).setIsOpen(Integer.parseInt(specialAddBean.getData().getGameLog().get(0).getIsOpen()));
        }

        this.unlockIndex = current;

        if ("2".equals(specialAddBean.getData().getGameLog().get(0).getType())
                && "1".equals(specialAddBean.getData().getGameLog().get(0).getIsOpen())) {
            // A log of type "2" with isOpen "1" unlocks one more lesson: level 3 then gives
            // unlockIndex 3 and lessons 0 to 3 unlocked.
            unlockIndex++;
        }

        // 通过返回数据来判断 哪几节解锁了
        for (int i = 0; i < videoGameList.size(); i++) {
            // Items past unlockIndex are not changed here and keep the lock value they were parsed
            // with.
            if (i <= unlockIndex) {
                videoGameList.get(i).setLock(1);
            }
        }

        // Without a purchase this overrides the loop above: only item 0 is unlocked, whatever the
        // progress.
        if (isBuy == 0) {
            for (int i = 0; i < videoGameList.size(); i++) {
                if (i == 0) {
                    videoGameList.get(i).setLock(1);
                } else {
                    videoGameList.get(i).setLock(0);
                }
            }
        }

        for (int i = 0; i < videoGameList.size(); i++) {
            MultipleItem myItem = new MultipleItem(2);
            myItem.setVideoGameBean(videoGameList.get(i));
            multipleItems.add(myItem);
        }


        adapter.setNewData(multipleItems);
        LogUtils.d(unlockIndex + "===");

        // Scrolling waits for the next layout pass, when the new items have been laid out; the
        // listener removes itself so it acts once per load.
        mRvData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Scrolls to unlockIndex + 1, except when unlockIndex is 0, or 1 without the type
                // "2"/isOpen "1" log; for example unlockIndex 3 scrolls to item 4.
                if ("2".equals(specialAddBean.getData().getGameLog().get(0).getType())
                        && "1".equals(specialAddBean.getData().getGameLog().get(0).getIsOpen())
                        && unlockIndex == 1) {
                    scrollToItem(SpecialTrainingAddActivity.this, (unlockIndex + 1));
                } else if (unlockIndex != 1 && unlockIndex != 0) {
                    scrollToItem(SpecialTrainingAddActivity.this, (unlockIndex + 1));
                }
                mRvData.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The progress text, formatted as process/count, and the title are shown only when
        // sessionCount is 1.
        if (BaseApplication.sessionCount == 1) {
            mTvNumber.setVisibility(View.VISIBLE);
            mTvNumber.setText(specialAddBean.getData().getProcess() + "/" + specialAddBean.getData().getCount());
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("专项训练-看图加减法");
        }
    }

    /**
     * 专项训练
     */
    public final void specialTraining(String videoUrl, int videoId, String videoName, int level, int type) {
        // A lesson without a URL shows a toast and opens nothing.
        if (EmptyUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("暂未更新");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", videoUrl);
        bundle.putInt("LessonId", videoId);
        bundle.putString("name", videoName);
        bundle.putInt("level", level);
        // lessonType is fixed for this course while type tells video from game.
        bundle.putInt("lessonType", 401);
        bundle.putInt("type", type);
        openActivity(WebHorizontalSpecialActivity.class, bundle);
    }


    public static void scrollToItem(SpecialTrainingAddActivity specialTrainingAddActivity, int index) {
        specialTrainingAddActivity.smoothScrollTo(index);
    }




    /**
     * With isBaseOnWidth returning true, AutoSize scales the layout so the screen width counts as
     * 865 dp.
     */
    @Override
    public float getSizeInDp() {
        //获取设计图宽度
        return 865;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Supplies the presenter whose loadData onResume calls and whose replies reach onResult.
     */
    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

}
