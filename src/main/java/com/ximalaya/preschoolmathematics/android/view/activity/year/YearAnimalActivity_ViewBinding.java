/*
 * Binds the single background image view of YearAnimalActivity to its mIvBg field and clears that
 * field again on unbind. Unbinding twice throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ximalaya.preschoolmathematics.android.R;

public class YearAnimalActivity_ViewBinding implements Unbinder {

    public YearAnimalActivity target;


    @UiThread
    public YearAnimalActivity_ViewBinding(YearAnimalActivity target, View view) {
        this.target = target;

        // A required lookup, so the constructor throws if iv_bg is missing from the layout or is
        // not an ImageView.
        target.mIvBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearAnimalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so a repeated unbind fails at the null check.
        this.target = null;

        target.mIvBg = null;

    }
}
