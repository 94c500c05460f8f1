/*
 * ImageEngine implementation whose constructor takes a context and keeps nothing from it.
 */
package com.ximalaya.preschoolmathematics.android.util;

import android.content.Context;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine{

    public GlideEngine(Context context) {
        // do nothing
    }
}
