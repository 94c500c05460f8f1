/*
 * Binds StageReportActivity's icon and four stage buttons to its fields, and routes a click on any
 * of the buttons to its onViewClicked. The four button views are also kept here so that unbind can
 * clear their listeners after nulling the target's fields. A second unbind call fails.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class StageReportActivity_ViewBinding implements Unbinder {
    public StageReportActivity target;

    /**
     * Kept only so unbind can remove the listener set on each stage button.
     */
    public View stv1View;
    public View stvS2View;
    public View stvS3View;
    public View stvS4View;

    @UiThread
    public StageReportActivity_ViewBinding(final StageReportActivity target, View source) {
        this.target = target;

        View view;
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // The lookup fails if stv_1 is missing from whichever layout is in use, phone or tablet.
        view = Utils.findRequiredView(source, R.id.stv_1, "field 'mStv1' and method 'onViewClicked'");
        target.mStv1 = Utils.castView(view, R.id.stv_1, "field 'mStv1'", SuperTextView.class);
        stv1View = view;
        // Drops clicks that come in quick succession, then passes the view on; onViewClicked maps
        // its id to a report index from 0 to 3.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_s2, "field 'mStvS2' and method 'onViewClicked'");
        target.mStvS2 = Utils.castView(view, R.id.stv_s2, "field 'mStvS2'", SuperTextView.class);
        stvS2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_s3, "field 'mStvS3' and method 'onViewClicked'");
        target.mStvS3 = Utils.castView(view, R.id.stv_s3, "field 'mStvS3'", SuperTextView.class);
        stvS3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_s4, "field 'mStvS4' and method 'onViewClicked'");
        target.mStvS4 = Utils.castView(view, R.id.stv_s4, "field 'mStvS4'", SuperTextView.class);
        stvS4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StageReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second call throw.
        this.target = null;

        target.mIvIcon = null;
        target.mStv1 = null;
        target.mStvS2 = null;
        target.mStvS3 = null;
        target.mStvS4 = null;

        // Removing the listeners ends their references to the activity, so a later tap cannot call
        // into it.
        stv1View.setOnClickListener(null);
        stv1View = null;
        stvS2View.setOnClickListener(null);
        stvS2View = null;
        stvS3View.setOnClickListener(null);
        stvS3View = null;
        stvS4View.setOnClickListener(null);
        stvS4View = null;
    }
}
