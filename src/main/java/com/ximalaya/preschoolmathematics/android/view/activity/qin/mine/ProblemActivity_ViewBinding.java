/*
 * Connects ProblemActivity to its inflated layout: the constructor looks up the image and text
 * views into the activity's fields and sends a debounced click on the copy view to onViewClicked.
 * unbind undoes all of it once, clearing the fields and detaching the listener; a second call
 * throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  public ProblemActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  public View copyView;

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_copy, "method 'onViewClicked'");
    copyView = view;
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
    ProblemActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCode = null;
    target.mTvWx = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
