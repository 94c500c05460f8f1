/*
 * Connects the lesson screen's layout to its activity. The constructor stores ten views in the
 * activity's fields and gives each of the three part containers a debouncing click listener that
 * forwards to onViewClicked. The containers are also kept here, so unbind can detach their
 * listeners. unbind may run only once; it clears the activity's fields and this object's own.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.ThinkChilidBgView;

public class ThinkingChildActivity_ViewBinding implements Unbinder {
  public ThinkingChildActivity target;

  /**
   * These containers are held only so unbind can remove their listeners; the activity keeps no
   * reference to them.
   */
  public View partView;
  public View part2View;
  public View part1View;

  @UiThread
  public ThinkingChildActivity_ViewBinding(ThinkingChildActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
    // field in the message.
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvLessonTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title1, "field 'mTvLessonTitle1'", TextView.class);
    target.mTvLessonTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title2, "field 'mTvLessonTitle2'", TextView.class);
    target.mIvContetn = Utils.findRequiredViewAsType(source, R.id.iv_contetn, "field 'mIvContetn'", ImageView.class);
    target.mIvContetn2 = Utils.findRequiredViewAsType(source, R.id.iv_contetn2, "field 'mIvContetn2'", ImageView.class);
    target.mIvContetn1 = Utils.findRequiredViewAsType(source, R.id.iv_contetn1, "field 'mIvContetn1'", ImageView.class);
    target.thinkchilidbgview = Utils.findRequiredViewAsType(source, R.id.thinkchilidbgview, "field 'thinkchilidbgview'", ThinkChilidBgView.class);
    View view;
    // The string "method 'onViewClicked'" is what the error reports if rl_part is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_part, "method 'onViewClicked'");
    partView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor parameter captured by this listener, and onViewClicked chooses
        // its branch from p0's id.
        target.onViewClicked(p0);
      }
    });
    // The wiring order of the containers has no effect, since all three share onViewClicked and
    // differ only by id.
    view = Utils.findRequiredView(source, R.id.rl_part2, "method 'onViewClicked'");
    part2View = view;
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
    ThinkingChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeat call hits the check above and throws.
    this.target = null;

    target.mIvStar = null;
    target.mIvStar2 = null;
    target.mIvStar1 = null;
    target.mTvLessonTitle = null;
    target.mTvLessonTitle1 = null;
    target.mTvLessonTitle2 = null;
    target.mIvContetn = null;
    target.mIvContetn2 = null;
    target.mIvContetn1 = null;
    target.thinkchilidbgview = null;

    // Removing each listener detaches the anonymous class that captures the activity from that
    // container.
    partView.setOnClickListener(null);
    partView = null;
    part2View.setOnClickListener(null);
    part2View = null;
    part1View.setOnClickListener(null);
    part1View = null;
  }
}
