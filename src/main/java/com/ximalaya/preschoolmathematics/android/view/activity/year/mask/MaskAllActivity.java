/*
 * Full-screen guide overlay that closes without animation when its content image or its background
 * is tapped. Screen adaptation uses a 765 dp design width, and the system bars are hidden while it
 * shows.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class MaskAllActivity extends BaseNewActivity implements CustomAdapt {

    @Override
    public float getSizeInDp() {
        return 765f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mask_all;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids turn off the closing animation, so the overlay disappears at once.
        overridePendingTransition(0,0);

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void initViews() {
        // -1 is MATCH_PARENT, which stretches the window over the whole screen in both directions.
        getWindow().setLayout(-1, -1);



    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_centent:
                finish();
                break;
            case R.id.rl_bg:
                finish();
                break;
            default:
                break;
        }


    }

}
