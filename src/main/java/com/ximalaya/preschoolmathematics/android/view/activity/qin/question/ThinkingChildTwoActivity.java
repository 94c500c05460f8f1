/*
 * Shows a lesson with two parts, a lesson player and a game web page, above a blackboard view
 * sized from the screen dimensions. initView sets the blackboard size and reads the lesson id,
 * name and pay status from the intent bundle. onResume requests game info for that lesson id, and
 * onResult stores lessonBean and gameBean and shows the stars of finished parts. onViewClicked
 * opens the player, or opens the game only once the lesson is studied. Before the first result
 * both beans are null and taps do nothing.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.JsonUtils;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.ThinkingChildBean;
import com.ximalaya.preschoolmathematics.android.view.activity.video.ThinkPlayActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class ThinkingChildTwoActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

  public SuperTextView mStvBlackboard;
  public ImageView mIvStar;
  public ImageView mIvStar1;
  public ImageView mIvIcon;
  public TextView mTvLessonTitle;
  public TextView mTvLessonTitle1;
  public ImageView mIvContetn;
  public ImageView mIvContetn1;
  public RelativeLayout rlSix;
  public RelativeLayout rlAdd;
  public int lessonId;
  public int payStatus;
  public String lessonName;
  /**
   * Both beans are replaced on every parsed result and are null until the first one, which keeps
   * both parts inert until then.
   */
  public ThinkingChildBean.DataBean.LessonBean lessonBean;
  public ThinkingChildBean.DataBean.GameBean gameBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_thinking_child_two;
  }

  @Override
  public void initData() {

  }

  @Override
  public CourseListPresenter createPresenter() {
    return new CourseListPresenter();
  }

  @Override
  public void onResult(String result) {
    // A null parse result or a missing data object leaves the previous beans and views unchanged.
    ThinkingChildBean entity = JsonUtils.fromJson(result, ThinkingChildBean.class);
    if (entity != null && entity.getData() != null) {
      if (entity.getData().getLesson() != null) {
        setTextIfPresent(entity.getData().getLesson().getName(), mTvLessonTitle);
      }
      if (entity.getData().getGame() != null) {
        setTextIfPresent(entity.getData().getGame().getGameTitle(), mTvLessonTitle1);
      }
      // Assigned without null checks, so a later response lacking the game clears gameBean and the
      // game tap then opens nothing.
      gameBean = entity.getData().getGame();
      lessonBean = entity.getData().getLesson();
      // mIvStar1 marks the game and mIvStar marks the lesson; stars are only made visible here,
      // never hidden.
      if (gameBean != null && gameBean.getPlayGameFlag() == 1) {
        mIvStar1.setVisibility(View.VISIBLE);
        ImageLoader.load(R.mipmap.ic_small_star1, mIvStar1);
      }
      if (lessonBean != null && lessonBean.getIsStudy() == 1) {
        mIvStar.setVisibility(View.VISIBLE);
        ImageLoader.load(R.mipmap.ic_small_star1, mIvStar);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning from the player or the game refreshes the stars.
    presenter.loadData("https://m.mathapp.example/math-thinking/api/game/getGameInfo?lessonId=" + lessonId);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_part:
        // The lesson part has no progress gate once lessonBean exists; it passes the lesson's id
        // and url with the pay status and name from the intent.
        if (lessonBean != null) {
          Bundle bundle = new Bundle();
          bundle.putInt("LessonId", lessonBean.getId());
          bundle.putString("url", lessonBean.getUrl());
          bundle.putInt("payStatus", payStatus);
          bundle.putString("name", lessonName);
          openActivity(ThinkPlayActivity.class, bundle);
        }
        break;
      case R.id.rl_part1:
        // The game stays locked until lessonBean has loaded, as in the rl_part branch.
        if (lessonBean == null) {
          return;
        }
        // Example: isStudy 0 shows the toast; isStudy 1 with gameBean null does nothing.
        if (lessonBean.getIsStudy() == 0) {
          ToastUtils.showShort("上一节还没有学哦");
          return;
        }
        if (gameBean != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", gameBean.getGameUrl());
          bundle.putInt("type", 2);
          openActivity(WebHorizontalSmallActivity.class, bundle);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void initView() {
    // The cast holds only while stv_blackboard sits directly inside a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStvBlackboard.getLayoutParams();
    // Width comes from screenHeight and height from screenWidth; with screenHeight 1080 and
    // screenWidth 1920 this gives 777 by 1344, the cast truncating 777.6.
    layoutParams.width = (int) (BaseApplication.screenHeight * 0.720);
    layoutParams.height = (int) (BaseApplication.screenWidth * 0.7);
    // Setting the params again is what applies the new size to the view.
    mStvBlackboard.setLayoutParams(layoutParams);
    Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
    if (bundle != null) {
      lessonName = bundle.getString("name");
      lessonId = bundle.getInt("LessonId");
      payStatus = bundle.getInt("payStatus");
      bundle.getInt("position");
    }
    // Both part images are fixed resources, independent of the response.
    mIvContetn.setImageResource(R.mipmap.ic_thingking_training_one);
    mIvContetn1.setImageResource(R.mipmap.ic_thingking_training_two);
  }
}
