/*
 * Binds BulletWindowDialog to its layout. It fills only mMaterialRatingBar, which the dialog uses
 * right after binding, and unbind sets it to null again.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BulletWindowDialog_ViewBinding implements Unbinder {
  public BulletWindowDialog target;

  @UiThread
  public BulletWindowDialog_ViewBinding(BulletWindowDialog target, View source) {
    this.target = target;

    // This throws if R.id.materialRatingBar is absent or is not a MaterialRatingBar.
    target.mMaterialRatingBar = Utils.findRequiredViewAsType(source, R.id.materialRatingBar, "field 'mMaterialRatingBar'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletWindowDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaterialRatingBar = null;
  }
}
