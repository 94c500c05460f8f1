/*
 * Binds QinFragment's list, no-network layout and retry view from its layout, and undoes that
 * binding. The constructor fills the fragment's view fields and forwards debounced taps on the
 * retry view to onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class QinFragment_ViewBinding implements Unbinder {
  public QinFragment target;

  public View viewStvAgain;

  @UiThread
  public QinFragment_ViewBinding(final QinFragment target, View source) {
    this.target = target;

    View view;
    // Both fields use required lookups, so a layout missing either id fails here during binding
    // rather than later.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLlNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
    // The retry view is kept only in viewStvAgain, so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.stv_again, "method 'onViewClicked'");
    viewStvAgain = view;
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
    QinFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) {
 throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    target.mRvData = null;
    target.mLlNoNet = null;

    viewStvAgain.setOnClickListener(null);
    viewStvAgain = null;
  }
}
