package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.internal.ViewClickListener;
import binding.internal.ViewFinder;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * Assigns the guide label and grid views, and sends taps on iv_centent and rl_bg to onViewClicked.
 */
public class MaskCourseFourActivity_ViewBinding implements Unbinder {
    public MaskCourseFourActivity target;

    public View viewIvCentent;
    public View viewRlBg;

    @UiThread
    public MaskCourseFourActivity_ViewBinding(final MaskCourseFourActivity target, View source) {
        this.target = target;

        View view;
        target.mStvRvGuide = ViewFinder.findViewAsType(source, R.id.stv_rv_guide, "field 'mStvRvGuide'", SuperTextView.class);
        target.mRvData = ViewFinder.findViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        view = ViewFinder.findView(source, R.id.iv_centent, "method 'onViewClicked'");
        viewIvCentent = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findView(source, R.id.rl_bg, "method 'onViewClicked'");
        viewRlBg = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws. This nulls the bound fields and removes both listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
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
