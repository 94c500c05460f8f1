/*
 * Binds MinuteFragment's calendarRecycle to the R.id.rv_date view of the inflated layout and
 * releases it again. The constructor runs when ButterKnife.bind is called and fails if that view
 * is missing or is not a RecyclerView. unbind nulls the field and drops the target.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class MinuteFragment_ViewBinding implements Unbinder {
  private MinuteFragment target;

  @UiThread
  public MinuteFragment_ViewBinding(MinuteFragment target, View source) {
    this.target = target;

    target.calendarRecycle = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'calendarRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinuteFragment target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarRecycle = null;
  }
}
