/*
 * Finds the back icon and web container in the inflated layout, stores them in the activity's
 * fields and routes icon clicks to onViewClicked; unbind reverses all of this. initView depends on
 * mIvIcon and mFlWeb being set here.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class WebHorizontalYearActivity_ViewBinding implements Unbinder {
  public WebHorizontalYearActivity target;

  public View iconView;

  @UiThread
  public WebHorizontalYearActivity_ViewBinding(final WebHorizontalYearActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    iconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mFlWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mFlWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHorizontalYearActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mFlWeb = null;

    // Detaching the listener means the view no longer refers to the activity.
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
