/*
 * Rotates the given view about its top-center point by -15 degrees per unit of position. A page at
 * position 1 tilts to -15 degrees, and one at -1 tilts to 15 degrees. Paging stays enabled.
 */
package com.ximalaya.preschoolmathematics.android.widget.animationlibrary;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer
{

    public static final float ROT_MOD = -15f;

    @Override
    public void onTransform(View viewPager, float position)
    {
        final float width = viewPager.getWidth();
        final float rotation = ROT_MOD * position;
        viewPager.setPivotX(width * 0.5f);
        viewPager.setPivotY(0);
        viewPager.setTranslationX(0f);
        viewPager.setRotation(rotation);
    }

    @Override
    public boolean isPagingEnabled()
    {
        return true;
    }
}
