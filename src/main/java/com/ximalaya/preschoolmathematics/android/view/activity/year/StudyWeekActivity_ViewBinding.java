/*
 * Attaches the views of a StudyWeekActivity layout to the activity's fields and sends clicks on
 * three of those views to the activity's onViewClicked method. The constructor looks up each id
 * under the given root view, checks its type and assigns it to the matching field. It keeps the
 * three clickable views in its own fields so that unbind can detach their listeners later. unbind
 * undoes the whole binding and may run only once per instance; a second call throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class StudyWeekActivity_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can reach the activity's fields; it becomes null after unbind, which is
     * how a repeated unbind is detected.
     */
    public StudyWeekActivity target;

    /**
     * The clickable views are kept here rather than read back from the activity, because stv_down
     * has no activity field and unbind still has to remove its listener.
     */
    public View shareNoGoldView;
    public View shareGoldView;
    public View downView;

    @UiThread
    public StudyWeekActivity_ViewBinding(final StudyWeekActivity target, View view) {
        this.target = target;

        target.mStvBg = Utils.findRequiredViewAsType(view, R.id.stv_bg, "field 'mStvBg'", SuperTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvStudyTip = Utils.findRequiredViewAsType(view, R.id.tv_study_tip, "field 'mTvStudyTip'", TextView.class);
        target.mTvStudyNumber = Utils.findRequiredViewAsType(view, R.id.tv_study_number, "field 'mTvStudyNumber'", TextView.class);
        target.mStvCentTip = Utils.findRequiredViewAsType(view, R.id.stv_cent_tip, "field 'mStvCentTip'", SuperTextView.class);
        target.mTvStudyTime = Utils.findRequiredViewAsType(view, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
        target.mTvPractice = Utils.findRequiredViewAsType(view, R.id.tv_practice, "field 'mTvPractice'", TextView.class);
        target.mStvBottomBg = Utils.findRequiredViewAsType(view, R.id.stv_bottom_bg, "field 'mStvBottomBg'", SuperTextView.class);
        target.mTvKnowTip = Utils.findRequiredViewAsType(view, R.id.tv_know_tip, "field 'mTvKnowTip'", TextView.class);
        target.mTvThisKnow = Utils.findRequiredViewAsType(view, R.id.tv_this_know, "field 'mTvThisKnow'", TextView.class);
        target.mTvThisAbility = Utils.findRequiredViewAsType(view, R.id.tv_this_ability, "field 'mTvThisAbility'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // This view is fetched as a plain View first because it serves both a field and a click
        // handler; castView then does the type check for the field alone.
        View view1 = Utils.findRequiredView(view, R.id.stv_share_no_gold, "field 'mStvShareNoGold' and method 'onViewClicked'");
        target.mStvShareNoGold = Utils.castView(view1, R.id.stv_share_no_gold, "field 'mStvShareNoGold'", SuperTextView.class);
        shareNoGoldView = view1;
        // The debouncing listener drops rapid repeat taps. All three clickable views call the same
        // onViewClicked, which has to tell them apart by the id of clickedView.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.stv_share_gold, "field 'mStvShareGold' and method 'onViewClicked'");
        target.mStvShareGold = Utils.castView(view2, R.id.stv_share_gold, "field 'mStvShareGold'", SuperTextView.class);
        shareGoldView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views are display only and get no listener, so unbind only has to null
        // them.
        target.mTvGoldNumber = Utils.findRequiredViewAsType(view, R.id.tv_gold_number, "field 'mTvGoldNumber'", TextView.class);
        target.mIvGlod = Utils.findRequiredViewAsType(view, R.id.iv_glod, "field 'mIvGlod'", ImageView.class);

        target.mClShare = Utils.findRequiredViewAsType(view, R.id.cl_share, "field 'mClShare'", RelativeLayout.class);
        target.mIvShareCode = Utils.findRequiredViewAsType(view, R.id.iv_share_code, "field 'mIvShareCode'", ImageView.class);
        target.mTvShareFirst = Utils.findRequiredViewAsType(view, R.id.tv_share_first, "field 'mTvShareFirst'", TextView.class);
        target.mTvShareSecond = Utils.findRequiredViewAsType(view, R.id.tv_share_second, "field 'mTvShareSecond'", TextView.class);
        target.mTvShare2 = Utils.findRequiredViewAsType(view, R.id.tv_share_2, "field 'mTvShare2'", TextView.class);
        target.mTvShare1 = Utils.findRequiredViewAsType(view, R.id.tv_share_1, "field 'mTvShare1'", TextView.class);
        target.mTvShare3 = Utils.findRequiredViewAsType(view, R.id.tv_share_3, "field 'mTvShare3'", TextView.class);
        target.mRivLessonImg = Utils.findRequiredViewAsType(view, R.id.riv_lesson_img, "field 'mRivLessonImg'", RoundedImageView.class);
        target.mTvShareTitle = Utils.findRequiredViewAsType(view, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);

        // stv_down is bound for its click alone, so the only reference kept is downView.
        View view4 = Utils.findRequiredView(view, R.id.stv_down, "method 'onViewClicked'");
        downView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is copied to a local and then cleared before any field is touched, so a
        // second unbind fails at the null check instead of clearing fields twice.
        StudyWeekActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree once the view
        // tree is being torn down.
        target.mStvBg = null;
        target.mTvTitle = null;
        target.mIvHead = null;
        target.mTvStudyTip = null;
        target.mTvStudyNumber = null;
        target.mStvCentTip = null;
        target.mTvStudyTime = null;
        target.mTvPractice = null;
        target.mStvBottomBg = null;
        target.mTvKnowTip = null;
        target.mTvThisKnow = null;
        target.mTvThisAbility = null;
        target.mIvIcon = null;
        target.mStvShareNoGold = null;
        target.mStvShareGold = null;
        target.mTvGoldNumber = null;
        target.mIvGlod = null;
        target.mClShare = null;
        target.mIvShareCode = null;
        target.mTvShareFirst = null;
        target.mTvShareSecond = null;
        target.mTvShare2 = null;
        target.mTvShare1 = null;
        target.mTvShare3 = null;
        target.mRivLessonImg = null;
        target.mTvShareTitle = null;

        // Removing the listeners matters because each anonymous listener holds the target
        // activity; a view that outlived this binding would otherwise keep the activity reachable.
        shareNoGoldView.setOnClickListener(null);
        shareNoGoldView = null;
        shareGoldView.setOnClickListener(null);
        shareGoldView = null;
        downView.setOnClickListener(null);
        downView = null;
    }
}
