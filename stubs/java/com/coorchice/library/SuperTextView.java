// Stand-in for SuperTextView v3 (library not served here): a TextView that paints a rounded
// background itself: solid colour, stroke (colour and width), one corner radius with each corner
// switchable, and up to two state drawables shown while showState / showState2 are on (drawn to
// fill the view, clipped to the rounded shape, under the text). XML attributes:
// res/values/attrs_super_text_view.xml.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ximalaya.preschoolmathematics.android.R;

public class SuperTextView extends TextView {

    private float corner;
    private boolean leftTopCornerEnable = true;
    private boolean rightTopCornerEnable = true;
    private boolean leftBottomCornerEnable = true;
    private boolean rightBottomCornerEnable = true;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.BLACK;
    private Drawable drawable;
    private boolean isShowState;
    private Drawable drawable2;
    private boolean isShowState2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only these attributes are read here; this stub ignores the library's other options,
            // such as text stroke, shaders and the placement of state drawables.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
            corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
            leftTopCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_left_top_corner, true);
            rightTopCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_right_top_corner, true);
            leftBottomCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_left_bottom_corner, true);
            rightBottomCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_right_bottom_corner, true);
            solid = a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT);
            strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0);
            strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.BLACK);
            drawable = a.getDrawable(R.styleable.SuperTextView_stv_state_drawable);
            isShowState = a.getBoolean(R.styleable.SuperTextView_stv_isShowState, false);
            drawable2 = a.getDrawable(R.styleable.SuperTextView_stv_state_drawable2);
            isShowState2 = a.getBoolean(R.styleable.SuperTextView_stv_isShowState2, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float half = strokeWidth / 2;
            rect.set(half, half, width - half, height - half);
            float r = Math.max(0, Math.min(corner, Math.min(rect.width(), rect.height()) / 2));
            setRadius(0, leftTopCornerEnable ? r : 0);
            setRadius(1, rightTopCornerEnable ? r : 0);
            setRadius(2, rightBottomCornerEnable ? r : 0);
            setRadius(3, leftBottomCornerEnable ? r : 0);
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);

            if (Color.alpha(solid) != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(solid);
                canvas.drawPath(path, paint);
            }
            if (isShowState && drawable != null) {
                drawClipped(canvas, drawable, width, height);
            }
            if (isShowState2 && drawable2 != null) {
                drawClipped(canvas, drawable2, width, height);
            }
            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawPath(path, paint);
            }
        }
        super.onDraw(canvas);
    }

    private void setRadius(int cornerIndex, float r) {
        radii[cornerIndex * 2] = r;
        radii[cornerIndex * 2 + 1] = r;
    }

    private void drawClipped(Canvas canvas, Drawable d, int width, int height) {
        int save = canvas.save();
        canvas.clipPath(path);
        // Each state drawable is stretched over the whole view in this stub. The library sizes and
        // places it by its drawable mode, width, height and padding attributes, so it can sit
        // beside the text.
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        canvas.restoreToCount(save);
    }

    public SuperTextView setSolid(int color) {
        this.solid = color;
        invalidate();
        return this;
    }

    /** The first state drawable; shown while showState is on. */
    public SuperTextView setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
        return this;
    }

    public SuperTextView setLeftTopCornerEnable(boolean enable) {
        this.leftTopCornerEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setRightTopCornerEnable(boolean enable) {
        this.rightTopCornerEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setLeftBottomCornerEnable(boolean enable) {
        this.leftBottomCornerEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setRightBottomCornerEnable(boolean enable) {
        this.rightBottomCornerEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        return this;
    }

    /** Corner radius in px; more than half the shorter side gives a full round end. */
    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    /** Stroke width in px; 0 draws no stroke. */
    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    public SuperTextView setShowState(boolean isShowState) {
        this.isShowState = isShowState;
        invalidate();
        return this;
    }

    public SuperTextView setShowState2(boolean isShowState2) {
        this.isShowState2 = isShowState2;
        invalidate();
        return this;
    }
}
