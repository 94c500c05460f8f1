/*
 * Binds FindFragment's layout to its view fields and its click handler. The constructor looks up
 * each required view by id and casts it to the field type. For the three tab labels and the login
 * and retry buttons, it also attaches a debounced listener that forwards to onViewClicked, which
 * switches on the view id. Those five clickable views are kept in fields so unbind can remove
 * their listeners. unbind nulls every view field on the fragment, which is what lets the
 * fragment's network callbacks detect a released view through a null mLlNoNet; calling it twice
 * throws.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.NoScrollViewPager;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public FindFragment target;

  public View aiTabView;

  public View qinTabView;

  public View tuoTabView;

  public View loginView;

  public View againView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup throws if the id is absent from the layout, and the description given here
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ai, "field 'mTvAi' and method 'onViewClicked'");
    target.mTvAi = Utils.castView(view, R.id.tv_ai, "field 'mTvAi'", TextView.class);
    aiTabView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a quick double tap reloads a tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qin, "field 'mTvQin' and method 'onViewClicked'");
    target.mTvQin = Utils.castView(view, R.id.tv_qin, "field 'mTvQin'", TextView.class);
    qinTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuo, "field 'mTvTuo' and method 'onViewClicked'");
    target.mTvTuo = Utils.castView(view, R.id.tv_tuo, "field 'mTvTuo'", TextView.class);
    tuoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvCenter'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // mViewPager and mXrf must be bound here before FindFragment.initViews runs, since it sets
    // their adapter and refresh listener right after binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_login, "field 'mStvLogin' and method 'onViewClicked'");
    target.mStvLogin = Utils.castView(view, R.id.stv_login, "field 'mStvLogin'", SuperTextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_again, "field 'mStvAgain' and method 'onViewClicked'");
    target.mStvAgain = Utils.castView(view, R.id.stv_again, "field 'mStvAgain'", SuperTextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClicked(clickSource);
      }
    });
    target.mXrf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mXrf'", SwipeRefreshLayout.class);
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", RecyclerView.class);
    // mLlNoNet is the view the fragment's response callbacks check for null to skip work after
    // unbind.
    target.mLlNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws here instead of failing later on listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAi = null;
    target.mTvQin = null;
    target.mTvTuo = null;
    target.mIvLeft = null;
    target.mIvCenter = null;
    target.mIvRight = null;
    target.mRlHead = null;
    target.mViewPager = null;
    target.mBanner = null;
    target.mLlBanner = null;
    target.mStvLogin = null;
    target.mLlLogin = null;
    target.mStvAgain = null;
    target.mXrf = null;
    target.mRvBanner = null;
    target.mLlNoNet = null;

    // Detaching each listener drops its captured reference to the fragment before the stored view
    // is released.
    aiTabView.setOnClickListener(null);
    aiTabView = null;
    qinTabView.setOnClickListener(null);
    qinTabView = null;
    tuoTabView.setOnClickListener(null);
    tuoTabView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    againView.setOnClickListener(null);
    againView = null;
  }
}
