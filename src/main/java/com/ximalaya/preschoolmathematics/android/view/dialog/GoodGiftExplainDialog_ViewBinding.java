/*
 * Connects GoodGiftExplainDialog to its layout. The constructor looks up two views into the
 * dialog's fields and wires the close image to onViewClicked, and unbind reverses both steps. Each
 * lookup throws an exception naming the field or method if the layout lacks the id, so the dialog
 * can rely on non-null views right after binding.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class GoodGiftExplainDialog_ViewBinding implements Unbinder {
    public GoodGiftExplainDialog target;

    /**
     * Kept only so unbind can detach the listener, because the close image has no field on the
     * dialog.
     */
    public View finishView;

    @UiThread
    public GoodGiftExplainDialog_ViewBinding(final GoodGiftExplainDialog target, View source) {
        this.target = target;

        View view;
        target.mStvSee = Utils.findRequiredViewAsType(source, R.id.stv_see, "field 'mStvSee'", SuperTextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        finishView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodGiftExplainDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvSee = null;
        target.mTvContent = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
