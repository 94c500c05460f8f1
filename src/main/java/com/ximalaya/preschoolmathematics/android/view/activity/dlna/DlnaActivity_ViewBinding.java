/*
 * Connects DlnaActivity to its layout. The constructor stores the RecyclerView on the target and
 * sends clicks on the close and feedback views to target.onViewClicked(view), and unbind() undoes
 * both. Calling unbind() twice throws, because target is nulled on the first call.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.dlna;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class DlnaActivity_ViewBinding implements Unbinder {
    public DlnaActivity target;
    public View closeView;
    public View feedbackView;

    @UiThread
    public DlnaActivity_ViewBinding(final DlnaActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Only a listener is bound here, with no field on the target. The clicked view is passed
        // on so that onViewClicked can switch on its id. Debouncing drops a quick second tap.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DlnaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Listeners are removed through the views kept at bind time, since the target holds no
        // field for them.
        closeView.setOnClickListener(null);
        closeView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
