/*
 * Connects MaskLackActivity's layout to its click handler. The constructor finds iv_centent and
 * rl_bg and gives each a debounced listener that calls onViewClicked. It keeps the views so unbind
 * can detach the listeners and drop the references. It binds no fields on the activity itself.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class MaskLackActivity_ViewBinding implements Unbinder {
    public MaskLackActivity target;

    public View ivCententView;
    public View rlBgView;

    @UiThread
    public MaskLackActivity_ViewBinding(final MaskLackActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the bound method in the exception thrown when the layout has no
        // iv_centent.
        view = Utils.findRequiredView(source, R.id.iv_centent, "method 'onViewClicked'");
        ivCententView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_bg goes through the same handler, which sends both ids to MaskAllActivity.
        view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
        rlBgView = view;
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
        MaskLackActivity target = this.target;
        // Clearing target before the views makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listener is removed before the view reference is dropped, because once it is dropped
        // the listener can no longer be reached.
        ivCententView.setOnClickListener(null);
        ivCententView = null;
        rlBgView.setOnClickListener(null);
        rlBgView = null;
    }
}
