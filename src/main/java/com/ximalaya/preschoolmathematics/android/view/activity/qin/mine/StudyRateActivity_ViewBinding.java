/*
 * Connects StudyRateActivity to its inflated layout. The constructor looks up every view into the
 * activity's public fields. The three tab labels double as click targets whose debounced listeners
 * call onViewClicked with the clicked view. unbind clears the target first, then nulls every field
 * and detaches the three listeners, so a second call finds no target and throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.widget.CircleBarView;

public class StudyRateActivity_ViewBinding implements Unbinder {
  public StudyRateActivity target;

  /**
   * The three tab views are kept because unbind needs them to remove their listeners; the
   * activity's own fields are nulled before that happens.
   */
  public View lever1View;

  public View lever2View;

  public View lever3View;

  @UiThread
  public StudyRateActivity_ViewBinding(final StudyRateActivity target, View source) {
    this.target = target;

    View view;
    target.mRivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'mRivUserHead'", RoundedImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'mTvMedal'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
    target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'mLlNum'", LinearLayout.class);
    // One lookup serves two purposes: castView type-checks the view for the field, and the same
    // view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_lever1, "field 'mTvLever1' and method 'onViewClicked'");
    target.mTvLever1 = Utils.castView(view, R.id.tv_lever1, "field 'mTvLever1'", TextView.class);
    lever1View = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts only one study-log request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because onViewClicked picks the course id by
        // switching on its id.
        target.onViewClicked(v);
      }
    });
    // The level indicators are bound as plain View, since the activity only toggles their
    // visibility.
    target.mViewLevel1 = Utils.findRequiredView(source, R.id.view_level1, "field 'mViewLevel1'");
    view = Utils.findRequiredView(source, R.id.tv_lever2, "field 'mTvLever2' and method 'onViewClicked'");
    target.mTvLever2 = Utils.castView(view, R.id.tv_lever2, "field 'mTvLever2'", TextView.class);
    lever2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLevel2 = Utils.findRequiredView(source, R.id.view_level2, "field 'mViewLevel2'");
    view = Utils.findRequiredView(source, R.id.tv_lever3, "field 'mTvLever3' and method 'onViewClicked'");
    target.mTvLever3 = Utils.castView(view, R.id.tv_lever3, "field 'mTvLever3'", TextView.class);
    lever3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLevel3 = Utils.findRequiredView(source, R.id.view_level3, "field 'mViewLevel3'");
    target.mLlLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'mLlLevel'", LinearLayout.class);
    target.mCbvFirst = Utils.findRequiredViewAsType(source, R.id.cbv_first, "field 'mCbvFirst'", CircleBarView.class);
    target.mTextFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'mTextFirst'", TextView.class);
    target.mCbvSecond = Utils.findRequiredViewAsType(source, R.id.cbv_second, "field 'mCbvSecond'", CircleBarView.class);
    target.mTextSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'mTextSecond'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLlThink = Utils.findRequiredViewAsType(source, R.id.ll_think, "field 'mLlThink'", LinearLayout.class);
    // The binding order does not matter, because no field is used until the constructor has
    // returned.
    target.mStvBg = Utils.findRequiredViewAsType(source, R.id.stv_bg, "field 'mStvBg'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the guard above hold even if a later step
    // throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mRivUserHead = null;
    target.mTvUserName = null;
    target.mTvProgress = null;
    target.mTvMedal = null;
    target.mTvStar = null;
    target.mLlNum = null;
    target.mTvLever1 = null;
    target.mViewLevel1 = null;
    target.mTvLever2 = null;
    target.mViewLevel2 = null;
    target.mTvLever3 = null;
    target.mViewLevel3 = null;
    target.mLlLevel = null;
    target.mCbvFirst = null;
    target.mTextFirst = null;
    target.mCbvSecond = null;
    target.mTextSecond = null;
    target.mLine1 = null;
    target.mLlThink = null;
    target.mStvBg = null;

    // The listeners capture the target, so detaching them stops the views from keeping the
    // activity reachable.
    lever1View.setOnClickListener(null);
    lever1View = null;
    lever2View.setOnClickListener(null);
    lever2View = null;
    lever3View.setOnClickListener(null);
    lever3View = null;
  }
}
