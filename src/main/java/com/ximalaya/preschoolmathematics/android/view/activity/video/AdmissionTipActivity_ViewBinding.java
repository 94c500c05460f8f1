/*
 * Connects the admission tip screen's layout to its fields with Butter Knife helpers. The
 * constructor finds each view by id and fails with the quoted field or method name if one is
 * missing. unbind must be called at most once: the cleared target makes a second call throw.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

/**
 * Binds the background, the player and the skip view to the activity; unbind releases them.
 */
public class AdmissionTipActivity_ViewBinding implements Unbinder {
  public AdmissionTipActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  public View skipView;

  @UiThread
  public AdmissionTipActivity_ViewBinding(final AdmissionTipActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    skipView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked is not run twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmissionTipActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.videoPlayer = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
