/*
 * Connects a YearSwitchActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also puts debounced click listeners on
 * view_left, view_right and stv_qiehuan, and all three forward to the activity's onViewClicked.
 * unbind reverses this once; a second call throws because target is already null.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class YearSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind tells
   * that it already ran.
   */
  public YearSwitchActivity target;

  /**
   * The three clickable views are kept as plain View references so unbind can remove their
   * listeners after the activity's own fields are cleared.
   */
  public View viewLeft;

  public View viewRight;

  public View stvQiehuan;

  @UiThread
  public YearSwitchActivity_ViewBinding(final YearSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another type. A layout mismatch therefore fails at bind time instead of leaving
    // a null field.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft' and method 'onViewClicked'");
    target.mViewLeft = view;
    viewLeft = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight' and method 'onViewClicked'");
    target.mViewRight = view;
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvShuiping = Utils.findRequiredViewAsType(source, R.id.tv_shuiping, "field 'mTvShuiping'", TextView.class);
    target.mStvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mStvContent'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_qiehuan, "field 'mStvQiehuan' and method 'onViewClicked'");
    // Looked up once as a plain View for the listener, then cast separately for the typed field.
    target.mStvQiehuan = Utils.castView(view, R.id.stv_qiehuan, "field 'mStvQiehuan'", SuperTextView.class);
    stvQiehuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mIvStudyLeft = Utils.findRequiredViewAsType(source, R.id.iv_study_left, "field 'mIvStudyLeft'", ImageView.class);
    target.mIvStudyRight = Utils.findRequiredViewAsType(source, R.id.iv_study_right, "field 'mIvStudyRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIvRight = null;
    target.mViewLeft = null;
    target.mViewRight = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mTvShuiping = null;
    target.mStvContent = null;
    target.mStvQiehuan = null;
    target.mIvStudyLeft = null;
    target.mIvStudyRight = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // captured target.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    stvQiehuan.setOnClickListener(null);
    stvQiehuan = null;
  }
}
