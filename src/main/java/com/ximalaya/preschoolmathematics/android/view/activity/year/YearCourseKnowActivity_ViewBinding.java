/*
 * Attaches the views of a YearCourseKnowActivity layout to the activity's fields and sends clicks
 * on five of them to the activity's onViewClicked method. The constructor finds each id under the
 * root view, checks its type and assigns it. It keeps each clickable view in a field of its own so
 * that unbind can remove the listener. unbind then nulls the activity fields and detaches those
 * listeners. Calling unbind a second time throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class YearCourseKnowActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings are
     * already gone.
     */
    public YearCourseKnowActivity target;

    /**
     * The clickable views are kept here because iv_icon and stv_jilu are bound only for clicks and
     * have no activity field; unbind needs every one of them to detach its listener.
     */
    public View userNameView;
    public View specialView;
    public View courseListView;
    public View iconView;
    public View jiluView;

    @UiThread
    public YearCourseKnowActivity_ViewBinding(final YearCourseKnowActivity target, View view) {
        this.target = target;

        target.mIvStudyHead = Utils.findRequiredViewAsType(view, R.id.iv_study_head, "field 'mIvStudyHead'", RoundedImageView.class);
        // The view is found as a plain View because it is both a field and a click source;
        // castView then checks the type needed for the field.
        View view1 = Utils.findRequiredView(view, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(view1, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        userNameView = view1;
        // All five listeners forward to the single onViewClicked, which must branch on the id of
        // clickedView. The debouncing base class drops rapid repeat taps.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvGold = Utils.findRequiredViewAsType(view, R.id.iv_gold, "field 'mIvGold'", ImageView.class);
        target.mTvGold = Utils.findRequiredViewAsType(view, R.id.tv_gold, "field 'mTvGold'", TextView.class);
        target.mTvTitleDecond = Utils.findRequiredViewAsType(view, R.id.tv_title_seconda, "field 'mTvTitleDecond'", TextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRivCourse = Utils.findRequiredViewAsType(view, R.id.riv_course, "field 'mRivCourse'", RoundedImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", SuperTextView.class);

        // Same pattern as the user name view: a shared View lookup, a typed cast for the field,
        // then a click listener.
        View view2 = Utils.findRequiredView(view, R.id.stv_special, "field 'mStvpecial' and method 'onViewClicked'");
        target.mStvpecial = Utils.castView(view2, R.id.stv_special, "field 'mStvpecial'", SuperTextView.class);
        specialView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mIvS = Utils.findRequiredViewAsType(view, R.id.iv_s, "field 'mIvS'", ImageView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mIvBigS = Utils.findRequiredViewAsType(view, R.id.iv_big_s, "field 'mIvBigS'", ImageView.class);
        // The RecyclerView is only attached to its field here; its adapter and layout manager are
        // not set by this class.
        target.mRvData = Utils.findRequiredViewAsType(view, R.id.rv_data, "field 'mRvData'", RecyclerView.class);

        target.mRlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mRlTranslate = Utils.findRequiredViewAsType(view, R.id.rl_translate, "field 'mRlTranslate'", RelativeLayout.class);
        target.mRlBg = Utils.findRequiredViewAsType(view, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);

        View view3 = Utils.findRequiredView(view, R.id.stv_course_list, "field 'mStvCourseList' and method 'onViewClicked'");
        target.mStvCourseList = Utils.castView(view3, R.id.stv_course_list, "field 'mStvCourseList'", SuperTextView.class);
        courseListView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mStvMissLeesson = Utils.findRequiredViewAsType(view, R.id.stv_miss_leesson, "field 'mStvMissLeesson'", SuperTextView.class);
        target.mStvRvGuide = Utils.findRequiredViewAsType(view, R.id.stv_rv_guide, "field 'mStvRvGuide'", SuperTextView.class);

        // Both success images are display only and get no listener.
        target.ivSuccess = Utils.findRequiredViewAsType(view, R.id.iv_success , "field 'ivSuccess'", ImageView.class);
        target.ivSuccessSmall = Utils.findRequiredViewAsType(view, R.id.iv_success_small , "field 'ivSuccessSmall'", ImageView.class);
        // iv_icon is bound for its click alone, so iconView is the only reference to it kept.
        View view4 = Utils.findRequiredView(view, R.id.iv_icon , "method 'onViewClicked'");
        iconView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // stv_jilu is likewise click-only and has no activity field.
        View view5 = Utils.findRequiredView(view, R.id.stv_jilu, "method 'onViewClicked'");
        jiluView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared first, so a repeated call
        // throws at the check rather than clearing fields twice.
        YearCourseKnowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled so the activity stops referring to the
        // old view tree.
        target.mIvStudyHead = null;
        target.mTvUserName = null;
        target.mIvGold = null;
        target.mTvGold = null;
        target.mTvTitleDecond = null;
        target.mRlTitle = null;
        target.mRivCourse = null;
        target.mTvCourseTitle = null;
        target.mTvDate = null;
        target.mStvpecial = null;
        target.mTvMonth = null;
        target.mIvS = null;
        target.mTvNumber = null;
        target.mIvBigS = null;
        target.mRvData = null;

        target.mRlBottom = null;
        target.mRlTranslate = null;
        target.mRlBg = null;

        target.mStvCourseList = null;
        target.mStvMissLeesson = null;
        target.mStvRvGuide = null;

        target.ivSuccess = null;
        target.ivSuccessSmall = null;

        // Each listener captures the target activity, so the listeners are removed before the view
        // references are dropped; otherwise a surviving view would keep the activity reachable.
        userNameView.setOnClickListener(null);
        userNameView = null;
        specialView.setOnClickListener(null);
        specialView = null;
        courseListView.setOnClickListener(null);
        courseListView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        jiluView.setOnClickListener(null);
        jiluView = null;
    }
}
