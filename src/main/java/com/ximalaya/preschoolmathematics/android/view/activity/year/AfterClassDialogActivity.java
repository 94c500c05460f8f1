/*
 * A full-screen reward dialog shown after a class's questions are answered. initViews plays a
 * sound, starts looping decoration animations, requests the user's point total and reads LessonId,
 * isWeekend and position from the intent bundle. When the total arrives and
 * BaseApplication.practiceAnswer is empty, the counter starts 10 below the total and counts up
 * after 1300 ms. After 2900 ms the dialog opens the screen that ClickUtils.getNextClass picks for
 * isWeekend, passes on LessonId and position, and finishes. A failed request skips the delay and
 * moves on at once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.EmptyUtils;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.UserIntegralBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.widget.RunnTextView;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 答题结束之后弹框
 */
public class AfterClassDialogActivity extends BaseNewActivity implements CustomAdapt {
    /**
     * lessonId and position come from the bundle, default to 0, and are passed unchanged to the
     * next screen. isWeekend only chooses which screen that is.
     */
    public int lessonId;
    public int position;
    public int isWeekend;
    /**
     * View fields from here to mActivityMainTv are filled by AfterClassDialogActivity_ViewBinding
     * and set to null by its unbind.
     */
    public ImageView mIvSi;
    public ImageView mIvGood;
    public SuperTextView mStvGold;
    public ImageView mIvNext;
    public ImageView mIvSix;
    public ImageView mIvTwo;
    public ImageView mIvThree;
    public ImageView mIvFive;
    public ImageView mIvRight;
    public ImageView mIvLeft;
    public ImageView mIvGuang;
    public ImageView mIvShubaoGold;
    public RunnTextView mActivityMainTv;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so hiding the bar overrides whatever the base configured.
        this.statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_class_dialog;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_gold:
                break;
            case R.id.iv_next:
                break;
        }
    }

    @Override
    public void initViews() {
        // -1 is MATCH_PARENT for both the width and the height, which makes the dialog window fill
        // the screen.
        getWindow().setLayout(-1, -1);
        playSound(R.raw.a12);
        // Each of the four decoration images gets its own scale animation resource, so they pulse
        // differently.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scaleanim);
        mIvTwo.startAnimation(anim);
        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.scaleanim1);
        mIvThree.startAnimation(anim3);
        Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.scaleanim2);
        mIvFive.startAnimation(anim4);
        Animation anim5 = AnimationUtils.loadAnimation(this, R.anim.scaleanim4);
        mIvSix.startAnimation(anim5);
        Animation maodeng = AnimationUtils.loadAnimation(this, R.anim.view_anim);
        maodeng.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        // Moves from -20 to +20 pixels horizontally over 1000 ms and reverses forever. One
        // instance is shared by both arrows, so they move in step.
        TranslateAnimation Taa = new TranslateAnimation(-20, 20, 0, 0);
        Taa.setDuration(1000);
        Taa.setRepeatCount(Animation.INFINITE);
        Taa.setRepeatMode(Animation.REVERSE);
        mIvRight.startAnimation(Taa);
        mIvLeft.startAnimation(Taa);
        // Starts the request before the bundle is read. The callbacks read lessonId and position
        // only when they run.
        loadUserIntegral();

        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        if (bundle != null) {
            lessonId = bundle.getInt("LessonId");
            isWeekend = bundle.getInt("isWeekend");
            position = bundle.getInt("position");
        }
    }

    /**
     * @获取个人的总积分
     */
    public void loadUserIntegral() {
        String url = "https://m.mathapp.example/math-thinking/api/annual/userRecord/info?type=";
        // The type query value is BaseApplication.loginRetryLimit.
        GetRequest<LzyResponse<UserIntegralBean>> request = OkGo.get(url + BaseApplication.loginRetryLimit);
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<UserIntegralBean>>() {
            @Override
            public void onSuccess(final Response<LzyResponse<UserIntegralBean>> response) {
                // If the body is null, neither delayed task is posted, so the dialog does not move
                // on by itself.
                if (response.body() != null) {
                    // Shows the full total first. It is replaced immediately when practiceAnswer
                    // is empty.
                    mActivityMainTv.setText("" + response.body().data.getIntegral());
                    // When practiceAnswer is empty, the count first shows integral minus 10 and then
                    // counts up after 1300 ms. For example, 250 shows 240 and counts to 250 with a
                    // floating "+10". At 999995 it counts from 999985 to 999999 with no "+10".
                    if (EmptyUtils.isEmpty(BaseApplication.practiceAnswer)) {
                        mActivityMainTv.setText("" + (response.body().data.getIntegral() - 10));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The view may already be cleared by unbind if the activity closed
                                // during the 1300 ms wait.
                                if (mActivityMainTv != null) {
                                    int value = response.body().data.getIntegral();
                                    //如果用户金币数大于999989,则防止动画越界，直接展示999999
                                    if (value > 999989) {
                                        mActivityMainTv.setMoney(Float.valueOf(value - 10), Float.valueOf(999999));
                                    } else {
                                        mActivityMainTv.setMoney(Float.valueOf(value - 10), Float.valueOf(value));
                                        // The "+10" text floats from the view with id point. It
                                        // appears only on the branch below the cap.
                                        ClickUtils.showFloatText(getActivity(AfterClassDialogActivity.this), findViewById(R.id.point), "+10");
                                    }
                                }
                            }
                        }, 1300);
                    }
                    // This runs whether or not practiceAnswer is empty. After 2900 ms, which is later than
                    // the 1300 ms count-up, it opens the next class with the same LessonId and
                    // position and closes this dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("LessonId", lessonId);
                            bundle.putInt("position", position);
                            // The next screen is chosen only by isWeekend.
                            openActivity(ClickUtils.getNextClass(isWeekend), bundle);
                            finish();
                        }
                    }, 2900);
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserIntegralBean>> response) {
                super.onError(response);
                // On failure the same bundle is sent without waiting, so the user still reaches
                // the next class.
                Bundle bundle = new Bundle();
                bundle.putInt("LessonId", lessonId);
                bundle.putInt("position", position);
                openActivity(ClickUtils.getNextClass(isWeekend), bundle);
                finish();
            }
        });
    }

    /**
     * Static wrapper so the delayed Runnable can get the base class's Activity for showFloatText.
     */
    public static Activity getActivity(AfterClassDialogActivity activity) {
        return activity.getActivity();
    }

    @Override
    public float getSizeInDp() {
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


}
