/*
 * Binds TableGamePalyActivity's two view fields from the inflated layout and clears them again on
 * unbind.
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

public class TableGamePalyActivity_ViewBinding implements Unbinder {
    public TableGamePalyActivity target;

    @UiThread
    public TableGamePalyActivity_ViewBinding(TableGamePalyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // wrong layout fails at bind time.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mImageView'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", SampleCoverVideo.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TableGamePalyActivity target = this.target;
        // Clearing target first makes any second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.videoPlayer = null;
    }
}
