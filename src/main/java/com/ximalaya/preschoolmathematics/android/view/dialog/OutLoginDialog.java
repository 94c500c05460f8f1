/*
 * Shows a centered dialog with two buttons. One reports a logout request to an optional listener
 * and then closes; the other only closes. The constructor inflates the layout, sizes the window to
 * its content and binds views, then runs the empty afterInit step. A touch outside the dialog also
 * cancels it.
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

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class OutLoginDialog extends Dialog {

    public String message;
    public OnLogoutListener logoutListener;

    public OutLoginDialog(@NonNull Context context) {
        super(context,R.style.dialog);
        this.message = message;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_out_login);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT lets the layout's own width decide the window width, unlike the full-width
        // dialogs.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true); // 外部点击取消
        ButterKnife.bind(this);
        afterInit();
    }

    public final void afterInit() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.stv_out:
                // The listener is optional; without one, this button acts like the other and only
                // dismisses.
                if (logoutListener != null) {
                    logoutListener.result();
                }
                dismiss();
                break;
            case R.id.stv_study:
                // Closes the dialog without notifying the listener.
                dismiss();
                break;

        }

    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OutLoginDialog setOnLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public interface OnLogoutListener {
        public void result();
    }
}
