/*
 * Looks up the WebView with id mWebView in the activity's layout, stores it in the activity, and
 * clears it again on unbind. findRequiredViewAsType throws if the view is absent or of another
 * type.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class SimpleWebHorizontalActivity_ViewBinding implements Unbinder {
  public SimpleWebHorizontalActivity target;

  @UiThread
  public SimpleWebHorizontalActivity_ViewBinding(SimpleWebHorizontalActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebHorizontalActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
