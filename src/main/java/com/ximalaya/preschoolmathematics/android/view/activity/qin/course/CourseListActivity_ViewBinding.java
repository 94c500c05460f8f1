/*
 * Binds CourseListActivity's layout and wires six views to the activity's onViewClicked. Three
 * RecyclerViews, two text views, two images and a RelativeLayout are looked up as optional fields
 * that may stay null. iv_buy, stv_middle, stv_small and stv_no_buy are both stored in activity
 * fields and given click listeners, while iv_icon and stv_big only get listeners. Each listened
 * view is also kept in this object so unbind can detach its listener; unbind clears the activity
 * fields and may run only once.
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

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, where null means the binding is already
   * gone.
   */
  public CourseListActivity target;

  /**
   * These six references exist so unbind can remove the click listeners; for stv_big and iv_icon
   * they are the only handle.
   */
  public View ivBuyView;

  public View stvMiddleView;

  public View stvSmallView;

  public View stvNoBuyView;

  public View ivIconView;

  public View stvBigView;

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // Views found with findOptionalViewAsType are optional; the clickable ones below go through
    // findRequiredView.
    target.mRvData = Utils.findOptionalViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRvTitle = Utils.findOptionalViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mTvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mIvCourseBuy = Utils.findOptionalViewAsType(source, R.id.iv_course_buy, "field 'mIvCourseBuy'", ImageView.class);
    target.mIvCourseNoCoupon = Utils.findOptionalViewAsType(source, R.id.iv_course_no_coupon, "field 'mIvCourseNoCoupon'", ImageView.class);
    target.mTvXianshiyouhui = Utils.findOptionalViewAsType(source, R.id.tv_xianshiyouhui, "field 'mTvXianshiyouhui'", TextView.class);
    target.mRlBuy = Utils.findOptionalViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    // castView types iv_buy as a SuperTextView field; if the view is of any other type, castView
    // throws.
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", SuperTextView.class);
    ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_buy, stv_middle is required, so a layout without it fails at construction rather
    // than on the first click.
    view = Utils.findRequiredView(source, R.id.stv_middle, "field 'stvMiddle' and method 'onViewClicked'");
    target.stvMiddle = Utils.castView(view, R.id.stv_middle, "field 'stvMiddle'", SuperTextView.class);
    stvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_small, "field 'stvSmall' and method 'onViewClicked'");
    target.stvSmall = Utils.castView(view, R.id.stv_small, "field 'stvSmall'", SuperTextView.class);
    stvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_bg1 is looked up optionally and typed as a RecyclerView, so a layout without it leaves
    // mRvFirstBg null.
    target.mRvFirstBg = Utils.findOptionalViewAsType(source, R.id.main_bg1, "field 'mRvFirstBg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_no_buy, "field 'mStvNoBuy' and method 'onViewClicked'");
    // castView accepts stv_no_buy only if the layout view is an ImageView or a subclass of it.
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
    // stv_big has no activity field; its only effect is the forwarded click.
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
    CourseListActivity target = this.target;
    // Calling unbind twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the twelve fields set in the constructor are cleared; iv_icon and stv_big never had
    // activity fields.
    target.mRvData = null;
    target.mRvTitle = null;
    target.mTvProgress = null;
    target.mIvCourseBuy = null;
    target.mIvCourseNoCoupon = null;
    target.mTvXianshiyouhui = null;
    target.mRlBuy = null;
    target.ivBuy = null;
    target.stvMiddle = null;
    target.stvSmall = null;
    target.mRvFirstBg = null;
    target.mStvNoBuy = null;

    // Detaching the listeners breaks the link from each view to the activity captured by its
    // anonymous listener.
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    stvMiddleView.setOnClickListener(null);
    stvMiddleView = null;
    stvSmallView.setOnClickListener(null);
    stvSmallView = null;
    stvNoBuyView.setOnClickListener(null);
    stvNoBuyView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    stvBigView.setOnClickListener(null);
    stvBigView = null;
  }
}
