/*
 * Connects MyYearCourseMaskActivity's layout to its click handler. It finds the required views
 * iv_centent and rl_bg and puts on each a debounced listener that forwards to onViewClicked, which
 * opens MaskLackActivity. unbind detaches both listeners and can run successfully only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class MyYearCourseMaskActivity_ViewBinding implements Unbinder {
    public MyYearCourseMaskActivity target;

    public View ivCententView;
    public View rlBgView;

    @UiThread
    public MyYearCourseMaskActivity_ViewBinding(final MyYearCourseMaskActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks iv_centent, Utils throws and uses this text to name the missing
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_centent, "method 'onViewClicked'");
        ivCententView = view;
        // Debouncing keeps a quick double tap from opening MaskLackActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        MyYearCourseMaskActivity target = this.target;
        // target being null marks an earlier unbind, so calling unbind again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners first releases the captured target from the views.
        ivCententView.setOnClickListener(null);
        ivCententView = null;
        rlBgView.setOnClickListener(null);
        rlBgView = null;
    }
}
