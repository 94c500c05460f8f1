package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * Binds the two image views and wires iv_finish to onViewClicked, which closes the activity.
 */
public class CardingRulesActivity_ViewBinding implements Unbinder {
  public CardingRulesActivity target;

  public View finishButton;

  @UiThread
  public CardingRulesActivity_ViewBinding(CardingRulesActivity target, View source) {
    this.target = target;

    target.mIvShow = c_2.b(source, R.id.iv_show, "field 'mIvShow'", SubsamplingScaleImageView.class);
    target.mIvBg = c_2.b(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The finish view is bound only for its click and not stored on the activity, so it is kept
    // here for unbind() to detach.
    view = c_2.a(source, R.id.iv_finish, "method 'onViewClicked'");
    finishButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardingRulesActivity target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;
    target.mIvBg = null;

    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
