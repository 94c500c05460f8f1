/*
 * Connects a MultiDialog to the views in its layout. The constructor looks up the cancel button,
 * the confirm button and a text view by id, stores them in the dialog's fields, and sends clicks
 * on both buttons to the dialog's onViewClicked. It keeps its own references to the two clickable
 * views so unbind can detach their listeners later. unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class MultiDialog_ViewBinding implements Unbinder {
  public MultiDialog target;

  /**
   * Kept so unbind can detach this view's listener even after the dialog's own field has been
   * nulled.
   */
  public View cancelView;

  public View confirmView;

  @UiThread
  public MultiDialog_ViewBinding(MultiDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source, so a layout
    // missing the button fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.btn_multi_cancel, "field 'mBtnMultiCancel' and method 'onViewClicked'");
    target.mBtnMultiCancel = Utils.castView(view, R.id.btn_multi_cancel, "field 'mBtnMultiCancel'", Button.class);
    cancelView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, so one fast double tap produces a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_multi_confirm, "field 'mBtnMultiConfirm' and method 'onViewClicked'");
    target.mBtnMultiConfirm = Utils.castView(view, R.id.btn_multi_confirm, "field 'mBtnMultiConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDialogMulti = Utils.findRequiredViewAsType(source, R.id.tv_dialog_multi, "field 'mTvDialogMulti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnMultiCancel = null;
    target.mBtnMultiConfirm = null;
    target.mTvDialogMulti = null;

    // Removing the listener drops the anonymous class, which holds the captured dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
