/*
 * Binds eight views of a PopupAddressDialog to its fields. Six are display-only; the other two are
 * buttons whose clicks go to onViewClicked. The binding keeps its own references to the two
 * buttons so unbind can detach their listeners after clearing all eight fields. A second call to
 * unbind throws.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class PopupAddressDialog_ViewBinding implements Unbinder {
  public PopupAddressDialog target;

  public View leftView;

  public View rightView;

  @UiThread
  public PopupAddressDialog_ViewBinding(PopupAddressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It fails if the id is missing or the
    // view is not of the given class.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mStvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mStvContent'", SuperTextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Find and cast are split here because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.stv_left, "field 'mStvLeft' and method 'onViewClicked'");
    target.mStvLeft = Utils.castView(view, R.id.stv_left, "field 'mStvLeft'", SuperTextView.class);
    leftView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_right, "field 'mStvRight' and method 'onViewClicked'");
    target.mStvRight = Utils.castView(view, R.id.stv_right, "field 'mStvRight'", SuperTextView.class);
    rightView = view;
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
    PopupAddressDialog target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy lets the dialog's fields be nulled after this.target is cleared.
    target.mIvHead = null;
    target.mStvContent = null;
    target.mTvTip = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mStvLeft = null;
    target.mStvRight = null;

    // Removing the listeners releases the dialog reference captured by each anonymous class.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
