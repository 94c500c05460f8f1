/*
 * Shows one lesson as three steps (a video, a game and a practice page) and opens the matching
 * screen when a step is tapped. initView reads the lock flag and position from the launching
 * bundle and sends a prefetch request. onResume requests the lesson data again each time the
 * screen comes back. onResult parses that JSON into lessonList, game and practiceUrl, and sets one
 * star image per step to lit or gray. onViewClicked reads those same fields, so before any result
 * arrives the empty list and null game make all three step taps return without opening anything.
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
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlaySmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class CourseKnowledgeSmallActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView , CancelAdapt{

    public ImageView mIvContetn;
    public ImageView mIvStar2;
    public TextView mTvLessonTitle;
    public LinearLayout ll_wx;
    public TextView tvWx;
    public RelativeLayout rlPart2;
    public ImageView ivPractice;
    public ImageView mIvStar;
    public ImageView mIvStar1;
    public TextView mTvLessonTitle1;
    public ImageView mIvContetn1;
    /**
     * Starts as an empty list so the click handlers can test its size before onResult replaces it;
     * only element 0 is ever read here.
     */
    public List<CourseKnowNewBean.DataBean.ResultListBean> lessonList = new ArrayList<>();
    /**
     * Null until onResult sees a game object; while null, the game step returns early and the
     * practice step skips its game check.
     */
    public CourseKnowNewBean.DataBean.GameBean game;
    /**
     * Read from the bundle's "lock" key and only forwarded to the video screen.
     */
    public boolean locked;
    /**
     * Read from the bundle's "position" key and used only in the MessageHelper tag; for example,
     * position 3 and a tap on the game step give "CourseKnowledgeSmallActivity_3_1".
     */
    public int position;
    /**
     * Set on every successful onResult and may be null or empty; it is passed to the video and
     * game screens and opened directly by the practice step.
     */
    public String practiceUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_knowledge_small;
    }

    @Override
    public void initView() {
        // A missing bundle leaves locked false and position 0, the field defaults.
        Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        if (bundle != null) {
            locked = bundle.getBoolean("lock");
            position = bundle.getInt("position");
        }
        // Issued once per creation, unlike the onResume request; the query value is
        // BaseApplication.retryCount used as it stands.
        presenter.prefetchData("https://m.mathcourse.example/math-thinking/api/course/updateTotal?id=" + BaseApplication.retryCount);
    }

    @Override
    public void initData() {
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * Null-tolerant because views bound with findOptionalViewAsType may be absent from the layout.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    @Override
    public void onResult(String result) {

        // Any missing layer (JSON that does not parse, no data, or a null or empty result list)
        // returns before any field is touched, so the previous list, game and stars stay as they
        // were.
        CourseKnowNewBean courseKnowNewBean = JsonUtils.fromJson(result, CourseKnowNewBean.class);
        if (courseKnowNewBean == null || courseKnowNewBean.getData() == null) {
            return;
        }
        CourseKnowNewBean.DataBean data = courseKnowNewBean.getData();
        if (data.getResultList() == null || data.getResultList().size() < 1) {
            return;
        }

        lessonList = data.getResultList();
        game = data.getGame();
        // Each star is lit when its flag is exactly 1 and gray for any other value; here the flag
        // is the first lesson's isStudy.
        ImageLoader.load(lessonList.get(0).getIsStudy() == 1? R.mipmap.ic_small_star1: R.mipmap.ic_know_gray,mIvStar);
        setTextIfPresent(lessonList.get(0).getName(), mTvLessonTitle);
        // Without a game object, mIvStar1 keeps whatever image it already shows.
        if (data.getGame() != null) {
            ImageLoader.load(data.getGame().getPlayGameFlag() == 1? R.mipmap.ic_small_star1: R.mipmap.ic_know_gray,mIvStar1);
        }

        practiceUrl = data.getPracticeUrl();
        ImageLoader.load(data.getPracticeResult() == 1? R.mipmap.ic_small_star1: R.mipmap.ic_know_gray,mIvStar2);
        // INVISIBLE hides the practice step and its icon but keeps their space in the layout.
        if (EmptyUtils.isEmpty(data.getPracticeUrl())) {
            setViewVisibility(rlPart2, View.INVISIBLE);
            setViewVisibility(ivPractice, View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the video or web screen, so the stars
        // are redrawn from the latest flags.
        presenter.loadData("https://m.mathcourse.example/math-thinking/api/course/newGetLesson?groupId=" + BaseApplication.retryCount + "&courseType=" + BaseApplication.envType);
    }

    public void onViewClicked(View view) {
        // ClickUtils.isFastClick with a 1000 ms window decides whether to drop this tap; it runs
        // before the tag message, so a dropped tap sends nothing.
        if (ClickUtils.isFastClick(1000L)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.rl_part:
                // The tag message goes out before the data check, so it is sent even while the
                // list is still empty.
                MessageHelper.showMessage(this, "CourseKnowledgeSmallActivity_" + position + "_" + 0);
                if (lessonList == null || lessonList.size() < 1) {
                    return;
                }
                bundle.putInt("position", 0);
                bundle.putInt("child", 2);
                // The whole list goes to the video screen with start index 0; the cast needs the
                // runtime list to be Serializable.
                bundle.putSerializable("lessonListBean", (Serializable) lessonList);
                bundle.putBoolean("lock",locked);
                bundle.putString("practiceUrl",practiceUrl);
                openActivity(CoursePlaySmallActivity.class, bundle);
                break;
            case R.id.rl_part1:
                MessageHelper.showMessage(this, "CourseKnowledgeSmallActivity_" + position + "_" + 1);
                if (game == null || lessonList == null) {
                    return;
                }

                // The game opens only when the first lesson's isStudy is not 0; for example,
                // isStudy 1 opens game.getGameUrl() with type 3 plus the practice URL, while
                // isStudy 0 only shows a toast.
                if (lessonList.get(0).getIsStudy() == 0) {
                    ToastUtils.showShort("需要观看完喔~");
                } else {
                    bundle.putString("url", game.getGameUrl());
                    bundle.putInt("type", 3);
                    bundle.putString("practiceUrl",practiceUrl);
                    openActivity(WebHorizontalSmallActivity.class, bundle);
                }
                break;
            case R.id.rl_part2:
                MessageHelper.showMessage(this, "CourseKnowledgeSmallActivity_" + position + "_" + 2);
                if (lessonList == null || lessonList.size() < 1) {
                    return;
                }
                // The practice opens only when both the video is studied and the game has been
                // played; a missing game object leaves only the video condition.
                if (lessonList.get(0).getIsStudy() == 0 ||(game != null && game.getPlayGameFlag() == 0)) {
                    ToastUtils.showShort("需要观看完喔~");
                } else {
                    // Unlike the game step, no separate practiceUrl extra is sent; the practice
                    // URL itself is the page to open.
                    bundle.putString("url", practiceUrl);
                    bundle.putInt("type", 3);
                    openActivity(WebHorizontalSmallActivity.class, bundle);
                }
                break;

            case R.id.iv_icon:
                // The back icon just closes this screen.
                finish();
                break;
            default:
                break;
        }
    }


}
