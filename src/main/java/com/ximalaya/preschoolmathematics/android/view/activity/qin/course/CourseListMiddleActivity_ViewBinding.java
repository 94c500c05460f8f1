/*
 * Binds CourseListMiddleActivity's layout the same way CourseListActivity_ViewBinding binds its
 * own, but wires stv_small before stv_middle. Three RecyclerViews, two text views, two images and
 * a RelativeLayout are optional fields that may stay null. iv_buy, stv_small, stv_middle,
 * stv_no_buy, iv_icon and stv_big are required, and each forwards its clicks to onViewClicked. The
 * six listened views are remembered here so unbind can remove their listeners after clearing the
 * activity's fields, and a second unbind throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class CourseListMiddleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public CourseListMiddleActivity target;

  /**
   * Each of these holds one listened view for unbind, including iv_icon and stv_big, which the
   * activity has no field for.
   */
  public View ivBuyView;

  public View stvSmallView;

  public View stvMiddleView;

  public View stvNoBuyView;

  public View ivIconView;

  public View stvBigView;

  @UiThread
  public CourseListMiddleActivity_ViewBinding(final CourseListMiddleActivity target, View source) {
    this.target = target;

    View view;
    // The optional views go through findOptionalViewAsType; the clickable views go through findRequiredView,
    // which requires them to be present.
    target.mRvData = Utils.findOptionalViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRvTitle = Utils.findOptionalViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mTvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mIvCourseBuy = Utils.findOptionalViewAsType(source, R.id.iv_course_buy, "field 'mIvCourseBuy'", ImageView.class);
    target.mIvCourseNoCoupon = Utils.findOptionalViewAsType(source, R.id.iv_course_no_coupon, "field 'mIvCourseNoCoupon'", ImageView.class);
    target.mTvXianshiyouhui = Utils.findOptionalViewAsType(source, R.id.tv_xianshiyouhui, "field 'mTvXianshiyouhui'", TextView.class);
    target.mRlBuy = Utils.findOptionalViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    // findRequiredView throws if iv_buy is absent, so this screen's layout must contain all six
    // clickable ids.
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", SuperTextView.class);
    ivBuyView = view;
    // The anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_small, "field 'stvSmall' and method 'onViewClicked'");
    // stv_small is bound before stv_middle on this screen; neither binding depends on the other,
    // so the order has no effect.
    target.stvSmall = Utils.castView(view, R.id.stv_small, "field 'stvSmall'", SuperTextView.class);
    stvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_middle, "field 'stvMiddle' and method 'onViewClicked'");
    target.stvMiddle = Utils.castView(view, R.id.stv_middle, "field 'stvMiddle'", SuperTextView.class);
    stvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up between the clickable views but still optional, so mRvFirstBg is null when
    // main_bg1 is missing.
    target.mRvFirstBg = Utils.findOptionalViewAsType(source, R.id.main_bg1, "field 'mRvFirstBg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_no_buy, "field 'mStvNoBuy' and method 'onViewClicked'");
    // castView checks that stv_no_buy is an ImageView and throws otherwise.
    target.mStvNoBuy = Utils.castView(view, R.id.stv_no_buy, "field 'mStvNoBuy'", ImageView.class);
    stvNoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_icon, stv_big only forwards clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.stv_big, "method 'onViewClicked'");
    stvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListMiddleActivity target = this.target;
    // Guards against a second call, which would otherwise dereference listener fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twelve activity fields are nulled, matching every field assignment in the constructor.
    target.mRvData = null;
    target.mRvTitle = null;
    target.mTvProgress = null;
    target.mIvCourseBuy = null;
    target.mIvCourseNoCoupon = null;
    target.mTvXianshiyouhui = null;
    target.mRlBuy = null;
    target.ivBuy = null;
    target.stvSmall = null;
    target.stvMiddle = null;
    target.mRvFirstBg = null;
    target.mStvNoBuy = null;

    // Listener removal follows the constructor's binding order, from iv_buy through stv_big, and
    // each reference is nulled right after its listener is cleared.
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    stvSmallView.setOnClickListener(null);
    stvSmallView = null;
    stvMiddleView.setOnClickListener(null);
    stvMiddleView = null;
    stvNoBuyView.setOnClickListener(null);
    stvNoBuyView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    stvBigView.setOnClickListener(null);
    stvBigView = null;
  }
}
