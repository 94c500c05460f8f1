/*
 * Binds the card rules screen's subsampling image view and background image into the activity, and
 * makes taps on the finish view call its onViewClicked. unbind clears those fields and detaches
 * the listener, and a second unbind throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class CardingRulesActivity_ViewBinding implements Unbinder {
  public CardingRulesActivity target;

  public View finishButton;

  @UiThread
  public CardingRulesActivity_ViewBinding(CardingRulesActivity target, View source) {
    this.target = target;

    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", SubsamplingScaleImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The finish view has no field in the activity, so it is kept in finishButton for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishButton = view;
    // The debouncing listener drops a click that arrives before its pending re-enable runs on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardingRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;
    target.mIvBg = null;

    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
