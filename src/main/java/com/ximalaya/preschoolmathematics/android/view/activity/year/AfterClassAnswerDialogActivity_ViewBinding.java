/*
 * Connects AfterClassAnswerDialogActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's public field, and attaches debouncing click listeners to the two
 * speaker icons and the finish icon, all of which forward to onViewClicked. unbind reverses this:
 * it clears the fields and detaches the listeners. It may be called only once per binding.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class AfterClassAnswerDialogActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Its null value is what makes a second unbind
     * throw.
     */
    public AfterClassAnswerDialogActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    public View laba1View;

    public View labaView;

    public View finishView;

    @UiThread
    public AfterClassAnswerDialogActivity_ViewBinding(final AfterClassAnswerDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has a different type. The quoted
        // text names the field in that error.
        target.mClBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'mClBg'", RelativeLayout.class);
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        // The view is found and cast in separate steps because it is also needed as a click
        // target.
        view = Utils.findRequiredView(source, R.id.iv_laba1, "field 'mIvLaba1' and method 'onViewClicked'");
        target.mIvLaba1 = Utils.castView(view, R.id.iv_laba1, "field 'mIvLaba1'", ImageView.class);
        laba1View = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mIvLaba is both animated by the activity and clickable here.
        view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
        target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
        labaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        finishView = view;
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
        // The field is nulled before any cleanup, so a repeated call fails fast instead of
        // clearing twice.
        AfterClassAnswerDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClBg = null;
        target.mIvContent = null;
        target.mIvLaba1 = null;
        target.mIvLaba = null;
        target.mTvContent = null;
        target.mIvFinish = null;

        // Detaching the listeners stops these views from holding a reference to the destroyed
        // activity.
        laba1View.setOnClickListener(null);
        laba1View = null;
        labaView.setOnClickListener(null);
        labaView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
