/*
 * Shows a reward screen after a practice. It plays a sound, starts looping animations, reads the
 * lesson id and practice position from the launching intent, and loads the user's integral. When
 * the integral arrives, it is shown, a count-up is scheduled after a delay, and an add-integral
 * request is posted. Tapping next fetches the lesson again, then either opens the practice at
 * currentPosition in YearAnimalActivity or hands off to the activity chosen by
 * ClickUtils.getNextActivity, and finishes this screen. requestLessonInfo later reads the
 * currentPosition and lessonId that initViews sets.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetCodeBean;
import com.ximalaya.preschoolmathematics.android.bean.UserIntegralBean;
import com.ximalaya.preschoolmathematics.android.bean.YearDetailBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.widget.RunnTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONObject;

public class SoGoodActivity extends BaseNewActivity implements CustomAdapt {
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

    public ScrollView mScroolView;
    public ImageView mIvShubaoGold;
    public RunnTextView mActivityMainTv;
    /**
     * Index into the fetched practice list of the practice to open next. It is taken from the
     * "position" extra and stays 0 when no bundle is passed.
     */
    public int currentPosition;
    /**
     * Lesson to fetch when next is tapped. It is read from the "LessonId" extra, with a default of
     * 0.
     */
    public int   lessonId;
    /**
     * Integral amount posted by postAddIntegral, sent in its string form, e.g. "3".
     */
    public int addedIntegral=3;

    /**
     * Starts empty and is replaced by the practice list of each successful lesson response;
     * getPracticeOf searches whatever list is held here.
     */
    public List<YearDetailBean.PracticeListBean> practiceList=new ArrayList<>();

    /**
     * Hides the bars after the base setup, then calls init to apply the ImmersionBar settings;
     * without init the hideBar call has no effect.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    /**
     * Click target for both bound buttons, but only iv_next is handled; a tap on stv_gold falls to
     * default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Taps within 800 ms of the previous one are dropped, so a double tap does not
                // send two lesson requests and open two screens.
                if (!ClickUtils.isFastClick(800L)) {
                    requestLessonInfo(lessonId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Animations start before the intent is read, and the integral request is sent last, once
     * currentPosition and lessonId are set.
     */
    @Override
    public void initViews() {
        playSound(R.raw.a11);
        Animation amTwo = AnimationUtils.loadAnimation(this, R.anim.scaleanim);
        mIvTwo.startAnimation(amTwo);
        Animation amThree = AnimationUtils.loadAnimation(this, R.anim.scaleanim1);
        mIvThree.startAnimation(amThree);
        Animation amfIVE = AnimationUtils.loadAnimation(this, R.anim.scaleanim2);
        mIvFive.startAnimation(amfIVE);
        Animation amSix = AnimationUtils.loadAnimation(this, R.anim.scaleanim4);
        mIvSix.startAnimation(amSix);

        // one shared animation for both arrows
        TranslateAnimation mytransAnimationR = new TranslateAnimation(-20.0f, 20.0f, 0.0f, 0.0f);
        mytransAnimationR.setDuration(1000);  //设置动画持续时间
        // -1 is Animation.INFINITE. Combined with REVERSE, the arrows swing from -20 to +20 px and
        // back without stopping.
        mytransAnimationR.setRepeatCount(-1);
        mytransAnimationR.setRepeatMode(Animation.REVERSE);
        mIvRight.startAnimation(mytransAnimationR);
        mIvLeft.startAnimation(mytransAnimationR);

        // Without this bundle, currentPosition and lessonId keep their 0 defaults, and
        // requestLessonInfo then asks for lesson id 0.
        Bundle dbundle =getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        if (dbundle != null) {
            int practiceId=dbundle.getInt("practiceId");
            int isWeekend =dbundle.getInt("isWeekend");
            currentPosition = dbundle.getInt("position");
            lessonId=dbundle.getInt("LessonId",0);
        }
        loadUserIntegral();
    }

    /**
     * 添加积分
     */
    public final void postAddIntegral() {
        // The JSON body is built from a string map, so the integral goes out as {"integral":"3"}
        // rather than as a number.
        Map<String, String> params = new HashMap<>();
        params.put("integral", "" + addedIntegral);

        JSONObject json = new JSONObject(params);
        PostRequest  postRequest = OkGo.post("https://m.learning.example/math-thinking/api/annual/userRecord/addIntegral");
        postRequest.upJson(json);
        postRequest.headers("Content-Type", "application/json");
        // Tagged with the activity so the request can be cancelled by that tag. The success body
        // is not used, and errors go to the JsonCallback default.
        postRequest.tag(SoGoodActivity.this).execute(new JsonCallback<LzyResponse<GetCodeBean>>() {

            @Override
            public void onError(Response<LzyResponse<GetCodeBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<GetCodeBean>> mResponse) {

            }
        });
    }

    /**
     * Loads the user's integral, animates it up by 3 and then reports the added integral.
     */
    public void loadUserIntegral() {
        // type carries BaseApplication.loginRetryLimit, the same value StageReportActivity sends
        // as type.
        GetRequest getRequest = OkGo.get("https://m.learning.example/math-thinking/api/annual/userRecord/info" + "?type=" + BaseApplication.loginRetryLimit);
        getRequest.tag(this).execute(new JsonCallback<LzyResponse<UserIntegralBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserIntegralBean>> mResponse) {
                if (mResponse.body() != null) {
                    // The current value is shown at once so the text has a starting number before
                    // the delayed count-up.
                    mActivityMainTv.setText(""+mResponse.body().data.getIntegral());
                    // new Handler() binds to the looper of the thread running onSuccess, and the
                    // runnable fires 1300 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view binding's unbind sets this field to null, so this check
                            // skips the animation if the screen was torn down during the delay.
                            if (mActivityMainTv!=null){
                                int a = mResponse.body().data.getIntegral();
                                // Caps the display at 999999. For 999998 the count runs to 999999
                                // with no "+3" label; for 120 it runs from 120 to 123 and "+3"
                                // floats over the view with id point.
                                if (a >999996){

                                    mActivityMainTv.setMoney(Float.valueOf(a), Float.valueOf(999999));
                                }else{
                                    mActivityMainTv.setMoney(Float.valueOf(a), Float.valueOf(a+3));
                                    ClickUtils.showFloatText(SoGoodActivity.this.getActivity(),findViewById(R.id.point), "+3");
                                }
                            }
                        }
                    }, 1300);
                    // Posted right after the count-up is scheduled, so the server is asked to add
                    // the integral before the 1300 ms delay has passed.
                    postAddIntegral();
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserIntegralBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads the lesson and opens the practice at the current position.
     */
    public final void requestLessonInfo(int lessonId) {

        // The parameter shadows the field. The lessonId passed on to the next screen comes from
        // the response, not from this argument.
        GetRequest getRequest = OkGo.get("https://m.learning.example/math-thinking/api/annual/lesson/info" + "?id=" + lessonId);
        getRequest.tag(this).execute(new JsonCallback<LzyResponse<YearDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YearDetailBean>> mResponse) {
                // When data is null or the practice list is empty, nothing happens: no screen
                // opens and this one stays.
                if (mResponse.body().data != null) {
                    if (ObjectUtils.isNotEmpty(mResponse.body().data.getPracticeList())) {
                        practiceList = mResponse.body().data.getPracticeList();

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("LessonId", mResponse.body().data.getLessonId());

                        // With 3 practices and currentPosition 3, the lesson is over and the next
                        // screen gets only LessonId; with currentPosition 1, the practice at index
                        // 1 is checked instead.
                        if (currentPosition >= practiceList.size()){
                            // 课程结束
                            intent.putExtra(Constants.BUNDLE_KEY, bundle);
                            intent.setClass(SoGoodActivity.this.getActivity(), ClickUtils.getNextActivity(BaseApplication.isExperienceUser));
                            startActivity(intent);
                        }else{
                            // A practice of type 9 is not opened here; it is handled the same way
                            // as the end of the lesson.
                            if (practiceList.get(currentPosition).getType()==9) {
                                intent.putExtra(Constants.BUNDLE_KEY, bundle);
                                intent.setClass(SoGoodActivity.this.getActivity(), ClickUtils.getNextActivity(BaseApplication.isExperienceUser));
                                startActivity(intent);
                            } else {
                                bundle.putInt("practiceId", practiceList.get(currentPosition).getPracticeId());
                                bundle.putInt("index", practiceList.get(currentPosition).getType());
                                bundle.putString("url", practiceList.get(currentPosition).getUrl());
                                bundle.putString("voiceUrl", practiceList.get(currentPosition).getVoiceUrl());
                                    bundle.putInt("LessonId", mResponse.body().data.getLessonId());
                                bundle.putString("startImg", practiceList.get(currentPosition).getStartImg());
                                bundle.putString("name", practiceList.get(currentPosition).getName());
                                bundle.putInt("isWeekend", mResponse.body().data.getIsWeekend());
                                // Stores the first practice of type 4 in the list under this key,
                                // or null when the list has none.
                                bundle.putSerializable("YearDetailBean", getPracticeOf(4));
                                // The next screen receives currentPosition + 1, so the chain
                                // advances one practice each time it passes through this screen.
                                bundle.putInt("position", currentPosition + 1);//下一个
                                intent.putExtra(Constants.BUNDLE_KEY, bundle);
                                intent.setClass(SoGoodActivity.this.getActivity(), YearAnimalActivity.class);
                                startActivity(intent);
                            }
                        }
                        // Reached after every branch that starts an activity, so this screen
                        // leaves the back stack once navigation begins.
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<YearDetailBean>> response) {
                super.onError(response);
            }
        });

    }
    /**
     * 根据不同的type，获取不同的实体类
     */
    public final YearDetailBean.PracticeListBean getPracticeOf(int type) {
        // Linear scan that returns the first match in list order. Later entries of the same type
        // are never returned, and null comes back when nothing matches or the list is empty.
        for (int i = 0; i < practiceList.size(); i++) {
            if (type == practiceList.get(i).getType()) {
                return practiceList.get(i);
            }
        }
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_so_good;
    }

    @Override
    public float getSizeInDp() {
        // Under AndroidAutoSize, layouts are scaled as if the screen were 765 dp wide, because
        // isBaseOnWidth returns true.
        return 765f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
