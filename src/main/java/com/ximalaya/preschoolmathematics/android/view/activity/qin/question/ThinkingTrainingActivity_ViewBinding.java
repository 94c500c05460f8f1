/*
 * Looks up the activity's views by id and stores them in its public fields. Taps on the buy, small
 * and middle buttons go to onViewClicked through debouncing listeners. The constructor must run
 * before any code reads those fields. unbind nulls every field and detaches every listener, and a
 * second call throws because the target is already null.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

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
import com.ximalaya.preschoolmathematics.android.R;

public class ThinkingTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings as cleared.
   */
  public ThinkingTrainingActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View buyView;
  public View smallView;
  public View middleView;

  @UiThread
  public ThinkingTrainingActivity_ViewBinding(final ThinkingTrainingActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the layout lacks the id; the list field is bound from
    // rl_data.
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRvDate'", RecyclerView.class);
    View view;
    // One view serves both as the mIvBuy field and as the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onViewClicked'");
    target.mIvBuy = Utils.castView(view, R.id.iv_buy, "field 'mIvBuy'", SuperTextView.class);
    this.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mIvCourseBuy = Utils.findRequiredViewAsType(source, R.id.iv_course_buy, "field 'mIvCourseBuy'", ImageView.class);
    target.mIvCourseNoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_course_no_coupon, "field 'mIvCourseNoCoupon'", ImageView.class);
    target.mTvXianshiyouhui = Utils.findRequiredViewAsType(source, R.id.tv_xianshiyouhui, "field 'mTvXianshiyouhui'", TextView.class);
    target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    target.mTvMing = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'mTvMing'", TextView.class);
    target.mTvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'mTvStudyNumber'", TextView.class);
    // Binds the toggle button and sends its taps to onViewClicked, like the buy button.
    view = Utils.findRequiredView(source, R.id.stv_small, "field 'stvSmall' and method 'onViewClicked'");
    target.stvSmall = Utils.castView(view, R.id.stv_small, "field 'stvSmall'", SuperTextView.class);
    this.smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Binds the middle button and sends its taps to onViewClicked, which opens CourseListActivity
    // for it.
    view = Utils.findRequiredView(source, R.id.stv_middle, "field 'stvMiddle' and method 'onViewClicked'");
    target.stvMiddle = Utils.castView(view, R.id.stv_middle, "field 'stvMiddle'", SuperTextView.class);
    this.middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The background strip is bound from rl_bg.
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRvBg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkingTrainingActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    buyView.setOnClickListener(null);
    buyView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    middleView.setOnClickListener(null);
    middleView = null;
  }
}
