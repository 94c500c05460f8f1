/*
 * Binds the lesson-list activity's view fields to views found by id in a source view, the way
 * ButterKnife does. The constructor fills each field and gives the three clickable views (buy,
 * small, middle) debouncing listeners that all forward to the activity's onViewClicked. Those
 * three views are kept here so that unbind can detach their listeners after nulling every field.
 * unbind may run only once per binding.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class ThinkingTrainingMiddleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses it to detect a second call.
     */
    public ThinkingTrainingMiddleActivity target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    public View buyView;

    public View smallView;

    public View middleView;

    @UiThread
    public ThinkingTrainingMiddleActivity_ViewBinding(final ThinkingTrainingMiddleActivity activity, View source) {
        this.target = activity;

        // A required lookup: if the id is missing from source, ButterKnife throws instead of
        // leaving the field null.
        activity.mRvDate = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRvDate'", RecyclerView.class);
        View view;
        // The iv_buy view is cast to SuperTextView for mIvBuy and also receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onViewClicked'");
        activity.mIvBuy = Utils.castView(view, R.id.iv_buy, "field 'mIvBuy'", SuperTextView.class);
        buyView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before its reset has
        // run on the main thread, so a double tap in one frame reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mIvCourseBuy = Utils.findRequiredViewAsType(source, R.id.iv_course_buy, "field 'mIvCourseBuy'", ImageView.class);
        activity.mIvCourseNoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_course_no_coupon, "field 'mIvCourseNoCoupon'", ImageView.class);
        activity.mTvXianshiyouhui = Utils.findRequiredViewAsType(source, R.id.tv_xianshiyouhui, "field 'mTvXianshiyouhui'", TextView.class);
        activity.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
        activity.mTvMing = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'mTvMing'", TextView.class);
        activity.mTvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'mTvStudyNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_small, "field 'stvSmall' and method 'onViewClicked'");
        activity.stvSmall = Utils.castView(view, R.id.stv_small, "field 'stvSmall'", SuperTextView.class);
        smallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_middle, "field 'stvMiddle' and method 'onViewClicked'");
        activity.stvMiddle = Utils.castView(view, R.id.stv_middle, "field 'stvMiddle'", SuperTextView.class);
        middleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // mRvBg is bound last; initData needs both RecyclerView fields to be non-null.
        activity.mRvBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRvBg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThinkingTrainingMiddleActivity target = this.target;
        // A second unbind call throws here rather than clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvDate = null;
        target.mIvBuy = null;
        target.mIvCourseBuy = null;
        target.mIvCourseNoCoupon = null;
        target.mTvXianshiyouhui = null;
        target.mRlBuy = null;
        target.mTvMing = null;
        target.mTvStudyNumber = null;
        target.stvSmall = null;
        target.stvMiddle = null;
        target.mRvBg = null;

        // Removing the listeners stops the views from calling back into an unbound activity whose
        // fields are now null.
        buyView.setOnClickListener(null);
        buyView = null;
        smallView.setOnClickListener(null);
        smallView = null;
        middleView.setOnClickListener(null);
        middleView = null;
    }
}
