/*
 * Connects an AfterClassPracticeActivity to the views inside a given root view. The constructor
 * finds each view by id, casts it to the type of the activity field it fills, and puts a
 * debouncing click listener on seven of them. Each listener forwards the clicked view to the
 * activity's onViewClicked(View). The views that carry listeners are also kept in this object's
 * own fields, because unbind needs them to detach the listeners after the activity's fields are
 * nulled. Construct this on the UI thread and call unbind once, since a second call throws.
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
import com.ximalaya.preschoolmathematics.android.widget.CircleWaveView;

import pl.droidsonroids.gif.GifImageView;

public class AfterClassPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a repeated unbind
   * fail.
   */
  public AfterClassPracticeActivity target;

  public View stvAgainView;

  public View stvPlayView;

  public View ivNextView;

  public View ivCircleView;

  public View ivLaba1View;

  public View ivAnswerView;

  public View ivIconView;

  @UiThread
  public AfterClassPracticeActivity_ViewBinding(AfterClassPracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no stv_again, and castView
    // throws if the view is not an ImageView, so a mismatched layout fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.stv_again, "field 'stvAgain' and method 'onViewClicked'");
    target.stvAgain = Utils.castView(view, R.id.stv_again, "field 'stvAgain'", ImageView.class);
    stvAgainView = view;
    // The debouncing listener ignores clicks until it re-enables itself on the next main-thread
    // post, so a fast double tap reaches onViewClicked once; the view passed in lets onViewClicked
    // pick its action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.giv, "field 'mGifImageView'", GifImageView.class);
    target.mGivPlayLaba = Utils.findRequiredViewAsType(source, R.id.giv_play_laba, "field 'mGivPlayLaba'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_play, "field 'stvPlay' and method 'onViewClicked'");
    target.stvPlay = Utils.castView(view, R.id.stv_play, "field 'stvPlay'", SuperTextView.class);
    stvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", CircleWaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'mIvCircle' and method 'onViewClicked'");
    // No cast is made here, so the field takes whatever view class the layout has under iv_circle.
    target.mIvCircle = view;
    ivCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_laba1, "field 'iv_laba1' and method 'onViewClicked'");
    target.iv_laba1 = Utils.castView(view, R.id.iv_laba1, "field 'iv_laba1'", ImageView.class);
    ivLaba1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_icon has no activity field; ivIconView is the only reference to it and exists so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onViewClicked'");
    ivIconView = view;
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
    // Copying target to a local and nulling the field before any other work makes a second call
    // hit the check above and throw.
    AfterClassPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvAgain = null;
    target.mGifImageView = null;
    target.mGivPlayLaba = null;
    target.stvPlay = null;
    target.mIvLaba = null;
    target.mIvNext = null;
    target.mIvContent = null;
    target.mTvContent = null;
    target.mRlVideo = null;
    target.mRvCircle = null;
    target.mIvCircle = null;
    target.iv_laba1 = null;
    target.ivAnswer = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // along with the view reference held here.
    stvAgainView.setOnClickListener(null);
    stvAgainView = null;
    stvPlayView.setOnClickListener(null);
    stvPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivCircleView.setOnClickListener(null);
    ivCircleView = null;
    ivLaba1View.setOnClickListener(null);
    ivLaba1View = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
  }
}
