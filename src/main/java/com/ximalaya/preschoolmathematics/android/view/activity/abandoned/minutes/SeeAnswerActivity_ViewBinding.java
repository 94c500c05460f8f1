/*
 * Binds a SeeAnswerActivity to its layout. Seven required views are looked up and stored in the
 * activity's fields. Two of them, stv_see_course and rl_part, get a debounced click listener that
 * calls onViewClicked(View). unbind, callable once after construction, nulls those fields and
 * removes both listeners through the views this binding keeps.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class SeeAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes a second unbind throw.
     */
    public SeeAnswerActivity target;

    /**
     * The two View fields keep the clickable views, so their listeners can be removed after the
     * activity fields are cleared.
     */
    public View stvSeeCourseView;

    public View rlPartView;

    @UiThread
    public SeeAnswerActivity_ViewBinding(final SeeAnswerActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.stv_see_course, "field 'stvSeeCourse' and method 'onViewClicked'");
        target.stvSeeCourse = Utils.castView(view, R.id.stv_see_course, "field 'stvSeeCourse'", SuperTextView.class);
        stvSeeCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.stvBg = Utils.findRequiredViewAsType(source, R.id.stv_bg, "field 'stvBg'", SuperTextView.class);
        // rl_part is wired to onViewClicked, but that method's switch has no case for this id, so
        // its clicks reach the activity and change nothing.
        view = Utils.findRequiredView(source, R.id.rl_part, "field 'mRlPart' and method 'onViewClicked'");
        target.mRlPart = Utils.castView(view, R.id.rl_part, "field 'mRlPart'", RelativeLayout.class);
        rlPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnswer = null;
        target.mIvIcon = null;
        target.ivAnswer = null;
        target.stvSeeCourse = null;
        target.stvBg = null;
        target.mRlPart = null;
        target.mIvShow = null;

        // Removing the listeners after nulling the fields keeps clicks from reaching an activity
        // whose view fields are null.
        stvSeeCourseView.setOnClickListener(null);
        stvSeeCourseView = null;
        rlPartView.setOnClickListener(null);
        rlPartView = null;
    }
}
