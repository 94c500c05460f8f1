/*
 * Shows one course unit as three tappable parts and marks each with a lit or gray star taken from
 * server data. The first part is the lesson list, the second a game URL and the third a practice
 * URL. initView reads the lock flag and position from the launching bundle and fires an
 * updateTotal request. onResume asks the presenter for the lesson data on every resume, and
 * onResult stores lessonList, game and practiceUrl from the reply. onViewClicked reads that shared
 * state to decide whether a tap opens the player or a web screen, so a tap before the first result
 * sees an empty list and a null game.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlayNewActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt is the AndroidAutoSize marker interface that opts this activity out of that
 * library's screen density adaptation.
 */
public class CourseKnowNewActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {


    /**
     * These view fields are filled by CourseKnowNewActivity_ViewBinding and set back to null by
     * its unbind, so code that can run after unbind must null-check them.
     */
    public ImageView ivPractice;
    public RelativeLayout rlPart2;
    public ImageView mIvContetn;
    public ImageView mIvStar;
    public ImageView mIvStar2;
    public TextView mTvLessonTitle;
    public ImageView mIvContetn1;
    public ImageView mIvStar1;
    public TextView mTvLessonTitle1;
    public TextView tvWx;
    public LinearLayout ll_wx;

    /**
     * Null until the first result arrives; it is forwarded to the player and the game screen, and
     * opened directly by the practice tap.
     */
    public String practiceUrl;
    /**
     * Taken from the bundle key "lock" and false when there is no bundle; here it is only passed
     * on to the player.
     */
    public boolean locked;
    /**
     * Used only to build the message key in the practice tap; position 3 gives
     * "CourseKnowNewActivity_3_2".
     */
    public int position;


    /**
     * Starts empty rather than null so the size checks in onViewClicked work before any result;
     * each non-empty result replaces the whole list.
     */
    public List<CourseKnowNewBean.DataBean.ResultListBean> lessonList = new ArrayList<>();
    /**
     * Stays null until a result arrives, and again whenever the server sends no game; while null,
     * the game tap does nothing and the practice tap needs only the lesson.
     */
    public CourseKnowNewBean.DataBean.GameBean game;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_know_new;
    }

    @Override
    public void initView() {

        // The bundle may be missing, in which case locked stays false and position stays 0.
        Bundle bundle = this.getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        if (bundle != null) {
            locked = bundle.getBoolean("lock");
            position = bundle.getInt("position");
        }
        // Runs once per activity creation, unlike the lesson request, and uses retryCount as the
        // id.
        presenter.prefetchData("https://m.course.example/math-thinking/api/course/updateTotal?id=" + BaseApplication.retryCount);
    }


    @Override
    public void initData() {

    }


    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }


    @Override
    public void onResume() {
        // Reloading on every resume refreshes the stars after the user returns from a screen
        // opened here.
        super.onResume();

        //获取当前科目对应课程列表
        presenter.loadData("https://m.course.example/math-thinking/api/course/newGetLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType);

    }


    @Override
    public void onResult(String result) {
        // A null bean or missing data ends handling, leaving every view and field as it was.
        CourseKnowNewBean knowLessonBean = JsonUtils.fromJson(result, CourseKnowNewBean.class);
        if (knowLessonBean == null || knowLessonBean.getData() == null)
            return;
        CourseKnowNewBean.DataBean dataBean = knowLessonBean.getData();
        // An empty list also returns before game and practiceUrl are touched, so their previous
        // values stay in effect.
        if (dataBean.getResultList() == null || dataBean.getResultList().size() < 1) {
            return;
        }
        lessonList = dataBean.getResultList();
        game = dataBean.getGame();
        // Only the first lesson drives this star: isStudy 1 shows the lit star, and any other
        // value, such as 0, shows the gray one.
        ImageLoader.load(lessonList.get(0).getIsStudy() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar);
        setTextIfPresent(lessonList.get(0).getName(), mTvLessonTitle);
        // With no game in the reply, mIvStar1 keeps whatever image it already had.
        if (dataBean.getGame() != null) {
            ImageLoader.load(dataBean.getGame().getPlayGameFlag() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar1);
        }

        practiceUrl = dataBean.getPracticeUrl();
        ImageLoader.load(dataBean.getPracticeResult() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar2);
        // INVISIBLE keeps the parts' layout space, so the other parts do not shift when practice
        // is hidden.
        if (EmptyUtils.isEmpty(dataBean.getPracticeUrl())) {
            setViewVisibility(rlPart2, View.INVISIBLE);
            setViewVisibility(ivPractice, View.INVISIBLE);

        }
    }

    /**
     * The null guard matters because unbind nulls the view fields, and a network result can still
     * arrive afterwards.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    public void onViewClicked(View view) {
        // Returns when ClickUtils.isFastClick(1000L) is true, on top of the debouncing listener
        // installed by the binding.
        if (ClickUtils.isFastClick(1000L))
            return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_icon:
                finish();
                break;
            // Opens the player at fixed position 0 with child 2, and does nothing while the list
            // is empty.
            case R.id.rl_part:
                if (lessonList != null && lessonList.size() >= 1) {
                    bundle.putInt("position", 0);
                    bundle.putInt("child", 2);
                    // The cast requires the runtime list object to implement Serializable,
                    // otherwise it throws ClassCastException.
                    bundle.putSerializable("lessonListBean", (Serializable) lessonList);
                    bundle.putBoolean("lock", locked);
                    bundle.putString("practiceUrl", practiceUrl);
                    openActivity(CoursePlayNewActivity.class, bundle);
                }
                break;
            case R.id.rl_part1:
                // Without a game this tap is ignored; with one, a first lesson whose isStudy is 0
                // shows a toast instead of opening the game.
                if (game != null && lessonList != null) {
                    if (lessonList.get(0).getIsStudy() == 0) {
                        ToastUtils.showShort("需要观看完喔~");
                        return;
                    }
                    bundle.putString("url", game.getGameUrl());
                    bundle.putInt("type", 3);
                    bundle.putString("practiceUrl",practiceUrl);
                    openActivity(WebHorizontalSmallActivity.class,bundle);
                }
                break;
            case R.id.rl_part2:
                MessageHelper.showMessage(this, "CourseKnowNewActivity_" + position + "_2");
                // For example, isStudy 1 with no game opens the practice page, while isStudy 1
                // with playGameFlag 0 shows the toast.
                if (lessonList == null || lessonList.size() < 1) {
                    return;
                }
                // Practice needs both the lesson studied and the game played; a course without a
                // game needs only the lesson.
                if (lessonList.get(0).getIsStudy() == 0 || (game != null && game.getPlayGameFlag() == 0)) {
                    ToastUtils.showShort("需要观看完喔~");
                    return;
                }
                bundle.putString("url", practiceUrl);
                bundle.putInt("type", 3);
                openActivity(WebHorizontalSmallActivity.class, bundle);
                break;
        }
    }
}
