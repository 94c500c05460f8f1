package com.ximalaya.preschoolmathematics.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts a number up (or down) from one value to another, e.g. the coin total after
 * a reward.
 */
public class RunnTextView extends AppCompatTextView {
    /**
     * Length of the count, in ms.
     */
    public long duration = 1000;
    public ValueAnimator animator;

    public RunnTextView(Context context) {
        super(context);
    }

    public RunnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the whole numbers from start to end.
     */
    public void setMoney(Float start, Float end) {
        // Any running count is cancelled. The new one starts from start, not from the text now
        // shown.
        if (animator != null) {
            animator.cancel();
        }
        // start and end are unboxed here, so neither may be null.
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rounded to whole numbers, e.g. 12.5 shows 13. The decelerate curve slows the
                // count near the end.
                setText(String.valueOf(Math.round((float) animation.getAnimatedValue())));
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops setText calls on a view that is off the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
