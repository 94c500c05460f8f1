/*
 * Binding for SetYearDialog. It fills all twelve view fields and attaches a debounced click
 * listener to five of those views, all forwarding to onViewClicked. It keeps those five views so
 * unbind can detach them. mViewYear, mViewMusic and the two row layouts are looked up only as
 * fields; the dialog sets any click handling for them itself after binding. unbind clears every
 * field and listener, and it throws if called twice.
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
import com.suke.widget.SwitchButton;
import com.ximalaya.preschoolmathematics.android.R;

public class SetYearDialog_ViewBinding implements Unbinder {
  public SetYearDialog target;

  public View courseView;
  public View infoView;
  public View outLoginView;
  public View switchYearView;
  public View switchMusicView;

  @UiThread
  public SetYearDialog_ViewBinding(SetYearDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted name if the id is absent, so the layout must
    // contain every id used here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'mRlCourse' and method 'onViewClicked'");
    target.mRlCourse = Utils.castView(view, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'mRlInfo' and method 'onViewClicked'");
    target.mRlInfo = Utils.castView(view, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_out_login, "field 'mStvOutLogin' and method 'onViewClicked'");
    target.mStvOutLogin = Utils.castView(view, R.id.stv_out_login, "field 'mStvOutLogin'", SuperTextView.class);
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two switches also forward to onViewClicked, where no case matches their ids. If a switch
    // receives the click and a listener is set, the call only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.switch_year, "field 'mSwitchYear' and method 'onViewClicked'");
    target.mSwitchYear = Utils.castView(view, R.id.switch_year, "field 'mSwitchYear'", SwitchButton.class);
    switchYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_music, "field 'mSwitchMusic' and method 'onViewClicked'");
    target.mSwitchMusic = Utils.castView(view, R.id.switch_music, "field 'mSwitchMusic'", SwitchButton.class);
    switchMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // SetYearDialog.initDialog attaches click listeners to these two views. It can do so only
    // after this constructor has filled them.
    target.mViewYear = Utils.findRequiredView(source, R.id.view_year, "field 'mViewYear'");
    target.mViewMusic = Utils.findRequiredView(source, R.id.view_music, "field 'mViewMusic'");
    target.mRlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'mRlYear'", RelativeLayout.class);
    target.mRlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'mRlMusic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetYearDialog target = this.target;
    // target is cleared before anything else, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlCourse = null;
    target.mIvArrow = null;
    target.mTvRight = null;
    target.mRlInfo = null;
    target.mStvOutLogin = null;
    target.mSwitchYear = null;
    target.mSwitchMusic = null;
    target.mViewYear = null;
    target.mViewMusic = null;
    target.mRlYear = null;
    target.mRlMusic = null;

    // Each stored view drops its listener, which holds the dialog, before the reference to that
    // view is released.
    courseView.setOnClickListener(null);
    courseView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    switchYearView.setOnClickListener(null);
    switchYearView = null;
    switchMusicView.setOnClickListener(null);
    switchMusicView = null;
  }
}
