package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

/**
 * Binds the background, the player and the skip view to the activity; method a releases them.
 */
public class AdmissionTipActivity_ViewBinding implements Unbinder {
  public AdmissionTipActivity target;

  public View skipView;

  @UiThread
  public AdmissionTipActivity_ViewBinding(final AdmissionTipActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = c_2.b(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
    target.videoPlayer = c_2.b(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    // Skip view is kept only to remove its listener when unbinding.
    view = c_2.a(source, R.id.tv_skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    AdmissionTipActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.videoPlayer = null;

    // Removes the listener so the click handler no longer holds the activity after unbinding.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
