/*
 * Binds StudyDayActivity's view fields to the views found under a given root view. It also routes
 * clicks on the two share buttons and the download button to onViewClicked. The constructor must
 * run before any bound field is read. unbind undoes it, nulling every field the constructor set
 * and removing the three click listeners, and it may be called only once.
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

public class StudyDayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public StudyDayActivity target;

  /**
   * Kept so unbind can detach these listeners. downView is the only reference to the download
   * button, because the activity has no field for it.
   */
  public View shareNoGoldView;
  public View shareGoldView;
  public View downView;

  @UiThread
  public StudyDayActivity_ViewBinding(final StudyDayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from this description
    // text, when the id is missing or the view has the wrong type.
    target.mStvBg = Utils.findRequiredViewAsType(source, R.id.stv_bg, "field 'mStvBg'", SuperTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvStudyTip = Utils.findRequiredViewAsType(source, R.id.tv_study_tip, "field 'mTvStudyTip'", TextView.class);
    target.mTvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'mTvStudyNumber'", TextView.class);
    target.mStvCentTip = Utils.findRequiredViewAsType(source, R.id.stv_cent_tip, "field 'mStvCentTip'", SuperTextView.class);
    target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
    target.mTvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'mTvPractice'", TextView.class);
    target.mStvBottomBg = Utils.findRequiredViewAsType(source, R.id.stv_bottom_bg, "field 'mStvBottomBg'", SuperTextView.class);
    target.mTvKnowTip = Utils.findRequiredViewAsType(source, R.id.tv_know_tip, "field 'mTvKnowTip'", TextView.class);
    target.mTvThisKnow = Utils.findRequiredViewAsType(source, R.id.tv_this_know, "field 'mTvThisKnow'", TextView.class);
    target.mTvThisAbility = Utils.findRequiredViewAsType(source, R.id.tv_this_ability, "field 'mTvThisAbility'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // Reused for each clickable view, which needs both a field cast and a listener.
    View view;
    // Looked up and cast in two steps because the raw view also gets a click listener. The
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.stv_share_no_gold, "field 'mStvShareNoGold' and method 'onViewClicked'");
    target.mStvShareNoGold = Utils.castView(view, R.id.stv_share_no_gold, "field 'mStvShareNoGold'", SuperTextView.class);
    shareNoGoldView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Same pattern as the no-gold button; both buttons route to the same handler.
    view = Utils.findRequiredView(source, R.id.stv_share_gold, "field 'mStvShareGold' and method 'onViewClicked'");
    target.mStvShareGold = Utils.castView(view, R.id.stv_share_gold, "field 'mStvShareGold'", SuperTextView.class);
    shareGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'mTvGoldNumber'", TextView.class);
    target.mIvGlod = Utils.findRequiredViewAsType(source, R.id.iv_glod, "field 'mIvGlod'", ImageView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mTvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mTvShareName'", TextView.class);
    target.mIvShareHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'mIvShareHead'", RoundedImageView.class);
    target.mIvShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'mIvShareCode'", ImageView.class);
    target.mTvShareFirst = Utils.findRequiredViewAsType(source, R.id.tv_share_first, "field 'mTvShareFirst'", TextView.class);
    target.mTvShareSecond = Utils.findRequiredViewAsType(source, R.id.tv_share_second, "field 'mTvShareSecond'", TextView.class);
    target.mClShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'mClShare'", RelativeLayout.class);
    target.mTvShare2 = Utils.findRequiredViewAsType(source, R.id.tv_share_2, "field 'mTvShare2'", TextView.class);
    target.mTvShare1 = Utils.findRequiredViewAsType(source, R.id.tv_share_1, "field 'mTvShare1'", TextView.class);
    target.mTvShare3 = Utils.findRequiredViewAsType(source, R.id.tv_share_3, "field 'mTvShare3'", TextView.class);
    target.mRivLessonImg = Utils.findRequiredViewAsType(source, R.id.riv_lesson_img, "field 'mRivLessonImg'", RoundedImageView.class);
    target.mShareReport = Utils.findRequiredViewAsType(source, R.id.iv_share_report, "field 'mShareReport'", ImageView.class);
    // Only the handler is bound here, since the activity declares no field for this button.
    view = Utils.findRequiredView(source, R.id.stv_down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDayActivity target = this.target;
    // Clearing target makes a second unbind fail at this check rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvShareTitle = null;
    target.mTvShareName = null;
    target.mIvShareHead = null;
    target.mIvShareCode = null;
    target.mTvShareFirst = null;
    target.mTvShareSecond = null;
    target.mClShare = null;
    target.mTvShare2 = null;
    target.mTvShare1 = null;
    target.mTvShare3 = null;
    target.mRivLessonImg = null;
    target.mShareReport = null;

    // The listeners capture target. Removing them keeps the views from holding the activity after
    // unbind.
    shareNoGoldView.setOnClickListener(null);
    shareNoGoldView = null;
    shareGoldView.setOnClickListener(null);
    shareGoldView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
