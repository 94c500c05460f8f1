/*
 * Binds the activity's two views: the constructor looks up iv_bg and video in the given root view,
 * casts them to their declared types and stores them in the activity's public fields. unbind
 * clears those fields once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

public class SpecialPlayActivityActivity_ViewBinding implements Unbinder {
    public SpecialPlayActivityActivity target;

    @UiThread
    public SpecialPlayActivityActivity_ViewBinding(SpecialPlayActivityActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialPlayActivityActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call always throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.videoPlayer = null;
    }
}
