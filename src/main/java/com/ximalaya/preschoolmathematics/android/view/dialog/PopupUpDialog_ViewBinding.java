/*
 * Binding for PopupUpDialog. The dialog has no view fields, so this class only attaches click
 * listeners to the youshang and iv_bottom views and keeps those views for unbind. Both listeners
 * forward the clicked view, so onViewClicked can switch on its id.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class PopupUpDialog_ViewBinding implements Unbinder {
  public PopupUpDialog target;

  public View youshangView;
  public View ivBottomView;

  @UiThread
  public PopupUpDialog_ViewBinding(PopupUpDialog target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because nothing is stored on the dialog. The message names only
    // the method, and it appears in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.youshang, "method 'onViewClicked'");
    youshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'onViewClicked'");
    ivBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their reference to the dialog. There are no dialog fields to
    // clear.
    youshangView.setOnClickListener(null);
    youshangView = null;
    ivBottomView.setOnClickListener(null);
    ivBottomView = null;
  }
}
