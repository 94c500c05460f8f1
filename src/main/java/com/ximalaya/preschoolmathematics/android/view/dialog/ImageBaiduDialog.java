/*
 * Shows an image with two button labels laid over it and reports which label was tapped. The
 * constructor stores the image source and calls initView, which sets up a centred full-width
 * window, binds views through ImageBaiduDialog_ViewBinding and starts an asynchronous Glide load.
 * When the image arrives it is scaled to the screen width minus 90dp, and the button panel is
 * given the same size. A tap on the top or bottom label calls the optional OnCopyListener and then
 * dismisses; a tap on the image itself does nothing.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import risk.verify.ScreenUtils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

/**
 * 图片展示弹窗，带上下两个按钮
 */
public class ImageBaiduDialog extends Dialog  {
    public ImageView mIvShow;
    public TextView mTvTop;
    public TextView mTvBottom;
    public LinearLayout mLlPart;
    public Context context;
    /**
     * Anything Glide can load, passed through unchanged.
     */
    public Object imageSource;

    /**
     * Optional; when it is null the labels only dismiss.
     */
    public OnCopyListener listener;

    public ImageBaiduDialog(@NonNull Context context, Object imageSrc) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageSource = imageSrc;
        initView();

    }


    public void initView() {

        setContentView(R.layout.dialog_baidu_show);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initExtra();
        // 加载图片，按屏幕宽度缩放图片及按钮区域
        Glide
                .with(ContextUtils.getAppContext())
                .load(imageSource)
                .into((new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        // The load uses the application context, so it can finish after the dialog
                        // is gone; the mIvShow null check skips the work once unbind has cleared
                        // the fields.
                        if (bitmap != null && mIvShow!=null) {
                            int gap = ScreenUtils.dp2px(context,90);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                            // Width is the screen width minus 90dp, and the height keeps the
                            // image's aspect ratio, with the multiplication done before the
                            // division so integer division loses less. For example, a 1080px
                            // screen where dp2px gives 270 yields 810, and a 600x800 image becomes
                            // 810x1080.
                            Point point = new Point(BaseApplication.screenWidth-gap, (BaseApplication.screenWidth-gap) * bitmap.getHeight() / bitmap.getWidth());
                            layoutParams.width=point.x;
                            layoutParams.height=point.y;
                            mIvShow.setLayoutParams(layoutParams);
                            mIvShow.setImageBitmap(bitmap);
                            // The button panel gets exactly the image's size so the two labels sit
                            // over the image area.
                            RelativeLayout.LayoutParams layoutParams1=(RelativeLayout.LayoutParams) mLlPart.getLayoutParams();
                            layoutParams1.width=point.x;
                            layoutParams1.height=point.y;

                            mLlPart.setLayoutParams(layoutParams1);
                        }
                    }
                }));
    }


    /**
     * Clicks on iv_show also arrive here through the binding but fall through to the default case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                if (listener != null)
                    listener.onBottomClick();
                // The listener runs before dismiss, and dismiss happens whether or not a listener
                // is set.
                dismiss();
                break;

            case R.id.tv_top:
                if (listener != null)
                    listener.onTopClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by callers to react to the top and bottom labels; the dialog holds one listener
     * at a time.
     */
    public interface OnCopyListener {
        /**
         * 上面的按钮点击
         */
        void onTopClick();
        /**
         * 下面的按钮点击
         */
        void onBottomClick();
    }
    /**
     * 设置按钮的点击监听
     */
    public ImageBaiduDialog setListener(OnCopyListener onCopyListener) {
        // Replaces any earlier listener, and returning this allows chaining before show().
        this.listener = onCopyListener;
        return this;
    }

    public final void initExtra() {

    }
}
