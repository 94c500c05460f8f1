/*
 * Connects AddressActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also gives the title's right-hand text,
 * the back icon and the region row a debounced click listener that calls onViewClicked. The view
 * holders are kept so that unbind can detach the listeners and clear every field.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class AddressActivity_ViewBinding implements Unbinder {
  public AddressActivity target;

  /**
   * Kept only so unbind can remove the listener. The back icon and region row get no activity
   * field.
   */
  public View viewTvRight;

  public View viewIvIcon;

  public View viewRlProvincial;

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The right-hand text view is both stored in a field and given a click listener, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvProvincial = Utils.findRequiredViewAsType(source, R.id.tv_provincial, "field 'mTvProvincial'", TextView.class);
    target.mEtDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mEtDetailedAddress'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_provincial, "method 'onViewClicked'");
    viewRlProvincial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once: the first call nulls target, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtReceiver = null;
    target.mEtPhone = null;
    target.mTvProvincial = null;
    target.mEtDetailedAddress = null;
    target.mTvHint = null;
    target.mTvNumber = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewRlProvincial.setOnClickListener(null);
    viewRlProvincial = null;
  }
}
