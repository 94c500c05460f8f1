/*
 * Binds the activity's views by id into its public fields and sends clicks on the buy and back
 * buttons to onViewClicked, which chooses the action by view id. unbind undoes both and can run
 * only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class SpecialTrainingAddActivity_ViewBinding implements Unbinder {
    public SpecialTrainingAddActivity target;

    /**
     * Buy and back views are kept so unbind can remove their listeners.
     */
    public View buyView;

    public View backView;

    @UiThread
    public SpecialTrainingAddActivity_ViewBinding(final SpecialTrainingAddActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail if the layout has no view with that id, and the message names the
        // field.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onViewClicked'");
        target.mIvBuy = Utils.castView(view, R.id.iv_buy, "field 'mIvBuy'", ImageView.class);
        buyView = view;
        // Debouncing listener; the purchase click is also checked against the 1000 ms window
        // inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The back button has no field on the activity, only the click binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialTrainingAddActivity target = this.target;
        // A second call throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are cleared so the activity no longer holds the views after unbinding.
        target.mRvData = null;
        target.mIvBuy = null;
        target.ivImg = null;
        target.mTvNumber = null;
        target.mTvTitle = null;

        // Removing the listeners drops the references from the views back to the activity.
        buyView.setOnClickListener(null);
        buyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
