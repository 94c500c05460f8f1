/*
 * Binds AIFragment's list and no-network views to its fields and makes the stv_again view call
 * onViewClicked, which reloads the annual entries. unbind clears those fields and the listener
 * exactly once; a second call throws IllegalStateException.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class AIFragment_ViewBinding implements Unbinder {
  public AIFragment target;

  /**
   * Kept only so that unbind can detach the retry listener.
   */
  public View stvAgainView;

  @UiThread
  public AIFragment_ViewBinding(final AIFragment target, View source) {
    this.target = target;

    View view;
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLlNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_again, "method 'onViewClicked'");
    stvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFragment target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mLlNoNet = null;

    stvAgainView.setOnClickListener(null);
    stvAgainView = null;
  }
}
