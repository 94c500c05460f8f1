package com.ximalaya.preschoolmathematics.android.util;

import android.content.Context;

import c.g.a.c.a_2;

/**
 * Holds no state and ignores the context it is given.
 */
public class GlideEngine implements a_2{

    public GlideEngine(Context context) {
        // do nothing
    }
}
