/*
 * Wires the dialog's view tree to WxTipDialog. The constructor looks up the required image view
 * into mIvShow and routes debounced clicks on v_click to onViewClicked, keeping that view so
 * unbind can detach it. unbind may run only once; a second call throws because target is already
 * cleared.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class WxTipDialog_ViewBinding implements Unbinder {
  public WxTipDialog target;

  public View clickView;

  @UiThread
  public WxTipDialog_ViewBinding(final WxTipDialog target, View source) {
    this.target = target;

    View view;
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_click, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;

    // Removing the listener drops the anonymous class's captured reference to the dialog.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
