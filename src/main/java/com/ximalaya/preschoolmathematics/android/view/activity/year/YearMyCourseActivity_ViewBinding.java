/*
 * Binds the four header controls and the tab layout of the my-course activity. It stores each
 * clickable view so `unbind` can detach its listener later. Every one of the four listeners
 * forwards the clicked view to the activity's single `onViewClicked(View)`, which branches on the
 * view id. `unbind` nulls the activity's fields and listeners and throws if called twice.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ximalaya.preschoolmathematics.android.R;

public class YearMyCourseActivity_ViewBinding implements Unbinder {
    public YearMyCourseActivity target;

    /**
     * These references exist only for `unbind`, which needs the exact views whose listeners it
     * must remove.
     */
    public View headMyView;
    public View headLackView;
    public View allCourseView;
    public View courseView;

    @UiThread
    public YearMyCourseActivity_ViewBinding(final YearMyCourseActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click: `findRequiredView` fails if the id
        // is missing, and `castView` fails if the view is not an `ImageView`.
        view = Utils.findRequiredView(source, R.id.iv_head_my, "field 'mIvHeadMy' and method 'onViewClicked'");
        target.mIvHeadMy = Utils.castView(view, R.id.iv_head_my, "field 'mIvHeadMy'", ImageView.class);
        headMyView = view;
        // Debounced so rapid repeat taps do not switch pages or reload data twice; the clicked
        // view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_lack, "field 'mIvHeadLack' and method 'onViewClicked'");
        target.mIvHeadLack = Utils.castView(view, R.id.iv_head_lack, "field 'mIvHeadLack'", ImageView.class);
        headLackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_course, "field 'mIvAllCourse' and method 'onViewClicked'");
        target.mIvAllCourse = Utils.castView(view, R.id.iv_all_course, "field 'mIvAllCourse'", ImageView.class);
        allCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // `tv_course` is bound as a `TextView`, while the three views before it are `ImageView`s;
        // it leads to the same list screen as `iv_all_course`.
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
        target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout gets no listener here; the activity sets its own in `setupTabs`.
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearMyCourseActivity target = this.target;
        // `this.target` is nulled right after this check, so a repeated `unbind` is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeadMy = null;
        target.mIvHeadLack = null;
        target.mIvAllCourse = null;
        target.mTvCourse = null;
        target.bottomNavigation = null;

        // Each listener holds the activity captured in the constructor, so clearing them releases
        // it.
        headMyView.setOnClickListener(null);
        headMyView = null;
        headLackView.setOnClickListener(null);
        headLackView = null;
        allCourseView.setOnClickListener(null);
        allCourseView = null;
        courseView.setOnClickListener(null);
        courseView = null;
    }
}
