/*
 * Binds the year-list screen's views and click handlers to a YearListActivity instance, using
 * ButterKnife's internal helpers. The constructor looks up each required view by id in the given
 * source view, casts it, and stores it in the target's fields. For the eight clickable views it
 * also keeps the view here and attaches a debouncing listener that forwards the click to
 * target.onViewClicked(v). unbind() undoes this: it nulls the target's view fields and detaches
 * every listener. It must be called at most once after construction, because a second call throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * Holds the target only between construction and unbind(), and also holds the views whose
 * listeners unbind() must later detach.
 */
public class YearListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(), so a null value means the bindings are
     * already gone.
     */
    public YearListActivity target;
    public View viewTvThree;
    public View viewTvTwo;
    public View viewIvLeftOne;
    public View viewIvLeftTwo;
    public View viewIvLeftThree;
    public View viewIvLeftFour;
    /**
     * These eight views are stored here so that unbind() can still reach them to remove their
     * listeners after it has nulled the matching fields on the target.
     */
    public View viewTvOne;
    public View viewStvQiehuan;

    @UiThread
    public YearListActivity_ViewBinding(final YearListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // This view is found and cast in two steps because the uncast View is also kept below and
        // given a click listener; the description therefore names both the field and the handler.
        View view = Utils.findRequiredView(source, R.id.tv_three, "field 'mTvThree' and method 'onViewClicked'");
        target.mTvThree = Utils.castView(view, R.id.tv_three, "field 'mTvThree'", TextView.class);
        this.viewTvThree = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted reset
        // runs, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to this same handler, so onViewClicked must tell the
                // views apart by the View it receives.
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onViewClicked'");
        target.mTvTwo = Utils.castView(view2, R.id.tv_two, "field 'mTvTwo'", TextView.class);
        this.viewTvTwo = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_left_one, "field 'mIvLeftOne' and method 'onViewClicked'");
        target.mIvLeftOne = Utils.castView(view3, R.id.iv_left_one, "field 'mIvLeftOne'", ImageView.class);
        this.viewIvLeftOne = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_left_two, "field 'mIvLeftTwo' and method 'onViewClicked'");
        target.mIvLeftTwo = Utils.castView(view4, R.id.iv_left_two, "field 'mIvLeftTwo'", ImageView.class);
        this.viewIvLeftTwo = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_left_three, "field 'mIvLeftThree' and method 'onViewClicked'");
        target.mIvLeftThree = Utils.castView(view5, R.id.iv_left_three, "field 'mIvLeftThree'", ImageView.class);
        this.viewIvLeftThree = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_left_four, "field 'mIvLeftFour' and method 'onViewClicked'");
        target.mIvLeftFour = Utils.castView(view6, R.id.iv_left_four, "field 'mIvLeftFour'", ImageView.class);
        this.viewIvLeftFour = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are display-only: they are bound to fields but get no click listener.
        target.mIvS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'mIvS'", ImageView.class);
        View view7 = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onViewClicked'");
        target.mTvOne = Utils.castView(view7, R.id.tv_one, "field 'mTvOne'", TextView.class);
        this.viewTvOne = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four left labels and three SuperTextView lock views are also bound without
        // listeners, so unbind() only nulls their fields.
        target.mTvLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_left_one, "field 'mTvLeftOne'", TextView.class);
        target.mTvLeftTwo = Utils.findRequiredViewAsType(source, R.id.tv_left_two, "field 'mTvLeftTwo'", TextView.class);
        target.mTvLeftThree = Utils.findRequiredViewAsType(source, R.id.tv_left_three, "field 'mTvLeftThree'", TextView.class);
        target.mTvLeftFour = Utils.findRequiredViewAsType(source, R.id.tv_left_four, "field 'mTvLeftFour'", TextView.class);
        target.mStvLockFive = Utils.findRequiredViewAsType(source, R.id.stv_lock_five, "field 'mStvLockFive'", SuperTextView.class);
        target.mStvLockNine = Utils.findRequiredViewAsType(source, R.id.stv_lock_nine, "field 'mStvLockNine'", SuperTextView.class);
        target.mStvLockFirst = Utils.findRequiredViewAsType(source, R.id.stv_lock_first, "field 'mStvLockFirst'", SuperTextView.class);
        // The last clickable view; it is bound as a SuperTextView, unlike the TextView and
        // ImageView ones above.
        View view8 = Utils.findRequiredView(source, R.id.stv_qiehuan, "field 'mStvQiehuan' and method 'onViewClicked'");
        target.mStvQiehuan = Utils.castView(view8, R.id.stv_qiehuan, "field 'mStvQiehuan'", SuperTextView.class);
        this.viewStvQiehuan = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStvQiehuanYin = Utils.findRequiredViewAsType(source, R.id.stv_qiehuan_yin, "field 'mStvQiehuanYin'", SuperTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is cleared, because the field resets
        // below still need it.
        YearListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the work below means any later call hits the null check and
        // throws instead of running twice.
        this.target = null;
        // Nulling each bound field drops the target's references to the views; the list matches
        // the assignments made in the constructor.
        target.mIvHead = null;
        target.mIvIcon = null;
        target.mTvThree = null;
        target.mTvTwo = null;
        target.mRvData = null;
        target.mIvLeftOne = null;
        target.mIvLeftTwo = null;
        target.mIvLeftThree = null;
        target.mIvLeftFour = null;
        target.mIvS = null;
        target.mTvOne = null;
        target.mTvLeftOne = null;
        target.mTvLeftTwo = null;
        target.mTvLeftThree = null;
        target.mTvLeftFour = null;
        target.mStvLockFive = null;
        target.mStvLockNine = null;
        target.mStvLockFirst = null;
        target.mStvQiehuan = null;
        target.mStvQiehuanYin = null;
        // Each listener is an anonymous class that captures target, so it is set to null before
        // the stored view reference is dropped.
        this.viewTvThree.setOnClickListener(null);
        this.viewTvThree = null;
        this.viewTvTwo.setOnClickListener(null);
        this.viewTvTwo = null;
        this.viewIvLeftOne.setOnClickListener(null);
        this.viewIvLeftOne = null;
        this.viewIvLeftTwo.setOnClickListener(null);
        this.viewIvLeftTwo = null;
        this.viewIvLeftThree.setOnClickListener(null);
        this.viewIvLeftThree = null;
        this.viewIvLeftFour.setOnClickListener(null);
        this.viewIvLeftFour = null;
        this.viewTvOne.setOnClickListener(null);
        this.viewTvOne = null;
        this.viewStvQiehuan.setOnClickListener(null);
        this.viewStvQiehuan = null;
    }
}
