/*
 * Connects a CourseListSmallActivity's layout views to the activity's fields and sends clicks from
 * six of them to the activity's single onViewClicked method. unbind later clears those fields and
 * removes the listeners. The constructor must run once with the inflated root view before the
 * activity uses its fields. unbind may run only once: it sets target to null, so a second call
 * throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class CourseListSmallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  public CourseListSmallActivity target;

  /**
   * This and the next five View fields hold each view that got a click listener in the
   * constructor, so unbind can detach the listeners later.
   */
  public View buyView;

  public View bigView;

  public View middleView;

  public View smallView;

  public View noBuyView;

  /**
   * The view for R.id.iv_icon has no matching activity field, so this field is its only reference.
   */
  public View iconView;

  /**
   * Must be called on the UI thread, with source being the root view that contains every id looked
   * up below.
   */
  @UiThread
  public CourseListSmallActivity_ViewBinding(final CourseListSmallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // source or the view has a different type.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mIvCourseBuy = Utils.findRequiredViewAsType(source, R.id.iv_course_buy, "field 'mIvCourseBuy'", ImageView.class);
    target.mIvCourseNoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_course_no_coupon, "field 'mIvCourseNoCoupon'", ImageView.class);
    target.mTvXianshiyouhui = Utils.findRequiredViewAsType(source, R.id.tv_xianshiyouhui, "field 'mTvXianshiyouhui'", TextView.class);
    target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once. The same instance is then
    // cast into the field, given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", SuperTextView.class);
    buyView = view;
    // Every listener passes the clicked view on, so onViewClicked must tell the views apart by id.
    // The debouncing base class stops rapid repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_big, "field 'stvBig' and method 'onViewClicked'");
    target.stvBig = Utils.castView(view, R.id.stv_big, "field 'stvBig'", SuperTextView.class);
    bigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_middle, "field 'stvMiddle' and method 'onViewClicked'");
    target.stvMiddle = Utils.castView(view, R.id.stv_middle, "field 'stvMiddle'", SuperTextView.class);
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_small, "field 'stvSmall' and method 'onViewClicked'");
    target.stvSmall = Utils.castView(view, R.id.stv_small, "field 'stvSmall'", SuperTextView.class);
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RecyclerView field is bound to the R.id.main_bg1 id and has no click handler.
    target.mRvFirstBg = Utils.findRequiredViewAsType(source, R.id.main_bg1, "field 'mRvFirstBg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_no_buy, "field 'mStvNoBuy' and method 'onViewClicked'");
    // This view is cast to ImageView, so the layout element must be an ImageView or the cast
    // fails.
    target.mStvNoBuy = Utils.castView(view, R.id.stv_no_buy, "field 'mStvNoBuy'", ImageView.class);
    noBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    iconView = view;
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
    // The target is copied to a local first so this.target can be nulled at once, which makes any
    // later unbind call throw.
    CourseListSmallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to the bound views.
    target.mRvData = null;
    target.mRvTitle = null;
    target.mTvProgress = null;
    target.mIvCourseBuy = null;
    target.mIvCourseNoCoupon = null;
    target.mTvXianshiyouhui = null;
    target.mRlBuy = null;
    target.ivBuy = null;
    target.stvBig = null;
    target.stvMiddle = null;
    target.stvSmall = null;
    target.mRvFirstBg = null;
    target.mStvNoBuy = null;

    // Each listener is removed before its reference is dropped; once the field is null, the
    // listener could no longer be reached.
    buyView.setOnClickListener(null);
    buyView = null;
    bigView.setOnClickListener(null);
    bigView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    noBuyView.setOnClickListener(null);
    noBuyView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
