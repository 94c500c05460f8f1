/*
 * Shows a horizontal list of lessons for one special-training course, each with a video part and a
 * game part, and controls which lessons can be opened. initView reads courseId from the launch
 * bundle and wires the adapter and its click handler. onResume asks the presenter for the course
 * data after a 500 ms delay. onResult parses the data, works out the unlocked lessons from the
 * first game log entry, rebuilds a list of a header item plus one item per lesson, and scrolls
 * toward the last unlocked one. Clicks read the videoGames, isBuy and specialAddBean fields that
 * onResult fills, so they depend on it having run first.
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

import com.blankj.utilcode.util.LogUtils;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.SpecialTrainAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.SpecialAddBean;
import com.ximalaya.preschoolmathematics.android.view.activity.parent.ParentDialoigHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.SpecialPlayActivityActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSpecialActivity;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * describe：专项训练
 */
public class SpecialActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CustomAdapt {

    public RecyclerView mRvData;
    public ImageView mIvBuy;
    public ImageView ivImg;
    public TextView mTvNumber;
    public TextView mTvTitle;

    /**
     * Read from the launch bundle in initView; 201 selects special type 1, the second image and
     * the first title, any other value selects type 2 and the others.
     */
    public int courseId;
    /**
     * Copied from the first game log entry; 0 keeps only lesson 0 unlocked and sends taps on later
     * lessons to the parent dialog.
     */
    public int isBuy;
    public SpecialTrainAdapter trainAdapter;
    /**
     * Replaced in onResult by the first inner list of the response; index p in the click handler
     * is the adapter position minus one.
     */
    public List<SpecialAddBean.DataBean.VideoGameBean> videoGames = new ArrayList<>();
    /**
     * Example: game log level 3 gives 2, and type "2" with isOpen "1" raises it to 3, so lessons 0
     * to 3 get lock 1.
     */
    public int unlockedIndex; // 上次解锁的视频的索引
    /**
     * Adapter backing list, handed to the adapter in initView and cleared and refilled in
     * onResult.
     */
    public List<MultipleItem> items = new ArrayList<>();
    public SpecialAddBean specialAddBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_training_add;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * Reloads on every resume so lock state is fetched again after returning from a lesson screen;
     * the request runs 500 ms later and is skipped if the presenter is not set by then.
     */
    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SpecialActivity.this.presenter != null) {
                    presenter.loadData("https://m.mathapp.example/math-thinking/api/specialTraining/getInformation?specialType="
                            .concat(courseId == 201 ? "1" : "2"));
                }
            }
        }, 500);
    }

    @Override
    public void initView() {
        // getBundleExtra must return a bundle here, since getInt is called on it directly.
        courseId = getIntent().getBundleExtra(Constants.BUNDLE_NAME).getInt("courseId");
        ImageLoader.load(courseId == 201 ? R.mipmap.ic_special_02 : R.mipmap.ic_special_01, ivImg);

        trainAdapter = new SpecialTrainAdapter(this, items);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRvData.setLayoutManager(manager);
        mRvData.setAdapter(trainAdapter);

        trainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick(1000))
                    return;
                // the list starts with a header item, so shift to the lesson index
                int p = position - 1;


                // Unpaid users may open only lesson 0 (adapter position 1); any later lesson goes
                // to the parent dialog before the lock check.
                if (isBuy == 0 && p > 0) {
                    startParentDialog();
                    return;
                }

                // Lock 0 means not yet reached; onResult sets 1 for every index up to
                // unlockedIndex.
                if (videoGames.get(p).getLock() == 0) {
                    ToastUtils.showShort("上一节还没学呢");
                    return;
                }

                // Three child views on a card open the video and three open the game; other child
                // views do nothing.
                switch (view.getId()) {
                    case R.id.view_bg1:
                    case R.id.iv_video:
                    case R.id.tv_video:
                        openPlayLesson(videoGames.get(p).getVideoUrl(), videoGames.get(p).getVideoId(), videoGames.get(p).getVideoName(), videoGames.get(p).getLevel(), 1);
                        break;
                    case R.id.view_bg2:
                    case R.id.iv_game:
                    case R.id.tv_game:
                        // current holds level minus one, so with log level 3, type 2 and isOpen 1
                        // this blocks the game of lesson 3, whose video the unlockedIndex bump
                        // opened; the next branch also blocks games while the log is at level 1
                        // with type "1" and isOpen "0".
                        if (videoGames.get(p).getCurrent() == p - 1 && videoGames.get(p).getType() == 2 && videoGames.get(p).getIsOpen() == 1) {
                            ToastUtils.showShort("上一节还没学呢");
                            return;
                        } else if (specialAddBean.getData().getGameLog().get(0).getLevel() == 1
                                && specialAddBean.getData().getGameLog().get(0).getType().equals("1")
                                && specialAddBean.getData().getGameLog().get(0).getIsOpen().equals("0")) {
                            ToastUtils.showShort("上一节还没学呢");
                            return;
                        }
                        openWebLesson(videoGames.get(p).getGameUrl(), videoGames.get(p).getGameId(), videoGames.get(p).getGameName(), videoGames.get(p).getLevel(), 2);
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Returns with no change if parsing fails or data or videoGame is missing; gameLog must then
     * hold at least one entry, since get(0) is read unguarded.
     */
    @Override
    public void onResult(String response) {

        specialAddBean = JsonUtils.fromJson(response, SpecialAddBean.class);
        if (specialAddBean == null || specialAddBean.getData() == null || specialAddBean.getData().getVideoGame() == null)
            return;

        items.clear();
        videoGames = specialAddBean.getData().getVideoGame().get(0);
        isBuy = specialAddBean.getData().getGameLog().get(0).getIsBuy();
        // The log level counts from 1 and is stored in each lesson as current, which the click
        // handler compares with p - 1.
        int level = specialAddBean.getData().getGameLog().get(0).getLevel() - 1;

        for (int i = 0; i < videoGames.size(); i++) {
            videoGames.get(i).setCurrent(level);
            // type and isOpen arrive as strings and are parsed here; a non-numeric value throws
            // NumberFormatException.
            videoGames.get(i).setType(Integer.parseInt(specialAddBean.getData().getGameLog().get(0).getType()));
            videoGames.get(i).setIsOpen(Integer.parseInt(specialAddBean.getData().getGameLog().get(0).getIsOpen()));
        }
        unlockedIndex = level;
        if ("2".equals(specialAddBean.getData().getGameLog().get(0).getType()) && "1".equals(specialAddBean.getData().getGameLog().get(0).getIsOpen()))
            unlockedIndex++;
        // Lessons past unlockedIndex keep the lock value from the response; every lesson also gets
        // courseId.
        for (int i = 0; i < videoGames.size(); i++) {
            if (i <= unlockedIndex)
                videoGames.get(i).setLock(1);
            videoGames.get(i).setCourseId(courseId);
        }
        // For unpaid users, lesson 0 is unlocked and every other lesson is locked, whatever the
        // level.
        if (isBuy == 0) {
            for (int i = 0; i < videoGames.size(); i++) {
                if (i == 0)
                    videoGames.get(0).setLock(1);
                else {
                    videoGames.get(i).setLock(0);
                }
            }
        }
        // Item type 1 is the header and reuses lesson 0's data; type 2 items follow, one per
        // lesson, which is why click positions are shifted by one.
        MultipleItem multipleItem;
        multipleItem = new MultipleItem(1);
        multipleItem.setVideoGameBean(videoGames.get(0));
        items.add(multipleItem);

        for (int i = 0; i < videoGames.size(); i++) {
            multipleItem = new MultipleItem(2);
            multipleItem.setVideoGameBean(videoGames.get(i));
            items.add(multipleItem);
        }

        trainAdapter.setNewData(items);

        LogUtils.d(unlockedIndex + "===");

        // Scrolls after the next layout so the RecyclerView has laid out its children; the
        // listener removes itself on its first call, so later layouts don't scroll again.
        mRvData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Adapter position is unlockedIndex + 1 because of the header; with the type 2 /
                // isOpen 1 bump and unlockedIndex 1 it scrolls to position 2, otherwise indexes 0
                // and 1 leave the list at its start and, for example, unlockedIndex 4 scrolls to
                // position 5.
                if ("2".equals(specialAddBean.getData().getGameLog().get(0).getType()) && "1".equals(specialAddBean.getData().getGameLog().get(0).getIsOpen()) && unlockedIndex == 1) {
                    scrollToPosition(unlockedIndex + 1);
                    mRvData.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (unlockedIndex == 1 || unlockedIndex == 0) {

                } else {
                    scrollToPosition(unlockedIndex + 1);
                }
                mRvData.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mTvNumber.setVisibility(View.VISIBLE);
        // Shows progress as process/count from the response, for example 3/10.
        mTvNumber.setText(specialAddBean.getData().getProcess() + "/" + specialAddBean.getData().getCount());
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("专项训练-" + (courseId == 201 ? "图形推理" : "量的推理"));
    }

    public final void scrollToPosition(int position) {
        // Brings the position into view, then scrolls 100 px further along the horizontal axis.
        mRvData.smoothScrollToPosition(position);
        mRvData.smoothScrollBy(100, 0);
    }

    /**
     * 打开课程播放
     **/
    public final void openPlayLesson(String url, int lessonId, String name, int level, int lessonType) {
        // An empty URL shows a toast and starts nothing.
        if (EmptyUtils.isEmpty(url)) {
            ToastUtils.showShort("暂未更新");
            return;
        }
        Intent intent = new Intent(getActivity(), SpecialPlayActivityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("LessonId", lessonId);
        bundle.putString("name", name);
        bundle.putInt("level", level);
        bundle.putInt("lessonType", courseId);
        intent.putExtra(Constants.BUNDLE_NAME, bundle);
        startActivity(intent);
    }

    /**
     * 打开课程web
     **/
    public final void openWebLesson(String url, int lessonId, String name, int level, int lessonType) {
        if (EmptyUtils.isEmpty(url)) {
            ToastUtils.showShort("暂未更新");
            return;
        }
        // Same keys as the player bundle plus type, opened through the base class openActivity
        // helper.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("LessonId", lessonId);
        bundle.putString("name", name);
        bundle.putInt("level", level);
        bundle.putInt("lessonType", courseId);
        bundle.putInt("type", lessonType);
        openActivity(WebHorizontalSpecialActivity.class, bundle);
    }

    /**
     * Bound to iv_buy and iv_back by the generated binding; buy also applies the 1000 ms tap
     * window, and back returns -1 (RESULT_OK) before finishing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                if (!ClickUtils.isFastClick(1000))
                    startParentDialog();
                break;
            case R.id.iv_back:
                setResult(-1);
                finish();
                break;
        }
    }

    /**
     * Request code 123 is matched in onActivityResult. Callers apply the 1000 ms tap window.
     */
    public final void startParentDialog() {
        Intent intent = new Intent(getActivity(), ParentDialoigHorizontalActivity.class);
        startActivityForResult(intent, 123);
    }

    /**
     * AutoSize scales layouts to an 865 dp design width, measured on width because isBaseOnWidth
     * returns true.
     */
    @Override
    public float getSizeInDp() {
        return 865;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the parent dialog builds a purchase page bundle carrying the user
        // token and courseId as goodsFlag.
        if (requestCode == 123 && resultCode == 2) {
            Bundle b = new Bundle();
            b.putString("title", "专项训练");
            b.putString("url", "https://m.mathapp.example/math-thinking/h5/new/#/purchase?userToken=" +
                    BaseApplication.getToken() + "&goodsFlag=" + courseId);
            new Intent(getActivity(), SimpleWebActivity.class).putExtra(Constants.BUNDLE_NAME, b);
        }
    }


    /**
     * Back also returns -1 to the caller, as the back button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(-1);
        finish();
    }
}
