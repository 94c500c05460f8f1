/*
 * Connects BabyInfoActivity's fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor looks each view up by ID and fails if a required view is missing
 * or has the wrong type. It stores the views in the activity's public fields and keeps the
 * clickable ones so unbind can detach their listeners and clear every reference. The constructor
 * must run before activity code uses those fields, and unbind may run only once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;

/**
 * BabyInfoActivity ViewBinding
 */
public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees null and throws.
   */
  public BabyInfoActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  public View etNameView;
  public View girlView;
  public View boyView;
  public View iconView;
  public View submitView;

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mWheelview1 = Utils.findRequiredViewAsType(source, R.id.wheelview1, "field 'mWheelview1'", WheelView.class);
    target.mWheelview2 = Utils.findRequiredViewAsType(source, R.id.wheelview2, "field 'mWheelview2'", WheelView.class);
    target.mWheelview3 = Utils.findRequiredViewAsType(source, R.id.wheelview3, "field 'mWheelview3'", WheelView.class);
    // The name field is both stored and clickable, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onViewClicked'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", DeleteEditText.class);
    etNameView = view;
    // The debouncing listener ignores rapid repeat taps and forwards the view to onViewClicked,
    // which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_girl, "field 'mStvGirl' and method 'onViewClicked'");
    target.mStvGirl = Utils.castView(view, R.id.stv_girl, "field 'mStvGirl'", SuperTextView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_boy, "field 'mStvBoy' and method 'onViewClicked'");
    target.mStvBoy = Utils.castView(view, R.id.stv_boy, "field 'mStvBoy'", SuperTextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stv_et_bg = Utils.findRequiredViewAsType(source, R.id.stv_et_bg, "field 'stv_et_bg'", SuperTextView.class);
    // The icon and the submit button are not stored in the activity; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_submit, "method 'onViewClicked'");
    submitView = view;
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
    BabyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails on the check above.
    this.target = null;

    target.mWheelview1 = null;
    target.mWheelview2 = null;
    target.mWheelview3 = null;
    target.mEtName = null;
    target.mStvGirl = null;
    target.mStvBoy = null;
    target.stv_et_bg = null;

    // Removing the listeners drops each view's reference to the activity held through the
    // anonymous listener.
    etNameView.setOnClickListener(null);
    etNameView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
