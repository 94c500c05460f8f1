/*
 * Acts as a short pass-through screen. It reads launch parameters from the bundle stored under
 * Constants.EXTRA_BUNDLE, then on the next main-thread message repacks them and opens one of three
 * screens chosen by index, finishing itself afterwards. The parameters live in fields so that the
 * posted task can read them after initViews has returned. onBackPressed sets backPressed, which
 * makes a task that has not yet run skip navigation.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.bean.YearDetailBean;
import app.config.Constants;
import com.ximalaya.preschoolmathematics.android.view.activity.video.YearPalyActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalYearActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 年卡过渡页，读取参数后按 index 跳转到对应页面
 */
public class YearAnimalActivity extends BaseNewActivity implements CancelAdapt {

    /**
     * Assigned by YearAnimalActivity_ViewBinding.
     */
    public ImageView mIvBg;


    /**
     * 1, 2 and 5 to 11 open the horizontal web screen, 3 opens the video screen and 4 opens
     * after-class practice; any other value opens nothing.
     */
    public int index;//判断跳转页面
    public int lessonId;
    public int isWeekend;
    public int practiceId;
    public String startImg;
    public String url;
    public String videoUrl;
    public String name;
    public int position;
    /**
     * Becomes 1 once back is pressed; the posted task checks it before navigating.
     */
    public int backPressed;
    public LessonProcessBean.PracticeListBean practiceBean;
    public YearDetailBean.PracticeListBean yearDetailPracticeBean;

    public YearAnimalActivity() {
        new ArrayList<>();
    }

    @Override
    public void initStatusBar() {

        // hideBar only records the hide flag; the following init call is what applies the bar
        // settings.
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Set after the default back handling so that a navigation task still queued does nothing.
        backPressed = 1;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_year_animal;
    }

    @Override
    public void initViews() {

        // Parsing and scheduling happen here, after the layout is set, so the hand-off starts when
        // the screen is created.
        loadIntentAndNavigate();
    }

    /**
     * 从intent中读取参数并跳转
     */
    public final void loadIntentAndNavigate() {

        // Stays null unless the extra bundle is present; the value read into it is not passed on.
        List<String> typeList = null;

        Bundle extraBundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        // Without the extra bundle every field keeps its default (0 or null), so index is 0 and
        // the task only finishes the activity.
        if (extraBundle != null) {
            // Bundle.getInt returns 0 and getString returns null for absent keys. The keys are
            // case-sensitive, so "LessonId" must match exactly what the caller put.
            index = extraBundle.getInt("index");
            lessonId = extraBundle.getInt("LessonId");
            isWeekend = extraBundle.getInt("isWeekend");
            practiceId = extraBundle.getInt("practiceId");
            startImg = extraBundle.getString("startImg");
            url = extraBundle.getString("url");
            extraBundle.getString("voiceUrl");
            name = extraBundle.getString("name");
            // getSerializable returns null when the key is absent; a value of another class fails
            // the cast with ClassCastException.
            practiceBean = (LessonProcessBean.PracticeListBean) extraBundle.getSerializable(Constants.EXTRA_PRACTICE_BEAN);
            yearDetailPracticeBean = (YearDetailBean.PracticeListBean) extraBundle.getSerializable("YearDetailBean");
            videoUrl = extraBundle.getString("videoUrl");
            position = extraBundle.getInt("position");
            typeList = (List<String>) extraBundle.getSerializable("typeList");
        }
        // A Handler created here uses the calling thread's looper, which is the main thread.
        // Posting therefore runs the task after the current creation work has finished instead of
        // inside initViews.
        Handler handler = new Handler();
        Runnable run = () -> {
            //已按返回键则不再跳转
            if (backPressed == 1) return;
            // A new bundle is built on each run. Only the simple values are forwarded to every
            // target; the two beans are added only in the practice case.
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            bundle.putString("videoUrl", videoUrl);
            bundle.putInt("position", position);
            bundle.putInt("isWeekend", isWeekend);
            bundle.putInt("practiceId", practiceId);
            bundle.putInt("LessonId", lessonId);
            bundle.putString("url", url);
            bundle.putString("name", name);
            bundle.putString("startImg", startImg);
            // For example, index 3 sends the bundle to YearPalyActivity, while index 12 matches no
            // case and falls straight through to finish().
            switch (index) {
                case 1:
                case 2:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    intent.setClass(getActivity(), WebHorizontalYearActivity.class);
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivity(intent);
                    break;
                case 3:
                    intent.setClass(getActivity(), YearPalyActivity.class);
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivity(intent);
                    break;
                case 4://年卡课后练习
                    bundle.putSerializable(Constants.EXTRA_PRACTICE_BEAN, practiceBean);
                    bundle.putSerializable("YearDetailBean", yearDetailPracticeBean);
                    // Unlike the other branches, this one goes through the base class helper
                    // openActivity and passes the bundle to it, rather than building the intent
                    // here.
                    openActivity(AfterClassPracticeActivity.class, bundle);
                    break;
            }
            // Runs for every index, including unmatched ones, so this pass-through screen never
            // stays on the back stack.
            finish();
        };
        handler.post(run);

    }

}
