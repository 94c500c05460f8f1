/*
 * Shows a card screen's rules: a fixed background drawable and an image whose URL comes from the
 * launch bundle, both loaded with Glide. When each bitmap arrives, its view is sized from the
 * screen width minus a margin. The rules image is shown in a subsampling view at a fixed
 * width-fitting scale with zoom turned off. Nothing loads when the bundle is absent, and tapping
 * the finish view closes the screen.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.Constants;
import app.net.api.DataPresenter;
import app.net.api.ResultView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import risk.verify.ScreenUtils;

public class CardingRulesActivity extends BaseMvpActivity<DataPresenter> implements ResultView{
    public SubsamplingScaleImageView mIvShow;
    public ImageView mIvBg;

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carding_rules;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra(Constants.VIEW);
        if (bundle != null) {
            // Glide is given the application context, so these loads are not tied to the
            // activity's lifecycle.
            Glide.with(ContextUtils.getAppContext())
                    .load(R.mipmap.iccard_rules_bg)
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable  Transition<? super Drawable> transition) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            // The field check skips the sizing once unbind has set the views to
                            // null.
                            if (bitmap != null && mIvShow !=null) {
                                int margin = ScreenUtils.dp2px(context, 70);
                                RelativeLayout.LayoutParams bd = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                                bd.width = BaseApplication.screenWidth - margin;
                                // Height follows the bitmap's aspect ratio, multiplying before
                                // dividing in int math; e.g. width 870 and a 750x1334 bitmap give
                                // 870*1334/750 = 1547.
                                bd.height = bd.width *bitmap.getHeight()/bitmap.getWidth();
                                mIvBg.setLayoutParams(bd);
                                mIvBg.setImageBitmap(bitmap);
                            }
                        }


                    });
            Glide.with(ContextUtils.getAppContext()).load(bundle.getString("img")).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    if (bitmap != null && mIvShow !=null) {
                        // This 116dp margin against the background's 70dp makes this view 46dp
                        // narrower than the background.
                        int margin = ScreenUtils.dp2px(context, 116);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                        lp.width = BaseApplication.screenWidth - margin;
                        // Only the width is changed; lp.height keeps the layout's value and is
                        // what calculateScale receives.
                        mIvShow.setLayoutParams(lp);

                        // The state sets the initial scale, a centre point of (0,0) and no
                        // rotation.
                        mIvShow.setImage(ImageSource.bitmap(bitmap), new ImageViewState(calculateScale(bitmap, lp.width,
                                lp.height), new PointF(0, 0), 0));
                        // With zoom off, the user cannot change the scale set above.
                        mIvShow.setZoomEnabled(false);
                    }

                }
            });
        }
    }

    /**
     * Bound to the finish view's click.
     */
    public void onViewClicked() {
        finish();
    }
    /**
     * 计算初始长宽的缩放比例
     * @param bitmap  要显示的图片
     * @param width  显示区域的宽
     * @param height 显示区域的高
     * @return 缩放比例
     */
    public float calculateScale(Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float widthP = 1;

        // All four branches compute width / bitmapWidth, which fits the bitmap's width to the
        // view; e.g. a view width of 864 gives 0.8 for a 1080-wide bitmap and 1.6 for a 540-wide
        // one. The result stays 1 only when no branch matches, as with equal widths or a narrower
        // bitmap whose height equals height.
        if (bitmapWidth > width && bitmapHeight > height) {  //显示区域完全小于图片,按比例缩小适应图片大小
            widthP = (1.0f * width / bitmapWidth);
        } else if (bitmapWidth < width && bitmapHeight < height) { //显示区域大于图片,放大到窗口大小
            widthP = (1.0f * width / bitmapWidth);
        }else if (bitmapWidth <=width && bitmapHeight>height) {
            widthP = (1.0f * width / bitmapWidth);
        }else if (bitmapWidth >width && bitmapHeight <=height) {
            widthP = (1.0f * width / bitmapWidth);
        }

        return widthP;
    }

    @Override
    public void onSuccess(Object result) {

    }
}
