/*
 * Binds the two views of the activity layout into the activity's public fields.
 * findRequiredViewAsType throws if the id is missing or the view has another type. unbind nulls
 * those fields and the target, so a second call throws IllegalStateException.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class TableGameActivity_ViewBinding implements Unbinder {
  public TableGameActivity target;

  @UiThread
  public TableGameActivity_ViewBinding(TableGameActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mIvIcon = null;
  }
}
