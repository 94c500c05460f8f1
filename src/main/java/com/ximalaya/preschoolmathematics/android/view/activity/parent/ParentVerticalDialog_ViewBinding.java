/*
 * Binds the dialog's layout to its public view fields in the ButterKnife generated-binding style,
 * and sends taps on the close and arrow buttons to onViewClicked. The constructor finds each view
 * by id under source, casts it and stores it on the dialog. unbind() clears the fields and
 * listeners and refuses a second call.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class ParentVerticalDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ParentVerticalDialog target;

    /**
     * Held so unbind can remove the listeners; the arrow has no matching field on the dialog.
     */
    public View viewFinish;
    public View viewArrow;

    @UiThread
    public ParentVerticalDialog_ViewBinding(final ParentVerticalDialog target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped id throws IllegalStateException, and the quoted text names the
        // field in the message.
        target.mClBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'mClBg'", ConstraintLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        viewFinish = view;
        // The debouncing listener ignores a click that arrives before the main thread has run once
        // more after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvBigNumber = Utils.findRequiredViewAsType(source, R.id.tv_big_number, "field 'mTvBigNumber'", TextView.class);
        target.mStvSmallNumber = Utils.findRequiredViewAsType(source, R.id.stv_small_number, "field 'mStvSmallNumber'", SuperTextView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        // The arrow is bound only to onViewClicked, with no field.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
        viewArrow = view;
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
        ParentVerticalDialog target = this.target;
        // Calling unbind twice throws instead of clearing state again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClBg = null;
        target.mIvBg = null;
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvBigNumber = null;
        target.mStvSmallNumber = null;
        target.mRvData = null;

        // The listeners capture target, so detaching them stops the views from holding on to the
        // dialog.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
    }
}
