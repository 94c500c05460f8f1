/*
 * Connects a WeChatLoginDialog to its layout. The WeChat, privacy and phone views are found by id,
 * stored in the dialog's fields and given click listeners. The panel layout is stored for the
 * dialog's touch test, and the skip view gets a listener only. Every click goes to
 * onViewClicked(View), which switches on the view's id. unbind clears the four fields and four
 * listeners and throws on a second call.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ximalaya.preschoolmathematics.android.R;

public class WeChatLoginDialog_ViewBinding implements Unbinder {
  public WeChatLoginDialog target;

  public View viewWeixin;

  public View viewYinsi;

  public View viewPhone;

  public View viewSkip;

  @UiThread
  public WeChatLoginDialog_ViewBinding(WeChatLoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'mLlWeixin' and method 'onViewClicked'");
    // The WeChat entry is cast to ImageView; a layout with a different view type under this id
    // fails here with the field named in the message.
    target.mLlWeixin = Utils.castView(view, R.id.ll_weixin, "field 'mLlWeixin'", ImageView.class);
    viewWeixin = view;
    // Debouncing drops a rapid repeat tap, so one WeChat login request starts per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'mTvYinsi' and method 'onViewClicked'");
    target.mTvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog's onTouchEvent reads this layout's width and height on every ACTION_DOWN.
    target.mRlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'mRlDialog'", RelativeLayout.class);
    // tv_skip has no field, only a click binding, so unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    viewSkip = view;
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
    WeChatLoginDialog target = this.target;
    // Reading and clearing target first makes a second unbind fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWeixin = null;
    target.mTvYinsi = null;
    target.mTvPhone = null;
    target.mRlDialog = null;

    // Removing each listener drops the views' references back to the dialog.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
