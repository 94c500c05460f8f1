/*
 * Connects a HorizontalBabyActivity to the views inside a given root view. Each of the eight ids
 * is found, cast to the activity field's type where there is one, and given a debouncing click
 * listener that forwards the clicked view to onViewClicked(View). That method then picks its
 * action by id. Every listener view is also kept here so unbind can detach it after nulling the
 * activity's fields. Construct this on the UI thread and unbind once; a second unbind throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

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
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;

public class HorizontalBabyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind fail.
   */
  public HorizontalBabyActivity target;

  public View etNameView;

  public View rlNameView;

  public View stvEtBirthView;

  public View etBirthView;

  public View rlBirthView;

  public View ivBoyView;

  public View ivGirlView;

  public View tvSkipView;

  @UiThread
  public HorizontalBabyActivity_ViewBinding(HorizontalBabyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, and a view of the wrong
    // class makes castView throw, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onViewClicked'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", DeleteEditText.class);
    etNameView = view;
    // onViewClicked has no case for et_name or rl_name, so these two listeners only make the views
    // clickable and otherwise have no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_et_birth, "field 'mStvEtBirth' and method 'onViewClicked'");
    target.mStvEtBirth = Utils.castView(view, R.id.stv_et_birth, "field 'mStvEtBirth'", SuperTextView.class);
    stvEtBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_birth, "field 'mEtBirth' and method 'onViewClicked'");
    target.mEtBirth = Utils.castView(view, R.id.et_birth, "field 'mEtBirth'", TextView.class);
    etBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'mRlBirth' and method 'onViewClicked'");
    target.mRlBirth = Utils.castView(view, R.id.rl_birth, "field 'mRlBirth'", RelativeLayout.class);
    rlBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'mIvBoy' and method 'onViewClicked'");
    target.mIvBoy = Utils.castView(view, R.id.iv_boy, "field 'mIvBoy'", ImageView.class);
    ivBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl' and method 'onViewClicked'");
    target.mIvGirl = Utils.castView(view, R.id.iv_girl, "field 'mIvGirl'", ImageView.class);
    ivGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_skip has no activity field; tvSkipView is the only reference to it and exists so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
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
    HorizontalBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else so the check above catches a second call.
    this.target = null;

    // Only the seven activity fields are cleared, since tv_skip never had one.
    target.mEtName = null;
    target.mRlName = null;
    target.mStvEtBirth = null;
    target.mEtBirth = null;
    target.mRlBirth = null;
    target.mIvBoy = null;
    target.mIvGirl = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity.
    etNameView.setOnClickListener(null);
    etNameView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    stvEtBirthView.setOnClickListener(null);
    stvEtBirthView = null;
    etBirthView.setOnClickListener(null);
    etBirthView = null;
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
    ivBoyView.setOnClickListener(null);
    ivBoyView = null;
    ivGirlView.setOnClickListener(null);
    ivGirlView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
