package com.ximalaya.preschoolmathematics.android.view.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.internal.ViewClickListener;
import binding.internal.ViewFinder;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

/**
 * Binds AIFragment's list, its no-network layout, and the stv_again retry button.
 */
public class AIFragment_ViewBinding implements Unbinder {
  public AIFragment target;

  public View stvAgainView;

  @UiThread
  public AIFragment_ViewBinding(final AIFragment target, View source) {
    this.target = target;

    View view;
    target.mRvData = ViewFinder.findViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLlNoNet = ViewFinder.findViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
    view = ViewFinder.findView(source, R.id.stv_again, "method 'onViewClicked'");
    stvAgainView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View p0) {
        // The retry button calls the no-argument onViewClicked, which reloads the annual entrance
        // list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mLlNoNet = null;

    stvAgainView.setOnClickListener(null);
    stvAgainView = null;
  }
}
