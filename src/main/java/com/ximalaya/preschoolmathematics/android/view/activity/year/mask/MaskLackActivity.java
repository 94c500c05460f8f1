/*
 * The middle step of a chain of full-screen overlays. MyYearCourseMaskActivity opens it, and a tap
 * on either bound view opens MaskAllActivity and closes this screen. Its click wiring comes from
 * MaskLackActivity_ViewBinding, and it has no network or stored state.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class MaskLackActivity extends BaseNewActivity implements CustomAdapt {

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
        // AutoSize lays this screen out against a 765 dp design width, the same as the other
        // overlays.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_centent:
                openActivity(MaskAllActivity.class);
                // Calling this right after openActivity suppresses the next screen's entry
                // animation. The overridden finish then suppresses this screen's exit animation.
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.rl_bg:
                openActivity(MaskAllActivity.class);
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mask_lack;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(-1, -1);//设置软件窗体大小，这里是全屏
    }
}
