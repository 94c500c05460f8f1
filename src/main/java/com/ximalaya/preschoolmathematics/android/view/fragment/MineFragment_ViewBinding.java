/*
 * Connects the views of MineFragment's inflated layout to the fragment's fields and sends clicks
 * on ten of them to the fragment's single onViewClicked(View) handler. The constructor looks up
 * each id in source, casts the views the fragment stores to their widget types, and keeps every
 * clickable view in its own field. unbind later uses those fields to detach the listeners. unbind
 * must run after construction and only once: it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public MineFragment target;

  /**
   * This and the nine fields below hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  public View viewTvUserTitle;

  public View viewRivUserHead;

  public View viewRlPart3;

  public View viewIvGoodGift;

  public View viewRlPart1;

  public View viewRlPart2;

  public View viewIvExitLogin;

  public View viewRlPart4;

  public View viewRlPart5;

  public View viewRlPart6;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup, then copied into the matching field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the field and method from this description when
    // the id is absent, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.tv_user_title, "field 'mTvUserTitle' and method 'onViewClicked'");
    target.mTvUserTitle = Utils.castView(view, R.id.tv_user_title, "field 'mTvUserTitle'", TextView.class);
    viewTvUserTitle = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession before they
    // reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the one shared handler can tell all ten views apart,
        // typically by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_user_head, "field 'mRivUserHead' and method 'onViewClicked'");
    target.mRivUserHead = Utils.castView(view, R.id.riv_user_head, "field 'mRivUserHead'", RoundedImageView.class);
    viewRivUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part3, "field 'mRlPart3' and method 'onViewClicked'");
    target.mRlPart3 = Utils.castView(view, R.id.rl_part3, "field 'mRlPart3'", RelativeLayout.class);
    viewRlPart3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no click listener is attached.
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'mTvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good_gift, "field 'mIvGoodGift' and method 'onViewClicked'");
    target.mIvGoodGift = Utils.castView(view, R.id.iv_good_gift, "field 'mIvGoodGift'", ImageView.class);
    viewIvGoodGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStvRed = Utils.findRequiredViewAsType(source, R.id.stv_red, "field 'mStvRed'", SuperTextView.class);
    // Stored as a plain View with no cast, so any widget type in the layout is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    // This view and the five bound after it get only a click listener; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_part1, "method 'onViewClicked'");
    viewRlPart1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part2, "method 'onViewClicked'");
    viewRlPart2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_login, "method 'onViewClicked'");
    viewIvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part4, "method 'onViewClicked'");
    viewRlPart4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part5, "method 'onViewClicked'");
    viewRlPart5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part6, "method 'onViewClicked'");
    viewRlPart6 = view;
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
    // The target is copied into a local before the field is cleared, so the fragment's fields can
    // still be nulled below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding on to the old view tree after its view
    // is gone.
    target.mTvUserTitle = null;
    target.mRivUserHead = null;
    target.mRlPart3 = null;
    target.mTvRight2 = null;
    target.mIvGoodGift = null;
    target.mStvRed = null;
    target.statusView = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    viewTvUserTitle.setOnClickListener(null);
    viewTvUserTitle = null;
    viewRivUserHead.setOnClickListener(null);
    viewRivUserHead = null;
    viewRlPart3.setOnClickListener(null);
    viewRlPart3 = null;
    viewIvGoodGift.setOnClickListener(null);
    viewIvGoodGift = null;
    viewRlPart1.setOnClickListener(null);
    viewRlPart1 = null;
    viewRlPart2.setOnClickListener(null);
    viewRlPart2 = null;
    viewIvExitLogin.setOnClickListener(null);
    viewIvExitLogin = null;
    viewRlPart4.setOnClickListener(null);
    viewRlPart4 = null;
    viewRlPart5.setOnClickListener(null);
    viewRlPart5 = null;
    viewRlPart6.setOnClickListener(null);
    viewRlPart6 = null;
  }
}
