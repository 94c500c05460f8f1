/*
 * Connects views in an inflated layout to the view fields of a StudyStageActivity and routes three
 * of those views' clicks to its onViewClicked method. The constructor looks up each view by id and
 * checks its type, so every id must exist in the source view with the expected class. Three views
 * get debounced click listeners, and the binder keeps those views so that unbind can detach them
 * again. The constructor runs once, and unbind may be called once, which clears the activity's
 * fields and the listeners.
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

public class StudyStageActivity_ViewBinding implements Unbinder {
  /**
   * Target of the binding; unbind sets it to null, and a second unbind call then fails on that
   * null.
   */
  public StudyStageActivity target;

  /**
   * Holds the view that got a click listener, so that unbind can remove the listener without
   * looking the view up again.
   */
  public View viewShareNoGold;

  public View viewShareGold;

  public View viewDown;

  @UiThread
  public StudyStageActivity_ViewBinding(final StudyStageActivity target, View source) {
    this.target = target;

    View view;
    target.mStvBg = Utils.findRequiredViewAsType(source, R.id.stv_bg, "field 'mStvBg'", SuperTextView.class);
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
    // The view is found untyped first because the same object is needed twice: cast into the field
    // and, with no cast, as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.stv_share_no_gold, "field 'mStvShareNoGold' and method 'onViewClicked'");
    target.mStvShareNoGold = Utils.castView(view, R.id.stv_share_no_gold, "field 'mStvShareNoGold'", SuperTextView.class);
    viewShareNoGold = view;
    // Debounced listener: a click that arrives right after another debounced click is dropped, so
    // a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both share buttons forward to the same onViewClicked, which tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.stv_share_gold, "field 'mStvShareGold' and method 'onViewClicked'");
    target.mStvShareGold = Utils.castView(view, R.id.stv_share_gold, "field 'mStvShareGold'", SuperTextView.class);
    viewShareGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'mTvGoldNumber'", TextView.class);
    target.mIvGlod = Utils.findRequiredViewAsType(source, R.id.iv_glod, "field 'mIvGlod'", ImageView.class);
    target.mRivLessonImg = Utils.findRequiredViewAsType(source, R.id.riv_lesson_img, "field 'mRivLessonImg'", RoundedImageView.class);
    target.mTvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mTvShareName'", TextView.class);
    target.mIvShareHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'mIvShareHead'", RoundedImageView.class);
    target.mIvShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'mIvShareCode'", ImageView.class);
    target.mTvShareFirst = Utils.findRequiredViewAsType(source, R.id.tv_share_first, "field 'mTvShareFirst'", TextView.class);
    target.mTvShareSecond = Utils.findRequiredViewAsType(source, R.id.tv_share_second, "field 'mTvShareSecond'", TextView.class);
    target.mClShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'mClShare'", RelativeLayout.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mTvShare2 = Utils.findRequiredViewAsType(source, R.id.tv_share_2, "field 'mTvShare2'", TextView.class);
    target.mTvShare1 = Utils.findRequiredViewAsType(source, R.id.tv_share_1, "field 'mTvShare1'", TextView.class);
    target.mTvShare3 = Utils.findRequiredViewAsType(source, R.id.tv_share_3, "field 'mTvShare3'", TextView.class);
    target.mStvGame = Utils.findRequiredViewAsType(source, R.id.stv_game, "field 'mStvGame'", SuperTextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    // This view has no field in the target and only gets a listener, so it is found without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.stv_down, "method 'onViewClicked'");
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the clearing starts, so a
    // repeated call throws instead of clearing twice.
    StudyStageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of these
    // fields fails with a null pointer.
    target.mStvBg = null;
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
    target.mRivLessonImg = null;
    target.mTvShareName = null;
    target.mIvShareHead = null;
    target.mIvShareCode = null;
    target.mTvShareFirst = null;
    target.mTvShareSecond = null;
    target.mClShare = null;
    target.mTvShareTitle = null;
    target.mTvShare2 = null;
    target.mTvShare1 = null;
    target.mTvShare3 = null;
    target.mStvGame = null;
    target.mTvSuccess = null;
    target.mIvLogo = null;
    target.mTvGame = null;

    // Removing the listeners breaks the link from the views back to the activity held by each
    // anonymous listener.
    viewShareNoGold.setOnClickListener(null);
    viewShareNoGold = null;
    viewShareGold.setOnClickListener(null);
    viewShareGold = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
  }
}
