/*
 * Builds a centred, wrap-content dialog with two buttons in the constructor and sends each tap
 * through onViewClicked. For either button that method calls the matching listener method and then
 * dismisses.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ximalaya.preschoolmathematics.android.R;

/**
 * Asks a tourist to confirm logging out. The caller does the log-out on onConfirm (MineFragment:
 * api/common/logout, then the login screen); both choices close the dialog.
 */
public class LogoutDialog extends Dialog {

    /**
     * Optional; with none set, both buttons just close the dialog.
     */
    public OnLogoutListener logoutListener;

    public LogoutDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_logout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        // Tapping outside cancels the dialog without going through onViewClicked, so onCancel is
        // not called in that case.
        setCanceledOnTouchOutside(true); // 外部点击取消
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.stv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.stv_confirm).setOnClickListener(clickListener);
    }

    /**
     * The listener runs before dismiss, so it acts while the dialog is still showing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.stv_cancel:
                if (logoutListener != null) {
                    logoutListener.onCancel();
                }
                dismiss();
                break;
            case R.id.stv_confirm:
                if (logoutListener != null) {
                    logoutListener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor, before show.
     */
    public LogoutDialog setOnLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public interface OnLogoutListener {
        void onCancel();

        void onConfirm();
    }
}
