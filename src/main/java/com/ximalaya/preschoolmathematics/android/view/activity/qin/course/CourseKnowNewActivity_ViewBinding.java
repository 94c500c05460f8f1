/*
 * Binds CourseKnowNewActivity to its layout in ButterKnife style. The constructor looks up each
 * required view by id, writes it into the activity's public fields and attaches debouncing click
 * listeners to four views, all of which call target.onViewClicked. Views that carry a listener are
 * also kept in this object's own fields so that unbind can detach them. unbind nulls the
 * activity's fields and this binding's references, and it may run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class CourseKnowNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  public CourseKnowNewActivity target;

  /**
   * These four references exist only so unbind can remove their click listeners; rlPart2View is
   * the same view as target.rlPart2.
   */
  public View rlPart2View;

  public View ivIconView;

  public View rlPartView;

  public View rlPart1View;

  @UiThread
  public CourseKnowNewActivity_ViewBinding(final CourseKnowNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the quoted description names the failing field in that error.
    target.ivPractice = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'ivPractice'", ImageView.class);
    // rl_part2 is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_part2, "field 'rlPart2' and method 'onViewClicked'");
    target.rlPart2 = Utils.castView(view, R.id.rl_part2, "field 'rlPart2'", RelativeLayout.class);
    rlPart2View = view;
    // The anonymous listener captures target, which is why unbind clears it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvContetn = Utils.findRequiredViewAsType(source, R.id.iv_contetn, "field 'mIvContetn'", ImageView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mIvContetn1 = Utils.findRequiredViewAsType(source, R.id.iv_contetn1, "field 'mIvContetn1'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mTvLessonTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title1, "field 'mTvLessonTitle1'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    // iv_icon gets a listener but no activity field; it reaches onViewClicked, where it closes the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part, "method 'onViewClicked'");
    rlPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part1, "method 'onViewClicked'");
    rlPart1View = view;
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
    CourseKnowNewActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above already holds even if
    // a later step throws.
    this.target = null;

    target.ivPractice = null;
    target.rlPart2 = null;
    target.mIvContetn = null;
    target.mIvStar = null;
    target.mIvStar2 = null;
    target.mTvLessonTitle = null;
    target.mIvContetn1 = null;
    target.mIvStar1 = null;
    target.mTvLessonTitle1 = null;
    target.tvWx = null;
    target.ll_wx = null;

    // Removing the listeners drops the anonymous classes that still capture the activity.
    rlPart2View.setOnClickListener(null);
    rlPart2View = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    rlPartView.setOnClickListener(null);
    rlPartView = null;
    rlPart1View.setOnClickListener(null);
    rlPart1View = null;
  }
}
