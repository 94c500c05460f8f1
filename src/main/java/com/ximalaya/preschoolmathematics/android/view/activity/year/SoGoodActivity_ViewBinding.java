/*
 * Binds the views of SoGoodActivity's layout to its public fields and wires the gold and next
 * buttons to its onViewClicked. The constructor looks up each id in the source view, casts it and
 * stores it on the target. unbind later nulls those fields and removes the two click listeners.
 * The binding keeps the target and both clickable views so unbind can reach them, and a second
 * unbind call fails.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.RunnTextView;

public class SoGoodActivity_ViewBinding implements Unbinder {
    public SoGoodActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    public View stvGoldView;
    public View ivNextView;

    @UiThread
    public SoGoodActivity_ViewBinding(final SoGoodActivity target, View source) {
        this.target = target;

        View view;
        target.mIvSi = Utils.findRequiredViewAsType(source, R.id.iv_si, "field 'mIvSi'", ImageView.class);
        target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
        // The lookup fails if the id is missing from the layout; the error message names the field
        // and the method the view serves.
        view = Utils.findRequiredView(source, R.id.stv_gold, "field 'mStvGold' and method 'onViewClicked'");
        target.mStvGold = Utils.castView(view, R.id.stv_gold, "field 'mStvGold'", SuperTextView.class);
        stvGoldView = view;
        // The debouncing listener drops clicks that come in quick succession, then forwards the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
        target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are looked up and cast in a single step.
        target.mIvSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'mIvSix'", ImageView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
        target.mIvFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'mIvFive'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvGuang = Utils.findRequiredViewAsType(source, R.id.iv_guang, "field 'mIvGuang'", ImageView.class);
        target.mScroolView = Utils.findRequiredViewAsType(source, R.id.mScroolView, "field 'mScroolView'", ScrollView.class);
        target.mIvShubaoGold = Utils.findRequiredViewAsType(source, R.id.iv_shubao_gold, "field 'mIvShubaoGold'", ImageView.class);
        target.mActivityMainTv = Utils.findRequiredViewAsType(source, R.id.activity_main_tv, "field 'mActivityMainTv'", RunnTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later call throw, so the bindings are released only
        // once.
        SoGoodActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling mActivityMainTv here is what makes SoGoodActivity's delayed count-up skip its
        // work after teardown.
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
        target.mScroolView = null;
        target.mIvShubaoGold = null;
        target.mActivityMainTv = null;

        // Removing the listeners drops their references to the target, so a later tap cannot call
        // into the activity.
        stvGoldView.setOnClickListener(null);
        stvGoldView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
