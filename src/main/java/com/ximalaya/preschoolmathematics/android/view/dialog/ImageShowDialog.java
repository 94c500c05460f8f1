/*
 * Shows a single image in a centred full-width dialog and reports a tap on it. The constructor
 * stores the source and calls initView, which binds views through ImageShowDialog_ViewBinding and
 * then asks Glide for a bitmap. When the bitmap arrives, the image view is sized to the screen
 * width minus a fixed pixel margin, keeping the aspect ratio. Tapping the image calls
 * MessageHelper, then the optional OnResultListener, then dismisses.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.ClickUtils;
import app.util.MessageHelper;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

/**
 * 首页活动图片弹窗
 */
public class ImageShowDialog extends Dialog {
    public ImageView mIvShow;
    public Context context;
    public Object imageSource;
    /**
     * Optional; with none set, a tap still sends the message and dismisses.
     */
    public OnResultListener listener;

    public ImageShowDialog(@NonNull Context context, Object imageSrc) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageSource = imageSrc;
        initView();
    }


    public void initView() {
        setContentView(R.layout.dialog_home_activity);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initExtra();
        // 加载图片，按屏幕宽度缩放显示
        Glide
                .with(ContextUtils.getAppContext())
                .asBitmap()
                .load(imageSource)
                .into((new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The null check covers a load that finishes after unbind has cleared
                        // mIvShow, since the request uses the application context and can outlive
                        // the dialog.
                        if (bitmap != null && mIvShow != null) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                            // The margin is in raw pixels, not scaled by density: 500 when
                            // ClickUtils.isPad returns true and 220 otherwise.
                            int gap = ClickUtils.isPad(context) ? 500 : 220;
                            // For example, a 1080px wide screen with the 220 margin gives 860
                            // wide, and a 750x1000 image becomes 860 x (860 * 1000 / 750) = 860 x
                            // 1146, with the fraction dropped by integer division.
                            Point point = new Point(BaseApplication.screenWidth - gap, (BaseApplication.screenWidth - gap) * bitmap.getHeight() / bitmap.getWidth());
                            layoutParams.width = point.x;
                            layoutParams.height = point.y;
                            mIvShow.setLayoutParams(layoutParams);
                            mIvShow.setImageBitmap(bitmap);
                        }
                    }
                }));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // Sent first, so it happens even when no listener is set; the order is message,
                // then listener, then dismiss.
                MessageHelper.showMessage(context, "home_dialog");
                if (listener != null)
                    listener.result();
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnResultListener {
        /**
         * 图片点击
         */
        void result();
    }

    /**
     * 设置图片的点击监听
     */
    public ImageShowDialog setListener(OnResultListener onResultListener) {
        // Replaces any earlier listener and returns this for chaining.
        this.listener = onResultListener;
        return this;
    }

    public final void initExtra() {

    }
}
