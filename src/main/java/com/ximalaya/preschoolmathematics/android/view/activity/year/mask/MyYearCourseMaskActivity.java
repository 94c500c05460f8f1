/*
 * The first overlay in a chain of full-screen screens. When shown, it stores the value 1 under
 * Constants.YEAR_MY_COURSE_ACTIVITY in the default SPUtils preferences. A tap on either bound view
 * opens MaskLackActivity and closes this screen with no animations.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import app.config.Constants;
import com.blankj.utilcode.util.SPUtils;

import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class MyYearCourseMaskActivity extends BaseNewActivity implements CustomAdapt {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public float getSizeInDp() {
        // This matches the 765 dp width used by the other overlays, so the chained screens scale
        // alike.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_centent:
                openActivity(MaskLackActivity.class);
                // This suppresses the entry animation of MaskLackActivity, while finish suppresses
                // this screen's exit.
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.rl_bg:
                openActivity(MaskLackActivity.class);
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_year_course_mask;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(-1, -1);//设置软件窗体大小，这里是全屏
        // The value is written in initViews, so it is saved as soon as the screen is built, even
        // if the user never taps.
        SPUtils.getInstance().put(Constants.YEAR_MY_COURSE_ACTIVITY, 1);
    }
}
