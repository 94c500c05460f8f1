/*
 * Binds MaskCourseThreeActivity to its layout. The constructor looks up two fields in the source
 * view and puts debounced click listeners on iv_centent and rl_bg that forward to onViewClicked.
 * unbind clears the same fields and listeners, and it can succeed only once per instance.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class MaskCourseThreeActivity_ViewBinding implements Unbinder {
    public MaskCourseThreeActivity target;

    public View ivCententView;
    public View rlBgView;

    @UiThread
    public MaskCourseThreeActivity_ViewBinding(final MaskCourseThreeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", SuperTextView.class);
        target.mRivCourse = Utils.findRequiredViewAsType(source, R.id.riv_course, "field 'mRivCourse'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_centent, "method 'onViewClicked'");
        ivCententView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, so one
        // burst of taps calls finish once.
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
        MaskCourseThreeActivity target = this.target;
        // A second unbind finds target null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mRivCourse = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        ivCententView.setOnClickListener(null);
        ivCententView = null;
        rlBgView.setOnClickListener(null);
        rlBgView = null;
    }
}
