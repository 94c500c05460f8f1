/*
 * Binds GoodGiftShareDialog's five view fields to the layout and routes clicks on the close image
 * and the share button to the dialog's single onViewClicked(View), which tells them apart by view
 * id. unbind clears the fields and both listeners, and it may be called only once.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class GoodGiftShareDialog_ViewBinding implements Unbinder {
    public GoodGiftShareDialog target;

    /**
     * These hold the clickable views apart from the dialog fields, so unbind can still detach
     * their listeners after nulling those fields.
     */
    public View finishView;
    public View shareView;

    @UiThread
    public GoodGiftShareDialog_ViewBinding(final GoodGiftShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView then checks the type before
        // the field is assigned. The description strings are used only in the error text.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        target.mRlCentent = Utils.findRequiredViewAsType(source, R.id.rl_centent, "field 'mRlCentent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.stv_share, "field 'mStvShare' and method 'onViewClicked'");
        target.mStvShare = Utils.castView(view, R.id.stv_share, "field 'mStvShare'", SuperTextView.class);
        shareView = view;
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
        GoodGiftShareDialog target = this.target;
        // Throws on a second call because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mIvHead = null;
        target.mIvQrCode = null;
        target.mRlCentent = null;
        target.mStvShare = null;

        // Removing the listeners drops the references to the dialog that the anonymous classes
        // captured as target.
        finishView.setOnClickListener(null);
        finishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
