/*
 * Finds the activity's star image and video player in the layout by id and assigns them to its
 * public fields; unbind clears them again.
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

public class CoursePlaySmallActivity_ViewBinding implements Unbinder {
    public CoursePlaySmallActivity target;

    @UiThread
    public CoursePlaySmallActivity_ViewBinding(CoursePlaySmallActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has a
        // different type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePlaySmallActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.videoPlayer = null;
    }
}
