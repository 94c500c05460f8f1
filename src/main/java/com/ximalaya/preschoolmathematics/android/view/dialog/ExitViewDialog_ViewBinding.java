/*
 * Connects ExitViewDialog's layout to its click handler. It finds iv_cancle and iv_confirm, the
 * two buttons onViewClicked reacts to, and gives each a debounced forwarding listener. unbind
 * detaches both and throws if it is called again.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class ExitViewDialog_ViewBinding implements Unbinder {
  public ExitViewDialog target;

  public View ivCancleView;
  public View ivConfirmView;

  @UiThread
  public ExitViewDialog_ViewBinding(final ExitViewDialog target, View source) {
    this.target = target;

    View view;
    // Utils throws, quoting this text, if the layout has no iv_cancle.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    ivCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing matters here because a second quick confirm tap could call onConfirm again before
    // dismiss completes.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
    ivConfirmView = view;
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
    ExitViewDialog target = this.target;
    // target set to null marks a completed unbind, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // dialog through them.
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
