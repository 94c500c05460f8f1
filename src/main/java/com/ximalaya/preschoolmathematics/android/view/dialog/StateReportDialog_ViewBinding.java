/*
 * Connects a StateReportDialog to its layout: the constructor finds the image view and two
 * clickable views by id, and routes both clicks to the dialog's onViewClicked(View), which tells
 * them apart by id. unbind reverses this once, clearing the dialog's field and both listeners.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class StateReportDialog_ViewBinding implements Unbinder {
  public StateReportDialog target;

  public View viewConfirm;

  public View viewCancel;

  @UiThread
  public StateReportDialog_ViewBinding(StateReportDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the field named in the message if the layout has no img view or it is not an
    // ImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_confim, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is found and routed the same way, so both views arrive at one method with
    // the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.stv_cancle, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateReportDialog target = this.target;
    // A second unbind call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
