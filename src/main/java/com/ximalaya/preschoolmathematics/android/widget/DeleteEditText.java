/*
 * Keeps the clear icon in deleteDrawable and shows or hides it by swapping the end compound
 * drawable, leaving the other three as set. Focus changes record hasFocus, and the text watcher
 * reads it, so typing only toggles the icon while the field is focused. A touch released inside
 * the icon's horizontal span clears the text.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end. The icon is the end drawable from the layout (the system
 * delete icon when there is none) and shows only while the field has focus and text; tapping it
 * empties the field.
 */
public class DeleteEditText extends AppCompatEditText {
    public Drawable deleteDrawable;
    public boolean hasFocus;

    public DeleteEditText(Context context) {
        super(context);
        init(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Index 2 of the relative drawables is the end one.
        deleteDrawable = getCompoundDrawablesRelative()[2];
        if (deleteDrawable == null) {
            deleteDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        }
        // Bounds are needed because setCompoundDrawablesRelative draws with the drawable's own
        // bounds, unlike the WithIntrinsicBounds variant.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        // Hidden at first, even if the field starts with text, until it gains focus.
        setDeleteIconVisible(false);
        // A later setOnFocusChangeListener call replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setDeleteIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setDeleteIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void setDeleteIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? deleteDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the end slot rather than deleteDrawable, so taps do nothing while the icon is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // Only x is tested. Example: with width 300, right padding 10 and an icon 40 wide, the
            // icon spans 250 to 290 in left-to-right layout; in RTL it starts at the left padding.
            int iconStart = rtl ? getPaddingLeft() : getWidth() - getPaddingRight() - deleteDrawable.getIntrinsicWidth();
            int iconEnd = iconStart + deleteDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= iconEnd) {
                setText("");
                // Consuming the release keeps the base class from handling it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
