/*
 * Wires FindFragmentOld's views and click handlers, and later releases them. The constructor looks
 * up each view by id in the inflated root and stores it in the matching field of the fragment. It
 * also attaches debounced click listeners to the retry and login buttons, and both listeners call
 * onViewClicked. unbind, called from the fragment's onDestroyView, clears every field and listener
 * and can run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.ximalaya.preschoolmathematics.android.R;
import com.youth.banner.Banner;

/**
 * ButterKnife.bind finds this class by the target class name plus "_ViewBinding" and returns the
 * instance as the fragment's Unbinder.
 */
public class FindFragmentOld_ViewBinding implements Unbinder {
  public FindFragmentOld target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  public View stvAgainView;
  public View stvLoginView;

  @UiThread
  public FindFragmentOld_ViewBinding(final FindFragmentOld target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.mTablayout= ((SlidingTabLayout)(Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'mTablayout'", SlidingTabLayout.class)));

    target.mViewPager= ((ViewPager)(Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'mViewPager'", ViewPager.class)));

    target.mIvLeft= ((ImageView)(Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class)));

    target.mIvRight= ((ImageView)(Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class)));

    target.mBanner= ((Banner)(Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class)));

    target.mLlBanner= ((LinearLayout)(Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class)));

    target.mRlHead= ((RelativeLayout)(Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class)));

    // The view is looked up once, then cast and stored, and the same reference is kept for
    // removing its listener later.
    View view = Utils.findRequiredView(source, R.id.stv_again, "field 'mStvAgain' and method 'onViewClicked'");
    target.mStvAgain= ((SuperTextView)(Utils.castView(view, R.id.stv_again, "field 'mStvAgain'", SuperTextView.class)));
    stvAgainView = view;
    // The debouncing listener drops extra clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLogin= ((LinearLayout)(Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class)));

    view = Utils.findRequiredView(source, R.id.stv_login, "field 'mStvLogin' and method 'onViewClicked'");
    target.mStvLogin= ((SuperTextView)(Utils.castView(view, R.id.stv_login, "field 'mStvLogin'", SuperTextView.class)));
    stvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvNew= ((ImageView)(Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class)));

    target.mRvBanner= ((RecyclerView)(Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", RecyclerView.class)));

    // statusView is a plain View, so it only needs findRequiredView and no cast to a type.
    target.statusView= ((View)(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'")));

    target.mLlNoNet= ((LinearLayout)(Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class)));

  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragmentOld target = this.target;
    // A second unbind call fails here, so the fragment must unbind at most once per binding.
    if (target == null)throw new IllegalStateException("Bindings already cleared.");

    this.target = null;target.mTablayout= null;
    target.mViewPager= null;
    target.mIvLeft= null;
    target.mIvRight= null;
    target.mBanner= null;
    target.mLlBanner= null;
    target.mRlHead= null;
    target.mStvAgain= null;
    target.mLlLogin= null;
    target.mStvLogin= null;
    target.mIvNew= null;
    target.mRvBanner= null;
    target.statusView= null;
    target.mLlNoNet= null;

    // Removes the listeners so the detached buttons no longer call back into the fragment.
    stvAgainView.setOnClickListener(null);
    this.stvAgainView = null;
    stvLoginView.setOnClickListener(null);
    this.stvLoginView = null;
  }
}
