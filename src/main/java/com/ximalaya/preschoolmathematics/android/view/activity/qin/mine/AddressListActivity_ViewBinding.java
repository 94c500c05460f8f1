/*
 * Connects AddressListActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's matching field, and gives the update and add
 * buttons a debounced click listener that calls onViewClicked. unbind reverses this by clearing
 * every field and listener.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  public AddressListActivity target;

  /**
   * The two button views are kept here as well as in the activity's fields, so unbind can still
   * reach them after it has cleared the activity's references.
   */
  public View viewStvUpdate;

  public View viewStvAdd;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRlAddresList = Utils.findRequiredViewAsType(source, R.id.rl_addres_list, "field 'mRlAddresList'", RelativeLayout.class);
    target.mRlNoAddress = Utils.findRequiredViewAsType(source, R.id.rl_no_address, "field 'mRlNoAddress'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    // The view is looked up once as a plain View to attach the click listener, then cast to
    // SuperTextView for the field.
    view = Utils.findRequiredView(source, R.id.stv_update, "field 'mStvUpdate' and method 'onViewClicked'");
    target.mStvUpdate = Utils.castView(view, R.id.stv_update, "field 'mStvUpdate'", SuperTextView.class);
    viewStvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_add, "field 'mStvAdd' and method 'onViewClicked'");
    target.mStvAdd = Utils.castView(view, R.id.stv_add, "field 'mStvAdd'", SuperTextView.class);
    viewStvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once: target is nulled first, so a second call throws IllegalStateException
   * instead of clearing views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAddresList = null;
    target.mRlNoAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mRlAddress = null;
    target.mStvUpdate = null;
    target.mStvAdd = null;

    viewStvUpdate.setOnClickListener(null);
    viewStvUpdate = null;
    viewStvAdd.setOnClickListener(null);
    viewStvAdd = null;
  }
}
