/*
 * Binds CourseStudyFragment's collection icon and ranking list from its layout, and undoes that
 * binding. A single lookup of the icon view serves both the mIvCollection field and a debounced
 * click listener that passes the tapped view to onViewClicked. unbind nulls both fields, removes
 * the listener and throws if called twice.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class CourseStudyFragment_ViewBinding implements Unbinder {
  public CourseStudyFragment target;

  public View viewIvCollection;

  @UiThread
  public CourseStudyFragment_ViewBinding(final CourseStudyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView instead of looking it up a second
    // time.
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    // Kept so unbind can detach the listener after the fragment field is cleared.
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStudyFragment target = this.target;
    if (target == null) {
 // Guards against a repeated unbind after target has been nulled.
 throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    target.mIvCollection = null;
    target.mRecyclerview = null;

    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
  }
}
