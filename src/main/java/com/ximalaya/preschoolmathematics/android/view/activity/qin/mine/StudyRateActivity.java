/*
 * Shows a learner's study progress under three selectable level tabs. Both the first display and
 * every tab click follow the same three steps: request the study log for a course id, highlight
 * the chosen tab, and show or hide the second progress section. The async response fills the
 * avatar, name, medal, star and progress counts and drives two circular progress bars. The
 * CustomAdapt methods give the screen-size library a width-based design size that differs on
 * tablets.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ClickUtils;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.StudyRateBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.widget.CircleBarView;

import me.jessyan.autosize.internal.CustomAdapt;

public class StudyRateActivity extends BaseActivity implements CustomAdapt {
    public RoundedImageView mRivUserHead;
    public TextView mTvUserName;
    public TextView mTvProgress;
    public TextView mTvMedal;
    public TextView mTvStar;
    public LinearLayout mLlNum;
    public TextView mTvLever1;
    public View mViewLevel1;
    public TextView mTvLever2;
    public View mViewLevel2;
    public TextView mTvLever3;
    public View mViewLevel3;
    public LinearLayout mLlLevel;
    public CircleBarView mCbvFirst;
    public TextView mTextFirst;
    public CircleBarView mCbvSecond;
    public TextView mTextSecond;
    public View mLine1;
    public LinearLayout mLlThink;
    public SuperTextView mStvBg;

    /**
     * Tabs map to course ids in reverse order: tv_lever1 asks for 3, tv_lever2 for 2 and tv_lever3
     * for 1. The first tab hides the background and divider (GONE, no space) and the think group
     * (INVISIBLE, space kept); the other two tabs show all three.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lever1:
                loadStudyLog(3);
                highlightLevel(mViewLevel1,mTvLever1);
                mStvBg.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLlThink.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_lever2:
                loadStudyLog(2);
                highlightLevel(mViewLevel2,mTvLever2);
                mStvBg.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLlThink.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_lever3:
                loadStudyLog(1);
                highlightLevel(mViewLevel3,mTvLever3);
                mStvBg.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLlThink.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_rate;
    }

    @Override
    public void initViews() {
        showDefaultLevel();//默认显示入门
    }

    /**
     * Repeats the tv_lever1 branch of onViewClicked, so both must be changed together to keep the
     * first display the same as a click on the first tab.
     */
    public final void showDefaultLevel() {
        loadStudyLog(3);
        highlightLevel(mViewLevel1,mTvLever1);
        mStvBg.setVisibility(View.GONE);
        mLine1.setVisibility(View.GONE);
        mLlThink.setVisibility(View.INVISIBLE);
    }

    /**
     * All three indicators and labels are reset to the unselected look (size 20, colour #def2eb)
     * before the chosen pair is marked (size 25, colour #f8f8f8). If the reset came after, it
     * would undo the highlight.
     */
    public final void highlightLevel(View currentLev,TextView currentText) {
        mViewLevel1.setVisibility(View.INVISIBLE);
        mViewLevel2.setVisibility(View.INVISIBLE);
        mViewLevel3.setVisibility(View.INVISIBLE);
        currentLev.setVisibility(View.VISIBLE);
        mTvLever1.setTextSize(20);
        mTvLever2.setTextSize(20);
        mTvLever3.setTextSize(20);
        mTvLever1.setTextColor(Color.parseColor("#def2eb"));
        mTvLever2.setTextColor(Color.parseColor("#def2eb"));
        mTvLever3.setTextColor(Color.parseColor("#def2eb"));
        currentText.setTextColor(Color.parseColor("#f8f8f8"));
        currentText.setTextSize(25);
    }

    public final void loadStudyLog(int courseType) {
        GetRequest<LzyResponse<StudyRateBean>> getRequest = OkGo.get("https://api.mathapp.example/math-thinking/api/StudyLog/getStudyLog");
        getRequest.tag(this);
        // Concatenating with an empty string turns the int into a query value, for example 3
        // becomes "3".
        getRequest.params("courseId", courseType + "");
        getRequest.execute(new JsonCallback<LzyResponse<StudyRateBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StudyRateBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    ImageLoader.loadWithPlaceholder(response.body().data.getUserImg(), mRivUserHead, R.mipmap.ic_study_progress_head);
                    // The name is set only when ObjectUtils.isNotEmpty accepts it; otherwise the
                    // old text stays.
                    if (ObjectUtils.isNotEmpty(response.body().data.getNickName())) {
                        mTvUserName.setText(response.body().data.getNickName() + "");
                    }
                    mTvMedal.setText(response.body().data.getMedal() + "");
                    mTvStar.setText(response.body().data.getStar() + "");
                    mTvProgress.setText(response.body().data.getProgress() + "");
                    // The server value is scaled from a fraction to a percentage, for example
                    // 0.456 becomes 45.6, which the bar animates to with a duration argument of
                    // 2000.
                    float progress1 = (float) (response.body().data.getProgressPotency() * 100.0);
                    mCbvFirst.setProgressNum(progress1, 2000);
                    // The int cast truncates instead of rounding, so 45.6 is shown as "45%".
                    mTextFirst.setText((int) progress1 + "%");
                    mCbvFirst.setTextView(mTextFirst);

                    float progress2 = (float) (response.body().data.getProgressThinking() * 100.0);
                    mCbvSecond.setProgressNum(progress2, 2000);
                    mTextSecond.setText((int) progress2 + "%");
                    // The second bar and label follow the same scale, truncation and binding steps
                    // as the first, using the thinking progress value.
                    mCbvSecond.setTextView(mTextSecond);

                }

            }

            @Override
            public void onError(Response<LzyResponse<StudyRateBean>> response) {
                // Only defers to JsonCallback's error handling, so on failure the views keep their
                // previous contents.
                super.onError(response);
            }
        });

    }
    @Override
    public void initStatusBar() {
        // super runs first so that statusBar is set up before its colour is changed, and init
        // applies that colour.
        super.initStatusBar();
        statusBar.statusBarColor("#66e6ba");
        statusBar.init();
    }


    @Override
    public boolean isBaseOnWidth() {
        // Scales the layout against screen width rather than height.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // The design width is 765 dp when ClickUtils.isPad reports a tablet and 362 dp otherwise,
        // so the same layout scales differently on each.
        return ClickUtils.isPad(this) ? 765.f:362.f;
    }
}
