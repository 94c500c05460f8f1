/*
 * Shows a centered dialog with an image loaded through Glide. A tap on the image or the bottom
 * text notifies a listener and closes the dialog. The constructor stores the context and image
 * source before calling initView, because initView binds the views and starts the load that uses
 * them. When the image arrives, it is sized to the screen width minus 90dp with its aspect ratio
 * kept. The bottom text view gets the same width and a third of the image's height.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import risk.verify.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

public class PermissionDialog extends Dialog {

    public ImageView mIvShow;
    public TextView mTvBottom;

    /**
     * Passed unchanged to Glide's load, which accepts any source type Glide supports.
     */
    public Object image;
    public OnPermissionListener permissionListener;
    public Context context;

    public PermissionDialog(@NonNull Context context, Object image) {
        super(context, R.style.dialog);
        this.context = context;
        this.image = image;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_permission);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true); // 外部点击取消
        ButterKnife.bind(this);
        afterInit();


        // The request uses the application context, so it is not bound to this dialog's lifecycle.
        // The callback therefore checks mIvShow before using it.
        Glide.with(ContextUtils.getAppContext())
                .load(image)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && mIvShow != null) {
                            // ScreenUtils.dp2px converts 90dp to pixels, the space subtracted from
                            // the screen width.
                            int margin = ScreenUtils.dp2px(context, 90.0F);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                            params.width = BaseApplication.screenWidth - margin;
                            // The height keeps the bitmap's aspect ratio, and multiplying before
                            // dividing limits integer rounding. Example: a 1080px screen with a
                            // 270px margin gives width 810; a 600x400 bitmap then gives height
                            // 810*400/600 = 540.
                            params.height = params.width * bitmap.getHeight() / bitmap.getWidth();
                            mIvShow.setLayoutParams(params);
                            mIvShow.setImageBitmap(bitmap);
                            params = (RelativeLayout.LayoutParams) mTvBottom.getLayoutParams();
                            params.width = BaseApplication.screenWidth - margin;
                            // Same arithmetic divided by 3, so the example above gives the bottom
                            // view a height of 180.
                            params.height = params.width * bitmap.getHeight() / bitmap.getWidth() / 3;
                            mTvBottom.setLayoutParams(params);
                        }

                    }
                });

    }

    public final void afterInit() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same action.
            case R.id.iv_show:
            case R.id.tv_bottom:

                // The listener is optional; without one, a tap only dismisses.
                if (permissionListener != null) {
                    permissionListener.onPermission();
                }
                dismiss();
                break;

        }

    }

    public PermissionDialog setOnPermissionListener(OnPermissionListener listener) {
        permissionListener = listener;
        return this;
    }

    public interface OnPermissionListener {
        public void onPermission();
    }
}
