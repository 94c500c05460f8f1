/*
 * Binds the fragment layout's four views into its public fields and routes taps on the buy button
 * to onViewClicked. The buy view is kept in buyView so unbind can detach its listener. unbind
 * nulls the fields, so a second call throws IllegalStateException.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class TableGameFragment_ViewBinding implements Unbinder {
  public TableGameFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View buyView;

  @UiThread
  public TableGameFragment_ViewBinding(final TableGameFragment target, View source) {
    this.target = target;

    View view;
    // The rv_date view is bound to mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Looked up as a plain View first, because the same view feeds both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.stv_buy, "field 'mStvBuy' and method 'onViewClicked'");
    target.mStvBuy = Utils.castView(view, R.id.stv_buy, "field 'mStvBuy'", SuperTextView.class);
    buyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clip) {
        target.onViewClicked(clip);
      }
    });
    // The rl_backgrounf id is bound to mRlBackgrounf, which setupViews uses for the course
    // background.
    target.mRlBackgrounf = Utils.findRequiredViewAsType(source, R.id.rl_backgrounf, "field 'mRlBackgrounf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvName = null;
    target.mStvBuy = null;
    target.mRlBackgrounf = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
