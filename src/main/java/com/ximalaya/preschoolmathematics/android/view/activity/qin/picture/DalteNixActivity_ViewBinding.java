/*
 * Finds the picture-book screen's background image, list and title views by id and stores them in
 * the activity's fields; unbind clears those fields again.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class DalteNixActivity_ViewBinding implements Unbinder {
  public DalteNixActivity target;

  @UiThread
  public DalteNixActivity_ViewBinding(DalteNixActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has another type, and
    // the quoted string names the field in that error.
    target.mImageViewBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageViewBg'", ImageView.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalteNixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields, so a second unbind call fails the check
    // above instead of running twice.
    this.target = null;

    target.mImageViewBg = null;
    target.mRlData = null;
    target.mTvTitle = null;
  }
}
