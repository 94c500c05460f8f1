/*
 * Shows a centered tip dialog sized to its content. When onViewClicked receives the view with id
 * v_click, it calls the optional ResultListener and then dismisses.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class WxTipDialog extends Dialog {
    public ImageView mIvShow;

    public ResultListener listener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public WxTipDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ResultListener {
        void result();
    }

    public WxTipDialog(@NonNull Context context, Object o) {
        super(context, R.style.dialog);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_wx_tip);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT lets the window shrink to the layout's own width instead of the theme's
        // default width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        initData();
    }

    public final void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_click:
                // The listener is notified before dismiss, and the dialog closes even when no
                // listener is set.
                if (listener != null) {
                    listener.result();
                }
                dismiss();
                break;
        }
    }
}
