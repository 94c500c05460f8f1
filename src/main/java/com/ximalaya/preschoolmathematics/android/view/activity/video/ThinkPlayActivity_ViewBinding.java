/*
 * Assigns ThinkPlayActivity's cover image and video player fields from the layout, and clears them
 * on unbind.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

public class ThinkPlayActivity_ViewBinding implements Unbinder {
    public ThinkPlayActivity target;

    @UiThread
    public ThinkPlayActivity_ViewBinding(ThinkPlayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once on a missing id or a wrong view type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThinkPlayActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.videoPlayer = null;
    }
}
