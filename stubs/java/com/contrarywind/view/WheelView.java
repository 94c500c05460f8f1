// Stand-in for WheelView 4.1.x (library not served here): a vertical wheel that draws the visible
// items of its WheelAdapter around a highlighted centre row between two divider lines. Drag it or
// fling it; it always comes to rest on one item and then reports onItemSelected(index). Tapping a
// row above or below the centre scrolls it into the centre. setCurrentItem does not report.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Fixed at seven rows with no setter in this stub; the library lets callers change how many
     * rows are visible.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private String label;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;

    /** Scroll position in px: item index times itemHeight, plus the drag offset. */
    private int scrollPos;
    private int selectedItem;

    private final OverScroller scroller;
    private boolean scrolling;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes the XML attributes only to View and keeps its built-in colours, text size
     * and line spacing; the library also reads its own wheel attributes for these from the layout.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        updateItemHeight();
    }

    // ---- setters ----

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
            updateItemHeight();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            updateItemHeight();
        }
    }

    /** Text appended to every item, e.g. a unit. */
    public void setLabel(String label) {
        // Here the label is appended to every row's text. By default the library draws the label
        // once, beside the centre row, and appends it to each item only when its centre-label
        // option is turned off.
        this.label = label;
        requestLayout();
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrolling = false;
        selectedItem = clampIndex(selectedItem);
        scrollPos = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Selects the item without animation and without telling the listener. */
    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrolling = false;
        selectedItem = clampIndex(currentItem);
        scrollPos = selectedItem * itemHeight;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    // ---- geometry ----

    private void updateItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = Math.max(fm.descent - fm.ascent, textPaint.getTextSize());
        itemHeight = Math.max(1, (int) Math.ceil(textHeight * lineSpacingMultiplier));
        scrollPos = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /** Item index for an unnormalised row: wraps when cyclic, else -1 outside the list. */
    private int itemIndex(int row) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (isLoop) {
            return Math.floorMod(row, count);
        }
        return row >= 0 && row < count ? row : -1;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else {
            text = item.toString();
        }
        if (text == null) {
            text = "";
        }
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        int count = count();
        for (int i = 0; i < count; i++) {
            maxText = Math.max(maxText, textPaint.measureText(textOf(i)));
        }
        int width = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int count = count();
        if (count > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            int base = Math.floorDiv(scrollPos, itemHeight);
            int offset = scrollPos - base * itemHeight;
            int half = VISIBLE_ITEMS / 2 + 1;
            // Rows are drawn flat and fade only by alpha in this stub. The library bends them onto
            // a 3D drum, shrinking and squashing rows as they move away from the centre.
            for (int i = -half; i <= half; i++) {
                int index = itemIndex(base + i);
                if (index < 0) {
                    continue;
                }
                float itemCenter = centerY + i * itemHeight - offset;
                float distance = Math.abs(itemCenter - centerY);
                if (distance < itemHeight / 2f) {
                    textPaint.setColor(textColorCenter);
                } else {
                    textPaint.setColor(textColorOut);
                    float fade = 1f - Math.min(1f, distance / (half * itemHeight));
                    textPaint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
                }
                canvas.drawText(textOf(index), centerX, itemCenter - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
        dividerPaint.setColor(dividerColor);
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
    }

    // ---- touch and scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollPos = clampPos(scrollPos - Math.round(y - lastY));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity);
                    } else {
                        settle();
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((y - centerY) / itemHeight);
                    int target = clampPos((Math.round(scrollPos / (float) itemHeight) + rows) * itemHeight);
                    smoothScrollTo(target);
                    performClick();
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    private int clampPos(int pos) {
        if (isLoop) {
            return pos;
        }
        return Math.max(0, Math.min(pos, (count() - 1) * itemHeight));
    }

    private void fling(int velocity) {
        int min = isLoop ? Integer.MIN_VALUE / 2 : 0;
        int max = isLoop ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
        scroller.fling(0, scrollPos, 0, velocity, 0, 0, min, max);
        scrolling = true;
        postInvalidateOnAnimation();
    }

    private void smoothScrollTo(int target) {
        if (target == scrollPos) {
            finishScroll();
            return;
        }
        scroller.startScroll(0, scrollPos, 0, target - scrollPos, 250);
        scrolling = true;
        postInvalidateOnAnimation();
    }

    /** Brings the nearest item exactly to the centre. */
    private void settle() {
        smoothScrollTo(clampPos(Math.round(scrollPos / (float) itemHeight) * itemHeight));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (scrolling) {
            scrolling = false;
            if (scrollPos % itemHeight != 0) {
                settle();
            } else {
                finishScroll();
            }
        }
    }

    private void finishScroll() {
        int count = count();
        if (count == 0) {
            return;
        }
        int index = itemIndex(Math.round(scrollPos / (float) itemHeight));
        if (index < 0) {
            index = clampIndex(Math.round(scrollPos / (float) itemHeight));
        }
        scrollPos = index * itemHeight;
        invalidate();
        if (index != selectedItem) {
            selectedItem = index;
            final OnItemSelectedListener listener = onItemSelectedListener;
            if (listener != null) {
                final int selected = index;
                // The listener is posted to run on a later pass of the message queue with no
                // delay; the library posts its callback with a short delay after the wheel stops.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onItemSelected(selected);
                    }
                });
            }
        }
    }
}
