/*
 * Binds GetStarFragment's list and icon to the fields with matching ids; both lookups fail if the
 * view is missing. unbind, called from the fragment's onDestroyView, nulls those two fields and
 * throws if it is called a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class GetStarFragment_ViewBinding implements Unbinder {
  public GetStarFragment target;

  @UiThread
  public GetStarFragment_ViewBinding(GetStarFragment target, View source) {
    this.target = target;

    target.mRecyclerview= ((RecyclerView)(Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class)));

    target.mIvCollection= ((ImageView)(Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class)));

  }

  @Override
  @CallSuper
  public void unbind() {
    GetStarFragment target = this.target;
    if (target == null)throw new IllegalStateException("Bindings already cleared.");

    this.target = null;target.mRecyclerview= null;
    target.mIvCollection= null;

  }
}
