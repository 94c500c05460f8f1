/*
 * Wires an OrderPayDialog to its layout. It fills all eight of the dialog's view fields by id and
 * sends clicks from four views to onViewClicked: the close icon, the confirm button and the two
 * payment rows. onViewClicked then switches on the clicked view's id. The binding holds its own
 * references to those four clickable views so unbind can detach their listeners, and unbind also
 * nulls every dialog field the constructor set. Each id is required, so a layout missing any of
 * them fails the bind at once.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class OrderPayDialog_ViewBinding implements Unbinder {
  public OrderPayDialog target;

  public View closeView;

  public View confirmView;

  /**
   * Held separately from mRlOrderPayWeixin, which unbind nulls before detaching listeners.
   */
  public View weixinView;

  /**
   * The alipay row has no dialog field, so this is the only reference through which its listener
   * can be removed.
   */
  public View alipayView;

  @UiThread
  public OrderPayDialog_ViewBinding(OrderPayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_order_pay_close, "field 'mIvOrderPayClose' and method 'onViewClicked'");
    target.mIvOrderPayClose = Utils.castView(view, R.id.iv_order_pay_close, "field 'mIvOrderPayClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only read or updated by the dialog and are never clicked, so they get no
    // listener.
    target.mIvOrderPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_alipay, "field 'mIvOrderPayAlipay'", ImageView.class);
    target.mIvOrderPayWeixin = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_weixin, "field 'mIvOrderPayWeixin'", ImageView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_pay_confirm, "field 'mBtnOrderPayConfirm' and method 'onViewClicked'");
    // The confirm button is cast to SuperTextView, the field's declared type. A layout that uses a
    // different view class fails here.
    target.mBtnOrderPayConfirm = Utils.castView(view, R.id.btn_order_pay_confirm, "field 'mBtnOrderPayConfirm'", SuperTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is a plain View, so no cast is needed.
    target.mVWxLine = Utils.findRequiredView(source, R.id.v_wx_line, "field 'mVWxLine'");
    view = Utils.findRequiredView(source, R.id.rl_order_pay_weixin, "field 'mRlOrderPayWeixin' and method 'onViewClicked'");
    target.mRlOrderPayWeixin = Utils.castView(view, R.id.rl_order_pay_weixin, "field 'mRlOrderPayWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click method is bound for this id, with no field, so the view is used only for its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_order_pay_alipay, "method 'onViewClicked'");
    alipayView = view;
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
    OrderPayDialog target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of target lets the dialog's fields be cleared after this.target has been
    // nulled.
    target.mIvOrderPayClose = null;
    target.mIvOrderPayAlipay = null;
    target.mIvOrderPayWeixin = null;
    target.mTvPayPrice = null;
    target.mTvPrompt = null;
    target.mBtnOrderPayConfirm = null;
    target.mVWxLine = null;
    target.mRlOrderPayWeixin = null;

    // Each listener is an anonymous class that captured the dialog, so removing it releases that
    // reference from the view.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
