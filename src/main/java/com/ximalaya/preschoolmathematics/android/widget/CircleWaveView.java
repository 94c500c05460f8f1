/*
 * Keeps the creation time of each live circle in circles and works out every circle's radius and
 * alpha from its age at draw time. The createCircle runnable adds a circle and reposts itself
 * every speed ms while isRunning is set. onDraw drops circles older than duration and keeps
 * redrawing about every 16 ms while any remain, so after stop the drawing ends by itself once the
 * last circle has faded.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles spreading from the centre, shown while recording. A new circle starts every
 * speed ms; each grows from initialRadius to the view's edge in duration ms and fades out.
 */
public class CircleWaveView extends View {
    public long duration = 2000;
    public int speed = 500;
    public float initialRadius;
    /**
     * Half the smaller side, set in onSizeChanged; 0 until the view has a size.
     */
    public float maxRadius;
    public Interpolator interpolator = new LinearInterpolator();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Creation times taken from System.currentTimeMillis.
     */
    public List<Long> circles = new ArrayList<>();
    public long lastCreateTime;
    public boolean isRunning;

    /**
     * Posts itself through the view's handler. Because of the isRunning check, a run that slips
     * past removeCallbacks adds nothing and does not repost.
     */
    public Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                newCircle();
                postDelayed(createCircle, speed);
            }
        }
    };

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void start() {
        // Guards against a second loop; without it each call would add another self-reposting
        // runnable.
        if (!isRunning) {
            isRunning = true;
            createCircle.run();
        }
    }

    /**
     * Stops new circles; the ones already spreading finish their run.
     */
    public void stop() {
        isRunning = false;
        removeCallbacks(createCircle);
    }

    public final void newCircle() {
        long now = System.currentTimeMillis();
        // Limits creation to one circle per speed ms, so a quick stop then start cannot create two
        // circles at once.
        if (now - lastCreateTime < speed) {
            return;
        }
        circles.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = Math.min(w, h) / 2f;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int baseAlpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circles.iterator();
        while (iterator.hasNext()) {
            long created = iterator.next();
            // Age as a fraction of duration. For example, with duration 2000 and age 500 the
            // fraction is 0.25. With the linear interpolator the radius is then a quarter of the
            // way out, and a fully opaque paint drops to alpha 255 × 0.75 = 191.
            float fraction = (now - created) / (float) duration;
            if (fraction >= 1f) {
                // Removed through the iterator so the list can shrink while it is being walked.
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            float radius = initialRadius + (maxRadius - initialRadius) * value;
            paint.setAlpha((int) (baseAlpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        // Restores the paint's own alpha so the next frame fades from the same base.
        paint.setAlpha(baseAlpha);
        if (!circles.isEmpty()) {
            // Only reschedules while circles remain; the invalidate in newCircle starts drawing
            // again.
            postInvalidateDelayed(16);
        }
    }
}
