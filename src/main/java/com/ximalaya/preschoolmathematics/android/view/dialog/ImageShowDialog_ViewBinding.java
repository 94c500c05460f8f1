/*
 * Binds ImageShowDialog's only view, the image, and sends taps on it to the dialog's
 * onViewClicked(View). unbind clears the field and the listener and throws if called a second
 * time.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class ImageShowDialog_ViewBinding implements Unbinder {
    public ImageShowDialog target;

    /**
     * Kept so unbind can remove the listener after the dialog's mIvShow is nulled.
     */
    public View showView;

    @UiThread
    public ImageShowDialog_ViewBinding(final ImageShowDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
        target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
        showView = view;
        // Debounced, so a quick double tap sends the message and calls the listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageShowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this is null, a late image load in the dialog skips resizing.
        target.mIvShow = null;

        showView.setOnClickListener(null);
        showView = null;
    }
}
