/*
 * A full-screen overlay with a hidden status bar that closes with no animation when either of its
 * two tappable views is tapped. When it opens, it sets BaseApplication.dbVersion to 0. On tablets
 * it enlarges the course image, then fetches the lesson process and may show a date.
 * MaskCourseThreeActivity_ViewBinding fills mTvDate and mRivCourse and routes clicks to
 * onViewClicked. initViews reads mRivCourse, and the callback writes mTvDate, so the binding must
 * run before either.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import me.jessyan.autosize.internal.CustomAdapt;

public class MaskCourseThreeActivity extends BaseNewActivity implements CustomAdapt {

    public SuperTextView mTvDate;
    public RoundedImageView mRivCourse;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The hide flag is set before init(), so the bar is already hidden when the settings are
        // applied.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning true, AutoSize scales the layout as if the screen
        // were 765 dp wide.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public void onViewClicked(View view) {
        // Both ids lead to the same result, so a tap on the background or on the centre image
        // closes the overlay.
        switch (view.getId()) {
            case R.id.iv_centent:
                finish();
                break;
            case R.id.rl_bg:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mask_course_three;
    }

    @Override
    public void initViews() {
        // A value of -1 is MATCH_PARENT for both the width and the height.
        getWindow().setLayout(-1, -1);//设置软件窗体大小，这里是全屏
        BaseApplication.dbVersion = 0;
        // The course image is resized only on a tablet-sized screen; otherwise the layout size
        // stays.
        if (ClickUtils.isPad(getActivity())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRivCourse.getLayoutParams();
            // For a screen width of 1500, the height is 1500 / 375 * 115 * 1.15 = 4 * 115 * 1.15 ≈
            // 529.
            layoutParams.height = (int) (BaseApplication.getScreenWidth() / 375 * 115 * 1.15);
            // The int height is divided by 115 with integer division before scaling. For example,
            // 529 / 115 = 4, then 4 * 206 * 1.15 = 947.6, which truncates to 947.
            layoutParams.width = (int) (layoutParams.height / 115 * 206 * 1.15);
            mRivCourse.setLayoutParams(layoutParams);
        }
        // The request is sent only after the image size is set, so the date update never competes
        // with the resize.
        loadLessonProcess();
    }

    public final void loadLessonProcess() {
        GetRequest<LzyResponse<LessonProcessBean>> request = OkGo.get("https://m.mathcourse.example/math-thinking/api/annual/lesson/process" + "?type=" + (BaseApplication.loginRetryLimit));
        // Tagging with the activity lets OkGo cancel this request by tag.
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<LessonProcessBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LessonProcessBean>> response) {
                        // The date is shown only when the count list is not empty and holds
                        // exactly two entries; otherwise mTvDate keeps its layout text.
                        if (ObjectUtils.isNotEmpty(response.body().data.getLessonCountInfo())
                                && response.body().data.getLessonCountInfo().size() == 2) {
                            mTvDate.setText(response.body().data.getOpenWeekDay());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LessonProcessBean>> response) {
                        // An error only goes to JsonCallback's default handling, so the date text
                        // stays as the layout set it.
                        super.onError(response);
                    }
                });
    }
}
