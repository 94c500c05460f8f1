/*
 * Binds the special-lesson picker's content text, close icon and grid into its activity. It routes
 * both the close icon and the background layer to the activity's `onViewClicked(View)`, where both
 * ids finish the picker. `unbind` nulls the fields and detaches both listeners, throwing if it is
 * called a second time.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class YearSpecialActivity_ViewBinding implements Unbinder {
    public YearSpecialActivity target;

    /**
     * Both stored views exist only so `unbind` can remove their listeners; `bgView` has no
     * activity field.
     */
    public View closeView;

    public View bgView;

    @UiThread
    public YearSpecialActivity_ViewBinding(final YearSpecialActivity target, View source) {
        this.target = target;

        View view;
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", SuperTextView.class);
        // `findRequiredView` fails if the id is absent, and `castView` then fails if the view is
        // not an `ImageView`.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // The debounced listener passes the clicked view through so the activity can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        // The background layer is bound for its click only, which lets a tap outside the content
        // close the picker.
        view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
        bgView = view;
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
        YearSpecialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later `unbind` call hit the exception above.
        this.target = null;

        target.mIvContent = null;
        target.mIvClose = null;
        target.mRvData = null;

        // Detaching both listeners releases the activity they captured.
        closeView.setOnClickListener(null);
        closeView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
