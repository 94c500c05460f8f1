/*
 * Shows the app update prompt, reading the forced-upgrade flag, click listener and texts from the
 * UpdateManager singleton at construction. Tapping the update button or the bottom bar notifies
 * the listener. It then starts DownloadService when external storage write permission is granted,
 * or opens PermissionActivity otherwise. A forced update keeps the dialog on screen, blocks back
 * and outside taps, and turns the button into a progress display fed through setProgress. Without
 * a forced update, the dialog closes on tap.
 */
package com.ximalaya.preschoolmathematics.android.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import android.Manifest;

import app.update.OnButtonClickListener;
import app.update.UpdateManager;
import com.blankj.utilcode.util.PermissionUtils;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.appupdate.activity.PermissionActivity;
import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    public TextView updateButton;
    public UpdateManager updateConfig;
    public Context context;
    public boolean forceUpdate;
    public OnButtonClickListener downloadCallback;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        init(context);
    }

    /**
     * The configuration must be read before bindViews runs, because bindViews uses forceUpdate and
     * updateConfig for its cancel rules and texts.
     */
    public final void init(Context context) {
        this.context = context;
        updateConfig = UpdateManager.getInstance();
        forceUpdate = updateConfig.getConfiguration().isForcedUpgrade();
        downloadCallback = updateConfig.getConfiguration().getOnButtonClickListener();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);
        setWindowLayout(context);
        bindViews(view);
    }

    /**
     * The window wraps its content and is centered, so the dialog's size comes from the inflated
     * layout.
     */
    public final void setWindowLayout(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
            case R.id.ll_bottom:
                // A forced update leaves the dialog open with the button disabled, so a second tap
                // cannot start another download and the button can show progress.
                if (forceUpdate) {
                    updateButton.setEnabled(false);
                    updateButton.setText("正在下载新版本...");
                } else {
                    dismiss();
                }

                if (downloadCallback != null) {
                    // The listener is called with 0 before the download or the permission screen
                    // is started.
                    downloadCallback.onButtonClick(0);
                }
                // Without the write permission the download is not started here;
                // PermissionActivity is opened instead.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    context.startService(new Intent(context, DownloadService.class));
                } else {
                    context.startActivity(new Intent(context, PermissionActivity.class));
                }

                break;
        }
    }

    public final void bindViews(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        TextView tvShow = view.findViewById(R.id.tv_show);
        TextView tvText = view.findViewById(R.id.tv_text);
        updateButton = view.findViewById(R.id.btn_update);

        updateButton.setOnClickListener(this);
        view.findViewById(R.id.ll_bottom).setOnClickListener(this);

        if (forceUpdate) {
            this.setCanceledOnTouchOutside(false);
            // 强制更新时屏蔽返回键
            this.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays; other keys pass
                    // through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            this.setCanceledOnTouchOutside(true);
        }

        tvDescription.setText(updateConfig.getDescription());
        tvTitle.setText(updateConfig.getTitle());
        tvShow.setText(updateConfig.getTopTitle());
        tvText.setText(updateConfig.getEndTitle());
    }

    /**
     * Needs bindViews to have run, which the constructor ensures. The value is shown as is, so 45
     * reads as 45%.
     */
    public void setProgress(int progress) {
        updateButton.setText("正在下载新版本:" + progress + "%");
    }
}
