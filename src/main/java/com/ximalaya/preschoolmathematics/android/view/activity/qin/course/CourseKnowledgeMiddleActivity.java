/*
 * Shows a course unit as three tappable parts, each with a lit or gray star read from the server's
 * reply. The first part is the lesson list, the second a game URL and the third a practice URL.
 * initView takes the lock flag and position from the launching bundle and sends an updateTotal
 * request once. onResume requests the lesson data from the getLesson endpoint every time the
 * screen resumes, and onResult copies lessonList, game and practiceUrl into fields. onViewClicked
 * reads those fields, logs a message key for each part, and then either opens the next screen or
 * shows a toast.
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
 * CancelAdapt is AndroidAutoSize's marker interface; it keeps that library from changing the
 * display density for this activity.
 */
public class CourseKnowledgeMiddleActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {


    /**
     * These view fields are assigned by CourseKnowledgeMiddleActivity_ViewBinding and nulled by
     * its unbind, which is why visibility changes go through a null check.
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


    /**
     * Null until a result arrives, and null again when a reply has no game; it gates the game tap
     * and relaxes the practice gate.
     */
    public CourseKnowNewBean.DataBean.GameBean game;


    /**
     * An empty list rather than null, so the size checks in onViewClicked hold before the first
     * reply; each non-empty reply replaces it entirely.
     */
    public List<CourseKnowNewBean.DataBean.ResultListBean> lessonList = new ArrayList<>();

    /**
     * Remains null until onResult runs; it is passed to the player and the game screen and opened
     * by the practice tap.
     */
    public String practiceUrl;
    /**
     * Read from the "lock" bundle key and false without a bundle; it is only forwarded to the
     * player.
     */
    public boolean locked;
    /**
     * Only used in message keys; with position 2, a game tap logs
     * "CourseKnowledgeMiddleActivity_2_1".
     */
    public int position;
    public TextView tvWx;
    public LinearLayout ll_wx;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_knowledge_middle;
    }

    @Override
    public void initView() {

        // Without a bundle, locked and position keep their defaults of false and 0.
        Bundle bundle = this.getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        if (bundle != null) {
            locked = bundle.getBoolean("lock");
            position = bundle.getInt("position");
        }
        // Sent once per creation with retryCount as the id, while the lesson request repeats on
        // every resume.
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
        // Requesting again on each resume keeps the stars current after the user comes back from
        // the player or a web screen.
        super.onResume();

        //获取当前科目对应课程列表
        presenter.loadData("https://m.course.example/math-thinking/api/course/getLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType);

    }


    @Override
    public void onResult(String result) {
        // A null bean or null data returns without touching any view or field.
        CourseKnowNewBean knowLessonBean = JsonUtils.fromJson(result, CourseKnowNewBean.class);
        if (knowLessonBean == null || knowLessonBean.getData() == null)
            return;
        CourseKnowNewBean.DataBean dataBean = knowLessonBean.getData();
        // An empty list also returns early, so game and practiceUrl keep their values from the
        // previous reply.
        if (dataBean.getResultList() == null || dataBean.getResultList().size() < 1) {
            return;
        }
        lessonList = dataBean.getResultList();
        game = dataBean.getGame();
        // The lesson star follows only the first entry: isStudy 1 lights it, and 0 or any other
        // value leaves it gray.
        ImageLoader.load(lessonList.get(0).getIsStudy() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar);
        setTextIfPresent(lessonList.get(0).getName(), mTvLessonTitle);
        // When the reply has no game, mIvStar1 is left with its previous image.
        if (dataBean.getGame() != null) {
            ImageLoader.load(dataBean.getGame().getPlayGameFlag() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar1);
        }

        practiceUrl = dataBean.getPracticeUrl();
        ImageLoader.load(dataBean.getPracticeResult() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, mIvStar2);
        // With no practice URL both views become INVISIBLE, which still reserves their space in
        // the layout.
        if (EmptyUtils.isEmpty(dataBean.getPracticeUrl())) {
            setViewVisibility(rlPart2, View.INVISIBLE);
            setViewVisibility(ivPractice, View.INVISIBLE);

        }
    }

    /**
     * Guards against the null fields left after unbind, since a reply can be delivered later.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    public void onViewClicked(View view) {
        // Taps for which ClickUtils.isFastClick(1000L) returns true are dropped before any message
        // is logged.
        if (ClickUtils.isFastClick(1000L))
            return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_icon:
                finish();
                break;
            case R.id.rl_part:
                // The message is logged even when the list is empty and nothing is opened.
                MessageHelper.showMessage(this, "CourseKnowledgeMiddleActivity_" + position + "_0");
                if (lessonList != null && lessonList.size() >= 1) {
                    bundle.putInt("position", 0);
                    bundle.putInt("child", 2);
                    // The list must be Serializable at runtime for this cast to succeed; otherwise
                    // the tap throws ClassCastException.
                    bundle.putSerializable("lessonListBean", (Serializable) lessonList);
                    bundle.putBoolean("lock", locked);
                    bundle.putString("practiceUrl", practiceUrl);
                    openActivity(CoursePlayNewActivity.class, bundle);
                }
                break;
            case R.id.rl_part1:
                MessageHelper.showMessage(this, "CourseKnowledgeMiddleActivity_" + position + "_1");
                // With game null the tap only logs; with a game whose first lesson has isStudy 0
                // it shows a toast and stops.
                if (game != null && lessonList != null) {
                    if (lessonList.get(0).getIsStudy() == 0) {
                        ToastUtils.showShort("需要观看完喔~");
                        return;
                    }
                    bundle.putString("url", game.getGameUrl());
                    bundle.putInt("type", 3);
                    bundle.putString("practiceUrl", practiceUrl);
                    openActivity(WebHorizontalSmallActivity.class, bundle);
                }
                break;
            case R.id.rl_part2:
                MessageHelper.showMessage(this, "CourseKnowledgeMiddleActivity_" + position + "_2");
                // For example, isStudy 1 with game null opens practice, while isStudy 1 with
                // playGameFlag 0 gives the toast.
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
