package com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting;

/**
 * The "newest" (large-class) twin of InterestNewestMiddleActivity, opened by the large-question
 * scheme with envType 1. It shows the same layout, header and six practice sections, loaded for
 * the current envType.
 */
public class InterestNewestActivity extends InterestNewestMiddleActivity {
}
