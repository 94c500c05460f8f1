/*
 * A centred exit confirmation dialog that an outside touch cannot dismiss. Cancel always closes it
 * and then notifies the listener, if one is set. Confirm closes it and calls onConfirm only when a
 * listener is set, so with no listener a confirm tap leaves it open. Clicks arrive through
 * ExitViewDialog_ViewBinding.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class ExitViewDialog extends Dialog {
    public ExitListener listener;

    public ExitViewDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_exit_view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(dialogWindow.getAttributes());
        // An outside touch is ignored. A back press still cancels through the Dialog default
        // without reaching ExitListener.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                // The dialog is dismissed first, so onCancel runs after it has closed.
                dismiss();
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.iv_confirm:
                // Without a listener the confirm tap does nothing and the dialog stays shown.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Returns this so creation, listener and show can be chained.
     */
    public ExitViewDialog setListener(ExitListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }
}
