/*
 * Fills the view with vertical stripes in two alternating opaque colours, firstWidth then
 * secondWidth pixels wide, repeated across the full width and height.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ThinkChilidBgView extends View {

    public Paint mBackgroundPaint;
    public Paint mProspectPaint;
    public Paint mSlash;

    public final int BACKGROUND_PAINT_COLOR = 0xffcae8af;
    public final int PROSPECT_PAINT_COLOR = 0xffd2eeb9;
    /**
     * 斜杠宽度
     */
    public final int mSlashWidth = 20;

    /**
     * 背景第一部分
     */
    public int firstWidth = 65;
    /**
     * 背景第二部分
     */
    public int secondWidth = 85;

    public ThinkChilidBgView(Context context) {
        super(context);
        init(context);
    }

    public ThinkChilidBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both paints use FILL with anti-aliasing, so the rectangles are solid and the stroke width
     * has no visible effect.
     */
    private void init(Context context) {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(BACKGROUND_PAINT_COLOR);
        mBackgroundPaint.setStrokeWidth(1);// 设置画笔宽度
        mBackgroundPaint.setAntiAlias(true);// 是否开启抗锯齿
        mBackgroundPaint.setStyle(Paint.Style.FILL);// 画笔类型，这里为填满

        mProspectPaint = new Paint();
        mProspectPaint.setColor(PROSPECT_PAINT_COLOR);
        mProspectPaint.setStrokeWidth(1);// 设置画笔宽度
        mProspectPaint.setAntiAlias(true);// 是否开启抗锯齿
        mProspectPaint.setStyle(Paint.Style.FILL);// 画笔类型，这里为填满

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Each period is 65 + 85 = 150 px; for a 400 px view, 400 / 150 = 2 plus 1 gives 3 periods
        // covering 0 to 450, so the partial last period is drawn and clipped at the edge.
        for (int i = 0; i < (width / (firstWidth + secondWidth)) + 1; i++) {
            canvas.drawRect(( firstWidth + secondWidth) * i, 0, firstWidth + (firstWidth + secondWidth) * i, height, mBackgroundPaint);
            // The second stripe starts where the first ends and runs to the start of the next
            // period, so the stripes leave no gap.
            canvas.drawRect(firstWidth + (firstWidth + secondWidth) * i, 0, ( firstWidth + secondWidth) * (i + 1), height, mProspectPaint);
        }

    }
}
