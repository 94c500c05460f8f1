/*
 * Binds ten views of the two-part lesson screen into the activity and sends clicks on rl_part and
 * rl_part1 to onViewClicked through debouncing listeners. unbind reverses both steps.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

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
import com.ximalaya.preschoolmathematics.android.R;

public class ThinkingChildTwoActivity_ViewBinding implements Unbinder {
  public ThinkingChildTwoActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity holds no reference to these
   * containers.
   */
  public View partView;
  public View part1View;

  @UiThread
  public ThinkingChildTwoActivity_ViewBinding(ThinkingChildTwoActivity target, View source) {
    this.target = target;

    // initView reads mStvBlackboard's layout params, so this field must be bound before initView
    // runs.
    target.mStvBlackboard = Utils.findRequiredViewAsType(source, R.id.stv_blackboard, "field 'mStvBlackboard'", SuperTextView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvLessonTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title1, "field 'mTvLessonTitle1'", TextView.class);
    target.mIvContetn = Utils.findRequiredViewAsType(source, R.id.iv_contetn, "field 'mIvContetn'", ImageView.class);
    target.mIvContetn1 = Utils.findRequiredViewAsType(source, R.id.iv_contetn1, "field 'mIvContetn1'", ImageView.class);
    target.rlSix = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rlSix'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    View view;
    // Both listeners call the same onViewClicked, which picks the lesson or game branch by view
    // id.
    view = Utils.findRequiredView(source, R.id.rl_part, "method 'onViewClicked'");
    partView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part1, "method 'onViewClicked'");
    part1View = view;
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
    ThinkingChildTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.mStvBlackboard = null;
    target.mIvStar = null;
    target.mIvStar1 = null;
    target.mIvIcon = null;
    target.mTvLessonTitle = null;
    target.mTvLessonTitle1 = null;
    target.mIvContetn = null;
    target.mIvContetn1 = null;
    target.rlSix = null;
    target.rlAdd = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    partView.setOnClickListener(null);
    partView = null;
    part1View.setOnClickListener(null);
    part1View = null;
  }
}
