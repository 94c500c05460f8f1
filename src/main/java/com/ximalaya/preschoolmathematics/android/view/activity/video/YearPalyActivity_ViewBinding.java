/*
 * Fills YearPalyActivity.videoPlayer with the SampleCoverVideo whose id is R.id.video when
 * constructed, and clears that field and its own target reference on unbind.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

public class YearPalyActivity_ViewBinding implements Unbinder {
  public YearPalyActivity target;

  @UiThread
  public YearPalyActivity_ViewBinding(YearPalyActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the field description is used in that
    // message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPalyActivity target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
