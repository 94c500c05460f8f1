/*
 * Connects AfterClassDialogActivity to its layout. The constructor finds every required view by
 * id, stores it in the activity's public field, and attaches debouncing click listeners to the
 * gold and next views, which forward to onViewClicked. unbind clears every field and removes both
 * listeners. A second unbind throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.RunnTextView;

public class AfterClassDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    public AfterClassDialogActivity target;

    /**
     * goldView and nextView are kept only so unbind can detach their click listeners.
     */
    public View goldView;

    public View nextView;

    @UiThread
    public AfterClassDialogActivity_ViewBinding(final AfterClassDialogActivity target, View source) {
        this.target = target;

        View view;
        target.mIvSi = Utils.findRequiredViewAsType(source, R.id.iv_si, "field 'mIvSi'", ImageView.class);
        target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
        // Found first and then cast, because the same view also gets a click listener.
        view = Utils.findRequiredView(source, R.id.stv_gold, "field 'mStvGold' and method 'onViewClicked'");
        target.mStvGold = Utils.castView(view, R.id.stv_gold, "field 'mStvGold'", SuperTextView.class);
        goldView = view;
        // The debouncing listener filters out rapid repeat taps before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only looked up. Each lookup throws if the id is missing or the type
        // differs, so the layout must contain all of them.
        target.mIvSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'mIvSix'", ImageView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
        target.mIvFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'mIvFive'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvGuang = Utils.findRequiredViewAsType(source, R.id.iv_guang, "field 'mIvGuang'", ImageView.class);
        target.mIvShubaoGold = Utils.findRequiredViewAsType(source, R.id.iv_shubao_gold, "field 'mIvShubaoGold'", ImageView.class);
        // Must be a RunnTextView, because the activity calls setMoney on it for the count-up.
        target.mActivityMainTv = Utils.findRequiredViewAsType(source, R.id.activity_main_tv, "field 'mActivityMainTv'", RunnTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterClassDialogActivity target = this.target;
        // Nulling the target before the fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSi = null;
        target.mIvGood = null;
        target.mStvGold = null;
        target.mIvNext = null;
        target.mIvSix = null;
        target.mIvTwo = null;
        target.mIvThree = null;
        target.mIvFive = null;
        target.mIvRight = null;
        target.mIvLeft = null;
        target.mIvGuang = null;
        target.mIvShubaoGold = null;
        target.mActivityMainTv = null;

        // Removing the listeners drops the views' references to the activity.
        goldView.setOnClickListener(null);
        goldView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
