/*
 * Binds the share dialog's views into a WxShareDialogActivity and unbinds them. The constructor
 * looks up each required view in source and stores it on the target, and it sends share-button
 * clicks to target.onViewClicked(). unbind() later clears those same fields and removes the
 * listener. Because unbind() nulls target first, a second call finds it null and throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class WxShareDialogActivity_ViewBinding implements Unbinder {
    public WxShareDialogActivity target;
    public View shareView;

    /**
     * Each findRequiredView call throws if its id is absent from source, so the layout must
     * contain all seven ids: the four text views, the share button, the RelativeLayout and the
     * ImageView.
     */
    @UiThread
    public WxShareDialogActivity_ViewBinding(final WxShareDialogActivity target, View source) {
        this.target = target;

        View view;
        target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_share, "field 'mStvShare' and method 'onViewClicked'");
        target.mStvShare = Utils.castView(view, R.id.stv_share, "field 'mStvShare'", SuperTextView.class);
        // The share view is kept in this field so that unbind() can still reach it and remove its
        // listener after the target's references are cleared.
        shareView = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // quick double tap calls onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mRlPart = Utils.findRequiredViewAsType(source, R.id.rl_part, "field 'mRlPart'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    }

    /**
     * Nulling the target's fields drops its references to the bound views. Detaching the listener
     * breaks the link from the share view back to the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        WxShareDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUser = null;
        target.mTvContent = null;
        target.mTvTitle = null;
        target.mTvBottom = null;
        target.mStvShare = null;
        target.mRlPart = null;
        target.mIvBg = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
