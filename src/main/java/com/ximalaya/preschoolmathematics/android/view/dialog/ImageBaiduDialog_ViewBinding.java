/*
 * Binds ImageBaiduDialog's image, two labels and button panel, and sends clicks on the image and
 * both labels to the dialog's onViewClicked(View), which chooses by id. The three clickable views
 * are also kept here so unbind can remove their listeners after clearing the dialog's fields.
 * unbind works once and throws on a second call.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class ImageBaiduDialog_ViewBinding implements Unbinder {
    public ImageBaiduDialog target;

    public View showView;
    public View topView;
    public View bottomView;

    @UiThread
    public ImageBaiduDialog_ViewBinding(final ImageBaiduDialog target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into the dialog field and then given its
        // listener. The description string appears only in the error thrown for a missing or
        // mistyped view.
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
        target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
        showView = view;
        // Debounced, so rapid repeat taps give one call; all three listeners pass the tapped view
        // so the dialog can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onViewClicked'");
        target.mTvTop = Utils.castView(view, R.id.tv_top, "field 'mTvTop'", TextView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
        target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The panel is not clickable, so it gets a field but no kept reference.
        target.mLlPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'mLlPart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBaiduDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvShow = null;
        target.mTvTop = null;
        target.mTvBottom = null;
        // After this, the dialog's image-load callback sees null fields and skips resizing.
        target.mLlPart = null;

        // Clearing the listeners drops the anonymous classes' hold on the dialog.
        showView.setOnClickListener(null);
        showView = null;
        topView.setOnClickListener(null);
        topView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
