/*
 * Binds the year list dialog's views into its activity and wires its close control, then undoes
 * all of it on unbind. The constructor fills the activity's view fields from the inflated `source`
 * hierarchy and attaches one click listener. `unbind` clears those fields and the listener and can
 * run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class YearListDialogActivity_ViewBinding implements Unbinder {
    public YearListDialogActivity target;

    /**
     * The close view is kept here only so `unbind` can detach its listener; the activity has no
     * field for it.
     */
    public View finishView;

    @UiThread
    public YearListDialogActivity_ViewBinding(final YearListDialogActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing or the view has a different type;
        // the quoted text names the field in that error.
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.mIvS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'mIvS'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.ivSuccessSmall = Utils.findRequiredViewAsType(source, R.id.iv_success_small, "field 'ivSuccessSmall'", ImageView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        // The close view is looked up only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        finishView = view;
        // Butterknife's debouncing listener filters rapid repeat taps so `onViewClicked` is not
        // fired twice in a row; the listener captures the final `target` parameter.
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
        YearListDialogActivity target = this.target;
        // A second `unbind` fails fast here, because the first call nulled `this.target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCourseTitle = null;
        target.mTvDate = null;
        target.mTvNumber = null;
        target.mRvData = null;
        target.mIvS = null;
        target.ivSuccess = null;
        target.ivSuccessSmall = null;
        target.mRlBottom = null;

        // Removing the listener drops the anonymous class's hold on the activity, which it
        // captured in the constructor.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
