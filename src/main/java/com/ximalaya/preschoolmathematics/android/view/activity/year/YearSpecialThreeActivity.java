package com.ximalaya.preschoolmathematics.android.view.activity.year;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Picker for three or more special lessons: the same list, result and close behaviour as
 * YearSpecialActivity (a picked item returns its id under "id" with RESULT_OK), laid out in
 * three columns.
 */
public class YearSpecialThreeActivity extends YearSpecialActivity {

    @Override
    public void initViews() {
        super.initViews();
        // This replaces the layout manager set in super.initViews, so it must run after super to
        // keep three columns.
        mRvData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }
}
