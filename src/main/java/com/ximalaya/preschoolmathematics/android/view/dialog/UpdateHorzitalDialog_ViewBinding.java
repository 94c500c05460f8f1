/*
 * Connects an UpdateHorzitalDialog to its layout. The image, the content text and the sure button
 * are found by id and stored in the dialog's fields, and the button's clicks call onViewClicked().
 * unbind clears those fields and the button listener, and throws if it runs a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class UpdateHorzitalDialog_ViewBinding implements Unbinder {
  public UpdateHorzitalDialog target;

  public View viewSure;

  @UiThread
  public UpdateHorzitalDialog_ViewBinding(UpdateHorzitalDialog target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks the type and
    // fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.stv_sure, "field 'mStvSure' and method 'onViewClicked'");
    target.mStvSure = Utils.castView(view, R.id.stv_sure, "field 'mStvSure'", SuperTextView.class);
    viewSure = view;
    // Debouncing drops a rapid repeat tap, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHorzitalDialog target = this.target;
    // Reading and clearing target first makes a repeated unbind fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTvContent = null;
    target.mStvSure = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
