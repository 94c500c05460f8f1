/*
 * Shows the app-update prompt using three values read from the UpdateManager singleton at
 * construction: the description text, the forced-upgrade flag and the button callback. The flag
 * decides whether back presses or outside taps can close the dialog. A tap on the sure button
 * either closes the dialog or, when forced, locks it into a downloading state. It then notifies
 * the callback and opens either the permission screen or the download service. setProgress lets
 * the download side show a percentage on the button.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import app.update.OnButtonClickListener;
import app.update.UpdateManager;
import com.blankj.utilcode.util.PermissionUtils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.appupdate.activity.PermissionActivity;
import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

/**
 * Update prompt whose text and force flag come from the shared UpdateManager update config.
 */
public class UpdateHorzitalDialog extends Dialog {
    public ImageView mImg;
    public TextView mTvContent;
    public SuperTextView mStvSure;

    public UpdateManager appContext;
    public Context context;
    public boolean isForce = false;
    public OnButtonClickListener progressListener;


    public UpdateHorzitalDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        appContext = UpdateManager.getInstance();
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_update_horzital);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(window.getAttributes());
        // This value is provisional; the force check below sets the final touch-outside behavior.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImg.getLayoutParams();
        // For example, a 1080 px screen gives a width of 864 px and a height of 864*582/640 = 785
        // px, which keeps the image's 640:582 ratio.
        int width = BaseApplication.getScreenWidth() * 300 / 375;
        layoutParams.width = width;
        layoutParams.height = width * 582 / 640;
        mImg.setLayoutParams(layoutParams);

        // Makes a long description scrollable inside its fixed-size text view.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setText(appContext.getDescription());
        isForce = appContext.getConfiguration().isForcedUpgrade();
        progressListener = appContext.getConfiguration().getOnButtonClickListener();

        if (isForce) {
            setCanceledOnTouchOutside(false);
            // Consumes back-key presses and releases so a forced update cannot be closed; other
            // keys get default handling.
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            setCanceledOnTouchOutside(true);
        }

    }

    public void onViewClicked() {
        if (isForce) {
            // The button is disabled so the download cannot be triggered twice; setProgress later
            // replaces this text.
            mStvSure.setEnabled(false);
            mStvSure.setText("正在下载新版本...");
        } else {
            dismiss();
        }
        if (progressListener != null) {
            // The callback always receives 0 here, whatever the mode.
            progressListener.onButtonClick(0);
        }

        // Without storage permission, the permission screen opens and no download starts from this
        // tap.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            context.startActivity(new Intent(context, PermissionActivity.class));
        } else {
            context.startService(new Intent(context, DownloadService.class));
        }
    }

    /**
     * 设置下载进度
     */
    public void setProgress(int progress) {
        mStvSure.setText("正在下载新版本:" + progress + "%");
    }
}
