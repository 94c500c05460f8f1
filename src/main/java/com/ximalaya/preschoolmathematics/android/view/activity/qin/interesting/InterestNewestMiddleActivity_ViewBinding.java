/*
 * Fills the activity's mRvData from the view with id rv_data and throws if that view is missing or
 * has the wrong type. unbind nulls the field and clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class InterestNewestMiddleActivity_ViewBinding implements Unbinder {
  public InterestNewestMiddleActivity target;

  @UiThread
  public InterestNewestMiddleActivity_ViewBinding(InterestNewestMiddleActivity target,
      View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestNewestMiddleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
  }
}
