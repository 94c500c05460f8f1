package com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting;

import android.view.View;

import app.util.MessageHelper;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

/**
 * The "newest" (large-class) twin of InterestNewestMiddleActivity, opened by the large-question
 * scheme with envType 1. It shows the same layout, header and six practice sections, loaded for
 * the current envType; switching the age range from here leads to InterestNewestMiddleActivity.
 */
public class InterestNewestActivity extends InterestNewestMiddleActivity {

    /**
     * Switches to the other age range by flipping ageGroup and envType, then opens
     * InterestNewestMiddleActivity and closes this screen.
     */
    @Override
    public void onBigClick() {
        MessageHelper.showMessage(getActivity(), "InterestNewestActivity_big");
        bigButton.setVisibility(View.GONE);
        middleButton.setShowState(true);
        middleButton.setShowState2(false);
        bigVisible = false;
        if (ageGroup == 0) {
            bigButton.setText("4-5岁题库");
            middleButton.setText("5-7岁题库");
            ageGroup = 1;
            BaseApplication.envType=1;
        } else {
            middleButton.setText("4-5岁题库");
            bigButton.setText("5-7岁题库");
            ageGroup = 0;
            BaseApplication.envType=2;
        }
        openActivity(InterestNewestMiddleActivity.class,true);
    }
}
