/*
 * Shows a centered, full-width dialog with two clickable views: one only closes it, and the other
 * runs the callback and then closes it. Clicks reach onViewClicked through
 * PopupUpDialog_ViewBinding.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class PopupUpDialog extends Dialog {


    public PopupUpDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_popup_up);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.width = -1;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        setup();
    }

    public final void setup() {
    }


    /**
     * The iv_bottom branch calls callback without a null check. setCallback therefore has to be
     * called before that view can be tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.youshang:
                dismiss();
                break;
            case R.id.iv_bottom:
                callback.result();
                dismiss();
                break;
        }
    }
    public interface PopupUpDialogCallback {
        void result();
    }

    public PopupUpDialogCallback callback;

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PopupUpDialog setCallback(PopupUpDialogCallback callback) {
        this.callback = callback;
        return this;
    }
}
