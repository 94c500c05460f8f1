/*
 * Binding class for PopupDialog. It fills the dialog's three view fields and sends clicks on the
 * bottom button to the no-argument onViewClicked. unbind clears the fields and the listener, and
 * it throws if it has already run.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class PopupDialog_ViewBinding implements Unbinder {
  public PopupDialog target;

  public View bottomView;

  @UiThread
  public PopupDialog_ViewBinding(PopupDialog target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mStvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mStvContent'", SuperTextView.class);
    View view;
    // The bottom button is both a field and a click source. It is found once as a plain View, cast
    // for the field and kept in bottomView for unbind.
    view = Utils.findRequiredView(source, R.id.stv_bottom, "field 'mStvBottom' and method 'onViewClicked'");
    target.mStvBottom = Utils.castView(view, R.id.stv_bottom, "field 'mStvBottom'", SuperTextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is not passed on, because PopupDialog.onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupDialog target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mStvContent = null;
    target.mStvBottom = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
