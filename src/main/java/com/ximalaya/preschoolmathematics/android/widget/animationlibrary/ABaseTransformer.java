package com.ximalaya.preschoolmathematics.android.widget.animationlibrary;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the ViewPager page transformers: resets the page, keeps it in place unless paging is
 * enabled and hides pages that are off screen, then lets the subclass transform it.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param page     the page
     * @param position -1 is one page to the left, 0 the current page, 1 one page to the right
     */
    public abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // onPreTransform runs first so every subclass starts from a reset page. Otherwise
        // rotation, scale or pivot set at an earlier position would carry into this frame.
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * True lets the pages slide as usual; false keeps every page in place so only the transform
     * moves it.
     */
    public boolean isPagingEnabled() {
        return false;
    }

    public void onPreTransform(View page, float position) {
        final float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // With paging off, this cancels the ViewPager's own scroll offset. A page 1080 px wide at
        // position 1 gets -1080 and stays at x = 0.
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        // Pages a whole page or more away, at -1 or at 1, are hidden with alpha 0.
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
