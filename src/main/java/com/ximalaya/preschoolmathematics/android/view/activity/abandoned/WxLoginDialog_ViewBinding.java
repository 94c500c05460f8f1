/*
 * Binding that finds the required ll_weixin view in the dialog's view tree and forwards its
 * debounced clicks to WxLoginDialog.onViewClicked. unbind removes the click listener, clears both
 * references, and may run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class WxLoginDialog_ViewBinding implements Unbinder {
  public WxLoginDialog target;

  public View weixinView;

  @UiThread
  public WxLoginDialog_ViewBinding(final WxLoginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_weixin is missing, naming the onViewClicked method in its
    // message.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    weixinView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
