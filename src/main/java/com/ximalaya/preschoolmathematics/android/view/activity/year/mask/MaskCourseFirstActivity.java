/*
 * Full-screen guide overlay that records it has been seen when its content image or background is
 * tapped, then hands over to the next overlay chosen by BaseApplication.guideType. Like the other
 * masks, it uses a 765 dp width-based design and hides the system bars.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import app.config.Constants;

import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class MaskCourseFirstActivity extends BaseNewActivity implements CustomAdapt {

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
        return R.layout.activity_mask_course_first;
    }

    @Override
    public void finish() {
        super.finish();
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
        getWindow().setLayout(-1, -1);



    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_centent:
                goNextPage();
                break;
            case R.id.rl_bg:
                goNextPage();
                break;
            default:
                break;
        }


    }

    /**
     * Saves MASK_COURSE_FIRST as true. A guideType of 0 then opens MaskCourseThreeActivity, and a
     * guideType of 1 opens MaskCourseFourActivity and also saves MASK_COURSE_FOUR. Any other value
     * opens nothing and only closes this screen. guideStep is reset to 0 in every case.
     */
    public void goNextPage() {
        overridePendingTransition(0,0);

        SPUtils.getInstance().put(Constants.MASK_COURSE_FIRST, true);
        if(BaseApplication.guideType==0) {
            openActivity(MaskCourseThreeActivity.class);
        }else if(BaseApplication.guideType==1){
            openActivity(MaskCourseFourActivity.class);
            SPUtils.getInstance().put(Constants.MASK_COURSE_FOUR, true);
        }
        BaseApplication.guideStep = 0;
        // The next activity is started before finish, and both transitions are set to none, so the
        // switch between overlays is not animated.
        overridePendingTransition(0,0);

        finish();

    }

}
