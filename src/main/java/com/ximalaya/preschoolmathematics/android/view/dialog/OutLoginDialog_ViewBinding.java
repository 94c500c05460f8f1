/*
 * Binds the two buttons of an OutLoginDialog by id to its onViewClicked. The buttons are not
 * stored in any dialog field; the binding keeps its own references to them so unbind can clear
 * their listeners. unbind throws if called a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class OutLoginDialog_ViewBinding implements Unbinder {
  public OutLoginDialog target;

  public View studyView;

  public View outView;

  @UiThread
  public OutLoginDialog_ViewBinding(OutLoginDialog target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because the dialog declares no view fields for these
    // buttons.
    view = Utils.findRequiredView(source, R.id.stv_study, "method 'onViewClicked'");
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The dialog has no bound fields, so unbind resets only target and the two listeners.
    target = null;

    // Removing the listeners releases the dialog reference captured by each anonymous class.
    studyView.setOnClickListener(null);
    studyView = null;
    outView.setOnClickListener(null);
    outView = null;
  }
}
