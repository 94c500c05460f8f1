/*
 * Each frame draws two stroked arcs on the same oval: a full background ring and a progress arc
 * whose sweep comes from progressNum. setProgressNum drives progressNum through a decelerating
 * animator, which also updates the optional TextView and invalidates. Detaching cancels the
 * animator.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * Circular progress bar: a grey ring with a coloured arc from the top, clockwise. The arc grows to
 * the set percentage in an animation; a linked TextView shows the running percentage.
 */
public class CircleBarView extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    public RectF oval = new RectF();
    public float strokeWidth;
    /**
     * Shown percentage, 0 to 100.
     */
    public float progressNum;
    public TextView textView;
    public ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; density 2 gives 16 px. The oval is inset by half of this so
        // the stroke stays inside the view.
        strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF9036"));
    }

    /**
     * Animates the arc from 0 to progress percent in time ms.
     */
    public void setProgressNum(final float progress, int time) {
        // Cancelling first stops an older animation from overwriting progressNum. Each call
        // restarts from 0, not from the value currently shown.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressNum = (float) animation.getAnimatedValue();
                if (textView != null) {
                    // The cast truncates: 37.8 shows as 37%.
                    textView.setText((int) progressNum + "%");
                }
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * The text view that follows the animated percentage.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the smaller content side and is centred along the other. Example: at
        // 200×160 px with no padding and a 16 px stroke, size is 160, left is 20 + 8 = 28 and top
        // is 0 + 8 = 8, giving an oval from 28,8 to 172,152. The stroke's outer edge then spans 20
        // to 180 by 0 to 160.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Starts at -90°, the top, and sweeps clockwise. 25 gives 90°, and anything above 100 is
        // clamped to a full ring.
        canvas.drawArc(oval, -90, 360 * Math.min(progressNum, 100f) / 100f, false, progressPaint);
    }
}
