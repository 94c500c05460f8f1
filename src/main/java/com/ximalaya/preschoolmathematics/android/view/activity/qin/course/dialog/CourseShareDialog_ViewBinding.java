/*
 * Binds CourseShareDialog's picture and count views into its fields and sends picture clicks to
 * onViewClicked. unbind nulls both fields and removes the listener; a second unbind throws because
 * target is already null.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class CourseShareDialog_ViewBinding implements Unbinder {
  public CourseShareDialog target;

  public View showView;

  @UiThread
  public CourseShareDialog_ViewBinding(final CourseShareDialog target, View source) {
    this.target = target;

    View view;
    // The picture view is looked up once, so the field and the click listener use the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;
    target.mTvNumber = null;

    // The listener is removed through showView, because mIvShow was just nulled.
    showView.setOnClickListener(null);
    showView = null;
  }
}
