/*
 * Connects a HorizontalWxActivity to three views in a root view. The QR image and contact text are
 * only cast into fields, while stv_wx also gets a debouncing listener that calls the no-argument
 * onViewClicked(). unbind clears the three fields and that listener, and throws if run twice.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class HorizontalWxActivity_ViewBinding implements Unbinder {
  public HorizontalWxActivity target;

  public View stvWxView;

  @UiThread
  public HorizontalWxActivity_ViewBinding(HorizontalWxActivity target, View source) {
    this.target = target;

    View view;
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_wx, "field 'mStvWx' and method 'onViewClicked'");
    target.mStvWx = Utils.castView(view, R.id.stv_wx, "field 'mStvWx'", SuperTextView.class);
    stvWxView = view;
    // The debouncing listener drops repeat clicks until its next main-thread post, so a double tap
    // copies and launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mStvWx = null;
    target.mTvWx = null;

    stvWxView.setOnClickListener(null);
    stvWxView = null;
  }
}
