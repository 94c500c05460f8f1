/*
 * Wires HomeFragment's view fields from an inflated layout and sends clicks on the iv_go image to
 * onViewClicked. The constructor uses required lookups, which throw if a view id is absent or has
 * the wrong type. unbind clears the fields, removes the click listener and can succeed only once.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment target;

    public View goView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        target = fragment;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_go, "field 'mIvGo' and method 'onViewClicked'");
        fragment.mIvGo = Utils.castView(view, R.id.iv_go, "field 'mIvGo'", ImageView.class);
        goView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        fragment.mIvG1 = Utils.findRequiredViewAsType(source, R.id.iv_g1, "field 'mIvG1'", ImageView.class);
        fragment.mStvShi = Utils.findRequiredViewAsType(source, R.id.stv_shi, "field 'mStvShi'", SuperTextView.class);
        fragment.mLlNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment fragment = this.target;
        // A null target marks an earlier unbind, so a second call fails loudly instead of doing
        // nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        fragment.mIvGo = null;
        fragment.mIvG1 = null;
        fragment.mStvShi = null;
        fragment.mLlNoNet = null;
        // goView keeps the iv_go view so its listener can still be removed after the fragment
        // field is nulled.
        goView.setOnClickListener(null);
        goView = null;
    }

}
