/*
 * A dialog that fills the window and offers a top choice and a bottom choice. A tap on either
 * calls the matching listener method, if a listener is set, and then dismisses the dialog. An
 * outside touch cancels it without any callback. The views and click routing come from
 * CancellationImageDialog_ViewBinding during initView.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class CancellationImageDialog extends Dialog {

    public TextView mTvTop;
    public TextView mTvBottom;
    public LinearLayout mLlPart;

    public CancellationListener listener;

    public CancellationImageDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_cancellation_image);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Both sizes are set to MATCH_PARENT, so the dialog covers the whole window instead of
        // wrapping its content.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The changed sizes take effect only once passed back to the window here.
        onWindowAttributesChanged(p);
        setCanceledOnTouchOutside(true);
        // Binding fills mTvTop, mTvBottom and mLlPart and routes clicks on tv_top and tv_bottom to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top:
                // The listener runs while the dialog is still showing, and the dialog is dismissed
                // even when no listener is set.
                if (listener != null)
                    listener.onTopClicked();
                dismiss();
                break;
            case R.id.tv_bottom:
                if (listener != null)
                    listener.onBottomClicked();
                dismiss();
                break;
        }
    }

    /**
     * The argument is not read. The call only sets the gravity back to CENTER, as initView does.
     */
    public void adjustGravity(Object object) {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Returns this, so the listener can be set in the same expression that creates the dialog.
     */
    public CancellationImageDialog setListener(CancellationListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CancellationListener {

        void onBottomClicked();

        void onTopClicked();
    }
}
