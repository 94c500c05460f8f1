/*
 * Binds fl_web to mFlWeb and routes clicks on iv_icon to onViewClicked, which closes the activity.
 * DebouncingOnClickListener suppresses rapid repeated clicks. unbind nulls the container, detaches
 * the click listener and drops its references to the activity and icon.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class WebHorizontalSmallActivity_ViewBinding implements Unbinder {
  public WebHorizontalSmallActivity target;

  public View iconView;

  @UiThread
  public WebHorizontalSmallActivity_ViewBinding(final WebHorizontalSmallActivity target, View source) {
    this.target = target;

    View view;
    target.mFlWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mFlWeb'", FrameLayout.class);
    // iconView is kept only so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHorizontalSmallActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws before touching iconView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlWeb = null;

    iconView.setOnClickListener(null);
    iconView = null;
  }
}
