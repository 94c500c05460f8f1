/*
 * Connects BindPhoneActivity's view fields to the layout and routes its clicks. The constructor
 * finds each view by id, casts it to the field's type and gives the verify and submit views
 * debouncing click listeners. Both listeners call onViewClicked, which tells them apart by view
 * id. unbind reverses all of this by nulling the fields and removing the listeners, and it may run
 * only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    public BindPhoneActivity target;

    public View verifyView;
    public View submitView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", DeleteEditText.class);
        // The description string is used in the error raised when the id is missing from the
        // layout.
        verifyView = Utils.findRequiredView(source, R.id.tv_verify, "field 'mTvVerify' and method 'onViewClicked'");
        target.mTvVerify = Utils.castView(verifyView, R.id.tv_verify, "field 'mTvVerify'", SuperTextView.class);
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one. This comes on top of the activity's own ClickThrottle check.
        verifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(submitView, R.id.btn_submit, "field 'mBtnSubmit'", SuperTextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvVerify = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops their reference to the old target, so the views no longer
        // call into the activity.
        verifyView.setOnClickListener(null);
        verifyView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
