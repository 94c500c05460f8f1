/*
 * Binds CancellationImageDialog to its layout. tv_top and tv_bottom become both fields and
 * debounced click sources for onViewClicked. ll_part is bound only as a field. unbind nulls all
 * three fields and detaches both listeners.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class CancellationImageDialog_ViewBinding implements Unbinder {
  public CancellationImageDialog target;

  public View tvTopView;
  public View tvBottomView;

  @UiThread
  public CancellationImageDialog_ViewBinding(final CancellationImageDialog target, View source) {
    this.target = target;

    View view;
    // This view is looked up once and used both for the field and for the listener. The error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onViewClicked'");
    // castView checks the view against TextView and throws, naming the field, if the type differs.
    target.mTvTop = Utils.castView(view, R.id.tv_top, "field 'mTvTop'", TextView.class);
    tvTopView = view;
    // Debouncing stops a fast double tap from calling the listener twice before dismiss takes
    // effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_part has no click binding, so it only needs the typed lookup.
    target.mLlPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'mLlPart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationImageDialog target = this.target;
    // unbind succeeds once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTop = null;
    target.mTvBottom = null;
    target.mLlPart = null;

    // Detaching here releases the anonymous listeners that hold target.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
