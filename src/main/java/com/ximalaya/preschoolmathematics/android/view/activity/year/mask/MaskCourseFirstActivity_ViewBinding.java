/*
 * Routes taps on MaskCourseFirstActivity's content image and background to onViewClicked, and both
 * lead to goNextPage. DebouncingOnClickListener filters rapid repeat taps before they reach it. No
 * view fields are bound, so unbind only clears the target and the two listeners.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class MaskCourseFirstActivity_ViewBinding implements Unbinder {
    public MaskCourseFirstActivity target;

    public View viewIvCentent;
    public View viewRlBg;

    @UiThread
    public MaskCourseFirstActivity_ViewBinding(final MaskCourseFirstActivity target, View source) {
        this.target = target;

        View view;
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
        // unbind may run only once; the target is nulled before the listeners are removed, so a
        // second call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvCentent.setOnClickListener(null);
        viewIvCentent = null;
        viewRlBg.setOnClickListener(null);
        viewRlBg = null;
    }
}
