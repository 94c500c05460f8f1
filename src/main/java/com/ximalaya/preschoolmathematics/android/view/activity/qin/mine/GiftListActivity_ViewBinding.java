/*
 * Looks up the RecyclerView with ID rv_data in GiftListActivity's layout and stores it in mRvData,
 * failing if it is missing or not a RecyclerView; unbind clears it and throws if called a second
 * time.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

/**
 * GiftListActivity ViewBinding
 */
public class GiftListActivity_ViewBinding implements Unbinder {
  public GiftListActivity target;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
  }
}
