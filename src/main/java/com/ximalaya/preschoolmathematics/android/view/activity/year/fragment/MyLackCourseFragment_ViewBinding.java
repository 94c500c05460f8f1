/*
 * Connects MyLackCourseFragment to its inflated layout. The constructor looks up seven required
 * views by id, casts them and stores them in the fragment's fields, and routes clicks on the two
 * order labels to onViewClicked. unbind undoes this by nulling those fields and removing the
 * listeners, and it may be called only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class MyLackCourseFragment_ViewBinding implements Unbinder {
    public MyLackCourseFragment target;

    public View viewStvXu;
    public View viewStvXuBottom;

    @UiThread
    public MyLackCourseFragment_ViewBinding(final MyLackCourseFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in the error message.
        target.mIvNoLack = Utils.findRequiredViewAsType(source, R.id.iv_no_lack, "field 'mIvNoLack'", ImageView.class);
        target.mStvNumber = Utils.findRequiredViewAsType(source, R.id.stv_number, "field 'mStvNumber'", SuperTextView.class);
        target.mIvSanjiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'mIvSanjiao'", ImageView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.mIvS1S4 = Utils.findRequiredViewAsType(source, R.id.iv_s1_s4, "field 'mIvS1S4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.stv_xu, "field 'mStvXu' and method 'onViewClicked'");
        target.mStvXu = Utils.castView(view, R.id.stv_xu, "field 'mStvXu'", SuperTextView.class);
        // The clickable view is also kept here, because unbind nulls the fragment field but still
        // needs the view to remove its listener.
        viewStvXu = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked. A
        // quick double tap is therefore less likely to toggle the option twice or reverse the list
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_xu_bottom, "field 'mStvXuBottom' and method 'onViewClicked'");
        target.mStvXuBottom = Utils.castView(view, R.id.stv_xu_bottom, "field 'mStvXuBottom'", SuperTextView.class);
        viewStvXuBottom = view;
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
        MyLackCourseFragment target = this.target;
        // The target is cleared before anything else, so a second call stops at this check instead
        // of reaching the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvNoLack = null;
        target.mStvNumber = null;
        target.mIvSanjiao = null;
        target.mRvData = null;
        target.mIvS1S4 = null;
        target.mStvXu = null;
        target.mStvXuBottom = null;

        viewStvXu.setOnClickListener(null);
        viewStvXu = null;
        viewStvXuBottom.setOnClickListener(null);
        viewStvXuBottom = null;
    }
}
