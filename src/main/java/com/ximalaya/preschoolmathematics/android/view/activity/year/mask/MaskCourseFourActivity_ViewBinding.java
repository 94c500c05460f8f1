/*
 * Fills MaskCourseFourActivity's guide-label and grid fields from the inflated layout, and routes
 * taps on its content image and background to onViewClicked through debounced listeners. initViews
 * reads both fields at once, so they must be set before it runs. unbind nulls the two fields and
 * detaches both listeners, and it throws if called a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class MaskCourseFourActivity_ViewBinding implements Unbinder {
    public MaskCourseFourActivity target;

    public View viewIvCentent;
    public View viewRlBg;

    @UiThread
    public MaskCourseFourActivity_ViewBinding(final MaskCourseFourActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view is not a SuperTextView, and the quoted
        // text names the field in the message.
        target.mStvRvGuide = Utils.findRequiredViewAsType(source, R.id.stv_rv_guide, "field 'mStvRvGuide'", SuperTextView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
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
        // A local copy of the target lets this method null the field first and still clear the
        // activity's view fields afterwards.
        MaskCourseFourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvRvGuide = null;
        target.mRvData = null;

        viewIvCentent.setOnClickListener(null);
        viewIvCentent = null;
        viewRlBg.setOnClickListener(null);
        viewRlBg = null;
    }
}
