/*
 * Connects CourseKnowledgeMiddleActivity to its layout the ButterKnife way. The constructor finds
 * each required view by id, stores it in the activity's public fields and gives four of them
 * debouncing listeners that all call target.onViewClicked. It keeps its own references to those
 * four clickable views so unbind can detach their listeners later. unbind clears the activity's
 * fields and these references, and it throws if it is called a second time.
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

public class CourseKnowledgeMiddleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a repeated unbind is detected.
   */
  public CourseKnowledgeMiddleActivity target;

  /**
   * Kept only so unbind can remove the listener; it refers to the same view as target.rlPart2.
   */
  public View rlPart2View;

  public View ivIconView;

  public View rlPartView;

  public View rlPart1View;

  @UiThread
  public CourseKnowledgeMiddleActivity_ViewBinding(final CourseKnowledgeMiddleActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is another type, this throws, and the quoted text names the
    // field in the error.
    target.ivPractice = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'ivPractice'", ImageView.class);
    // The view is looked up once as a plain View because it serves both as the rlPart2 field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.rl_part2, "field 'rlPart2' and method 'onViewClicked'");
    target.rlPart2 = Utils.castView(view, R.id.rl_part2, "field 'rlPart2'", RelativeLayout.class);
    rlPart2View = view;
    // The listener holds the captured target, so it has to be removed in unbind.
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
    // iv_icon has no field in the activity; its tap reaches onViewClicked, which finishes the
    // screen.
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
    CourseKnowledgeMiddleActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the guard, even if a step below throws.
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

    // Detaching the listeners releases the anonymous classes, which otherwise keep the activity
    // reachable from its views.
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
