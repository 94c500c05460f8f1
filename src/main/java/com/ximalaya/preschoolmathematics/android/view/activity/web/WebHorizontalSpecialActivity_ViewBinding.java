/*
 * Binds the activity's mFlWeb to the fl_web FrameLayout in the given view, failing if that view is
 * missing or has the wrong type, and clears the field on unbind, which may run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class WebHorizontalSpecialActivity_ViewBinding implements Unbinder {
  public WebHorizontalSpecialActivity target;

  @UiThread
  public WebHorizontalSpecialActivity_ViewBinding(WebHorizontalSpecialActivity target,
      View source) {
    this.target = target;

    target.mFlWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mFlWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHorizontalSpecialActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlWeb = null;
  }
}
