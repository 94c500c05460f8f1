/*
 * Wires MaskAllActivity's content image and background to its onViewClicked through debounced
 * listeners. No view fields are bound, so unbind only drops the target and detaches both
 * listeners, and it throws if called a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class MaskAllActivity_ViewBinding implements Unbinder {
    public MaskAllActivity target;

    public View viewIvCentent;
    public View viewRlBg;

    @UiThread
    public MaskAllActivity_ViewBinding(final MaskAllActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names only the method, because this view is looked up for its click and
        // is stored in no activity field.
        view = Utils.findRequiredView(source, R.id.iv_centent, "method 'onViewClicked'");
        viewIvCentent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
        viewRlBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The views are held by this class so their listeners can still be removed after the
        // target reference is gone.
        viewIvCentent.setOnClickListener(null);
        viewIvCentent = null;
        viewRlBg.setOnClickListener(null);
        viewRlBg = null;
    }
}
