/*
 * Wires the lesson screen's layout into CourseKnowledgeSmallActivity's public view fields and
 * routes four tap targets to its onViewClicked. The constructor looks each id up in the source
 * view and assigns the star, title and practice views when they are present. It also attaches a
 * debouncing click listener to rl_part2, iv_icon, rl_part and rl_part1. The View fields keep the
 * listened views so unbind can detach their listeners and drop every reference to the activity,
 * and unbind may run only once.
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

public class CourseKnowledgeSmallActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, where null marks the binding as already released.
   */
  public CourseKnowledgeSmallActivity target;

  /**
   * Kept only so unbind can remove its listener; the same view is also stored in target.rlPart2.
   */
  public View rlPart2View;

  /**
   * iv_icon, rl_part and rl_part1 get no activity field, so these references are the only handle
   * unbind has on them.
   */
  public View ivIconView;

  public View rlPartView;

  public View rlPart1View;

  @UiThread
  public CourseKnowledgeSmallActivity_ViewBinding(final CourseKnowledgeSmallActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields bound with findOptionalViewAsType may be absent from the layout; findRequiredView is used for
    // every view that gets a click listener.
    target.ivPractice = Utils.findOptionalViewAsType(source, R.id.iv_practice, "field 'ivPractice'", ImageView.class);
    // If rl_part2 is missing, findRequiredView throws with this description; castView throws if
    // the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_part2, "field 'rlPart2' and method 'onViewClicked'");
    target.rlPart2 = Utils.castView(view, R.id.rl_part2, "field 'rlPart2'", RelativeLayout.class);
    rlPart2View = view;
    // Each listener forwards the tapped view to onViewClicked, which tells the four targets apart
    // by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wx = Utils.findOptionalViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.mIvContetn = Utils.findOptionalViewAsType(source, R.id.iv_contetn, "field 'mIvContetn'", ImageView.class);
    target.mIvStar = Utils.findOptionalViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvStar2 = Utils.findOptionalViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mTvLessonTitle = Utils.findOptionalViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mIvContetn1 = Utils.findOptionalViewAsType(source, R.id.iv_contetn1, "field 'mIvContetn1'", ImageView.class);
    target.mIvStar1 = Utils.findOptionalViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mTvLessonTitle1 = Utils.findOptionalViewAsType(source, R.id.tv_lesson_title1, "field 'mTvLessonTitle1'", TextView.class);
    target.tvWx = Utils.findOptionalViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // The back icon only gets a listener; the activity has no field for it.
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
    CourseKnowledgeSmallActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views bound in the constructor.
    target.ivPractice = null;
    target.rlPart2 = null;
    target.ll_wx = null;
    target.mIvContetn = null;
    target.mIvStar = null;
    target.mIvStar2 = null;
    target.mTvLessonTitle = null;
    target.mIvContetn1 = null;
    target.mIvStar1 = null;
    target.mTvLessonTitle1 = null;
    target.tvWx = null;

    // Removing the listeners matters because each anonymous listener captures target, so any view
    // kept elsewhere would otherwise keep the activity reachable.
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
