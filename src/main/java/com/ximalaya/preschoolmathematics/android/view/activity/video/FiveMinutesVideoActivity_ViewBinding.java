/*
 * Finds the video player in the layout by id and assigns it to the activity's field; unbind clears
 * the field again.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

public class FiveMinutesVideoActivity_ViewBinding implements Unbinder {
    public FiveMinutesVideoActivity target;

    @UiThread
    public FiveMinutesVideoActivity_ViewBinding(FiveMinutesVideoActivity target, View source) {
        this.target = target;

        // Fails if the id is missing from the layout or has a different view type.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiveMinutesVideoActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
