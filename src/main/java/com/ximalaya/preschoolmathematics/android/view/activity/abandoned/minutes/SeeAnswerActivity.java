/*
 * Shows an answer image and a detail image, plus a button that leads either to a purchase web page
 * or to a lesson video. initView starts loadAnswer, whose network callback fills answerUrl,
 * payFlag and lessonId and loads both images. onViewClicked reads payFlag and lessonId afterwards,
 * so a click made before the response arrives sees false and null. The detail image is sized to a
 * width fixed by the screen and a height that keeps the bitmap's aspect ratio, with a background
 * view stretched behind it.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.util.image.ImageLoader;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetAnswerBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.view.activity.video.FiveMinutesVideoActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeAnswerActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView {
    public TextView mTvAnswer;
    public ImageView mIvIcon;
    public RoundedImageView ivAnswer;
    public SuperTextView stvSeeCourse;
    public SuperTextView stvBg;
    public RelativeLayout mRlPart;
    public ImageView mIvShow;
    public String answerUrl;
    /**
     * Stays false until loadAnswer succeeds with data, so early clicks take the purchase branch.
     */
    public boolean payFlag;
    public String lessonId;

    /**
     * Calls the base setup first, then makes the bar transparent with a fixed color. init() comes
     * last because it applies the settings made before it.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.transparentStatusBar();
        statusBar.statusBarColor("#9370B5");
        statusBar.init();
    }

    /**
     * Receives clicks from both stv_see_course and rl_part. Only the first has a case, so rl_part
     * clicks fall through the switch and do nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_see_course:
                MessageHelper.showMessage(getActivity(),"see_course");
                // When payFlag is false, builds a request for SimpleWebActivity whose URL carries
                // the user's token. When payFlag is true, opens the lesson video.
                if (!payFlag){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "潜能开发内容");
                    bundle.putString("url", "https://m.mathapp.example/math-thinking/h5/new/#/purchase?userToken=" + BaseApplication.getToken()+"&goodsFlag  =1");
                    Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                    intent.putExtra(Constants.BUNDLE_NAME, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    // The lesson id travels under the key videoUrl.
                    bundle.putString("videoUrl", lessonId);
                    openActivity(FiveMinutesVideoActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_answer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        loadAnswer();
    }

    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String message) {
        if (Constants.PAY_SUCCESS.equals(message)) {

        }
    }

    public final void loadAnswer() {
        // Plain GET tagged with this activity, so OkGo can cancel it by that tag; the parsed
        // result comes back through JsonCallback.
        OkGo.<LzyResponse<GetAnswerBean>>get("https://m.mathapp.example/math-thinking/api/getAnswer").tag(this).execute(new JsonCallback<LzyResponse<GetAnswerBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GetAnswerBean>> response) {
                // A null body or null data leaves every field and view unchanged.
                if (response.body()==null)return;
                if (response.body().data!=null){
                    answerUrl = response.body().data.getAnswerUrl();
                    payFlag = response.body().data.isPayFlag();
                    lessonId = response.body().data.getLessonId();
                    ImageLoader.load(answerUrl,ivAnswer);
                    // Glide is bound to the application context rather than the activity, so this
                    // callback can run after the views are gone; the mIvShow null check covers
                    // that case.
                    Glide.with(ContextUtils.getAppContext())
                            .load(response.body().data.getAnswerDetailUrl())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                                    if (bitmap!=null&&mIvShow!=null){
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                                        // Width is the screen width minus 130 px, and height keeps
                                        // the bitmap ratio, multiplying before the integer
                                        // division. A 1080 px screen and an 800×1200 bitmap give
                                        // 950 × 1425.
                                        layoutParams.width = BaseApplication.screenWidth - 130;
                                        layoutParams.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
                                        mIvShow.setLayoutParams(layoutParams);
                                        mIvShow.setImageBitmap(bitmap);
                                        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) stvBg.getLayoutParams();
                                        // The background is 10 px wider than the image but takes
                                        // its height from the image's width, so both end up the
                                        // same height: 960 × 1425 in the example above.
                                        layoutParamsBg.width = BaseApplication.screenWidth - 120;
                                        layoutParamsBg.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
                                        stvBg.setLayoutParams(layoutParamsBg);
                                    }
                                }
                            });
                    // With no lesson id there is nothing to open, so the course button is removed
                    // from the layout. This check runs whether or not the detail image has loaded.
                    if (EmptyUtils.isEmpty(response.body().data.getLessonId())){
                        stvSeeCourse.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<GetAnswerBean>> response) {
                // Errors are left to JsonCallback's own handling, and the fields keep their
                // previous values.
                super.onError(response);
            }
        });
    }


    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onResult(String result) {

    }
}
