/*
 * A LinearLayoutManager whose horizontal scrolling can be switched off at run time through one
 * public flag.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {


    /**
     * Starts true, so the manager scrolls like the base class until setmCanVerticalScroll(false)
     * is called.
     */
    public boolean mCanVerticalScroll = true;


    /**
     * Creates a vertical LinearLayoutManager
     */
    public ScrollLinearLayoutManager(Context context) {
        super(context);

    }

    @Override
    public boolean canScrollHorizontally() {
        //禁止垂直滚动时，同时也禁止横向滚动。
        if (!mCanVerticalScroll) {
            // Only canScrollHorizontally reads the flag here; vertical scrolling keeps the base
            // behaviour.
            return false;
        } else {
            return super.canScrollHorizontally();
        }
    }

    /**
     * 禁止垂直滚动时，就相当于禁止横向滚动。
     */
    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
