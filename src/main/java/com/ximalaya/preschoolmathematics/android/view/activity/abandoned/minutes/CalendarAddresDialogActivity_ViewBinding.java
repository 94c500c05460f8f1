/*
 * Binds the address dialog's title image and four edit fields into the activity, and routes taps
 * on the city field and the confirm button to its onViewClicked. The city and confirm views are
 * also kept here so unbind can detach their listeners.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class CalendarAddresDialogActivity_ViewBinding implements Unbinder {
  public CalendarAddresDialogActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  public View cityView;

  public View confirmView;

  @UiThread
  public CalendarAddresDialogActivity_ViewBinding(CalendarAddresDialogActivity target,
      View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    // Found as a plain View first, so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'mEtCity' and method 'onViewClicked'");
    target.mEtCity = Utils.castView(view, R.id.et_city, "field 'mEtCity'", EditText.class);
    cityView = view;
    // The debouncing listener drops a click that arrives before its pending re-enable runs on the
    // main thread. This is in addition to the activity's own 3-second throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_confirm, "field 'mStvConfirm' and method 'onViewClicked'");
    target.mStvConfirm = Utils.castView(view, R.id.stv_confirm, "field 'mStvConfirm'", SuperTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAddresDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCity = null;
    target.mEtDetail = null;
    target.mStvConfirm = null;

    // Listeners are cleared so the views no longer call into the released activity.
    cityView.setOnClickListener(null);
    cityView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
