/*
 * Connects a WechatDialog to its layout. The close icon and the share area are stored in the
 * dialog and get click listeners, while the title text and image are stored as fields only. Both
 * clicks go to onViewClicked(View), whose id switch decides what happens. unbind clears all four
 * fields and both listeners and throws if called again.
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

public class WechatDialog_ViewBinding implements Unbinder {
  public WechatDialog target;

  public View viewFinish;

  public View viewShare;

  @UiThread
  public WechatDialog_ViewBinding(WechatDialog target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws here with the field and method named in the message,
    // so a layout change shows up at construction.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewFinish = view;
    // Debouncing drops a rapid second tap, so dismiss or onShare runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    viewShare = view;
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
    WechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mImg = null;
    target.mRlShare = null;

    // Removing the listeners drops the views' references to the dialog.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
