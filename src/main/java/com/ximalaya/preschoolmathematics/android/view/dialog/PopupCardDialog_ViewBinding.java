/*
 * ButterKnife.bind in PopupCardDialog finds and runs this binding class. It assigns the dialog's
 * four view fields from its view tree and routes clicks on the left and right buttons to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and it
 * may run only once.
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

public class PopupCardDialog_ViewBinding implements Unbinder {
  public PopupCardDialog target;

  public View leftView;
  public View rightView;

  @UiThread
  public PopupCardDialog_ViewBinding(PopupCardDialog target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mStvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mStvContent'", SuperTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_left, "field 'mStvLeft' and method 'onViewClicked'");
    target.mStvLeft = Utils.castView(view, R.id.stv_left, "field 'mStvLeft'", SuperTextView.class);
    leftView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap copies and dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_right, "field 'mStvRight' and method 'onViewClicked'");
    target.mStvRight = Utils.castView(view, R.id.stv_right, "field 'mStvRight'", SuperTextView.class);
    rightView = view;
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
    PopupCardDialog target = this.target;
    // target is nulled just below, so a repeated unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mStvContent = null;
    target.mStvLeft = null;
    target.mStvRight = null;

    // The listeners hold the target, so they are removed here. leftView and rightView are kept
    // only for this step.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
