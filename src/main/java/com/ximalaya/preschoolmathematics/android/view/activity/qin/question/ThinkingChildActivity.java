/*
 * Shows one lesson split into three parts: a lesson player, a practice web page and a game web
 * page. A star marks each part already done, and the later parts unlock from the user's progress.
 * initView reads the lesson id, name and pay status from the intent bundle. onResume fetches game
 * info for that lesson id, and onResult parses the JSON into lessonBean, gameBean and
 * practiceBean. onViewClicked reads those fields to open a page or show a toast. Until the first
 * result arrives all three beans are null, and taps on every part do nothing.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.JsonUtils;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.ThinkingChildBean;
import com.ximalaya.preschoolmathematics.android.view.activity.video.ThinkPlayActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;
import com.ximalaya.preschoolmathematics.android.widget.ThinkChilidBgView;

import me.jessyan.autosize.internal.CancelAdapt;

public class ThinkingChildActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

  public ImageView mIvStar;
  public ImageView mIvStar2;
  public ImageView mIvStar1;
  public TextView mTvLessonTitle;
  public TextView mTvLessonTitle1;
  public TextView mTvLessonTitle2;
  public ImageView mIvContetn;
  public ImageView mIvContetn2;
  public ImageView mIvContetn1;
  public ThinkChilidBgView thinkchilidbgview;
  /**
   * Read from the bundle key "LessonId" and appended to the request on every resume; 0 when the
   * bundle is absent.
   */
  public int lessonId;
  public int payStatus;
  public String lessonName;
  /**
   * Each of the three bean fields is replaced by every parsed result and becomes null when the
   * response omits that part.
   */
  public ThinkingChildBean.DataBean.PracticeBean practiceBean;
  public ThinkingChildBean.DataBean.GameBean gameBean;
  public ThinkingChildBean.DataBean.LessonBean lessonBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_thinking_child;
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
    // If parsing yields null or the data object is missing, the previous beans, titles and stars
    // stay as they were.
    ThinkingChildBean entity = JsonUtils.fromJson(result, ThinkingChildBean.class);
    if (entity != null && entity.getData() != null) {
      if (entity.getData().getLesson() != null) {
        setTextIfPresent(entity.getData().getLesson().getName(), mTvLessonTitle);
      }
      if (entity.getData().getGame() != null) {
        setTextIfPresent(entity.getData().getGame().getGameTitle(), mTvLessonTitle2);
      }
      if (entity.getData().getPractice() != null) {
        setTextIfPresent(entity.getData().getPractice().getTitle(), mTvLessonTitle1);
      }
      // Assigned without null checks, so a response with no game object clears gameBean, and
      // practice then unlocks from the lesson flag alone.
      gameBean = entity.getData().getGame();
      lessonBean = entity.getData().getLesson();
      practiceBean = entity.getData().getPractice();
      // This class only ever makes stars visible, so a star shown by an earlier result stays shown
      // even if a later result reports the flag as 0.
      if (gameBean != null && gameBean.getPlayGameFlag() == 1) {
        mIvStar2.setVisibility(View.VISIBLE);
        ImageLoader.load(R.mipmap.ic_small_star1, mIvStar2);
      }
      // The practice star is mIvStar1 and the game star is mIvStar2, matching title views 1 and 2
      // above.
      if (practiceBean != null && 1 == practiceBean.getPracticeFlag()) {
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
    // Runs on every resume, so returning from the player or a web page refreshes the flags and
    // stars.
    presenter.loadData("https://m.mathapp.example/math-thinking/api/game/getGameInfo?lessonId=" + lessonId);
  }

  /**
   * Called by the binding's listeners on rl_part, rl_part1 and rl_part2, and tells them apart only
   * by view id.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The lesson part has no progress gate; once lessonBean exists it opens the player with the
      // lesson's id and url plus the pay status and name from the intent.
      case R.id.rl_part:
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
        // Practice needs both the lesson studied and the game played; a lesson without a game
        // needs only the lesson. Nothing happens before the lesson info has loaded.
        if (lessonBean == null) {
          break;
        }
        // Example: isStudy 1 with playGameFlag 0 shows the toast; isStudy 1 with no game object
        // falls through and opens practice if practiceBean exists.
        if (lessonBean.getIsStudy() == 0 || (gameBean != null && gameBean.getPlayGameFlag() == 0)) {
          ToastUtils.showShort("上一节还没有学哦");
          return;
        }
        if (practiceBean != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", practiceBean.getUrl());
          // Both web parts open the same page class with type 2, differing only in the url.
          bundle.putInt("type", 2);
          openActivity(WebHorizontalSmallActivity.class, bundle);
        }
        break;
      // The game needs only the lesson studied; with lessonBean null the tap does nothing.
      case R.id.rl_part2:
        if (lessonBean != null) {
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
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void initView() {
    Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
    if (bundle != null) {
      lessonName = bundle.getString("name");
      lessonId = bundle.getInt("LessonId");
      payStatus = bundle.getInt("payStatus");
      bundle.getInt("position");
    }
    // The three part images are fixed resources and do not depend on the response.
    mIvContetn.setImageResource(R.mipmap.ic_thingking_training_one);
    mIvContetn1.setImageResource(R.mipmap.ic_thinking_training_three);
    mIvContetn2.setImageResource(R.mipmap.ic_thingking_training_two);
  }
}
