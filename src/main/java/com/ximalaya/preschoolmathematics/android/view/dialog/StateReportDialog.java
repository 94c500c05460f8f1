/*
 * Shows a centered dialog with an image sized from the screen width and two actions, cancel and
 * confirm. Cancel only dismisses. Confirm runs the optional callback and then dismisses.
 * onViewClicked picks between them by view id, and setCallback returns this for chaining.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

public class StateReportDialog extends Dialog {
    public ImageView mImg;

    public StateReportDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_state_report);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // image takes 300/375 of the screen width and keeps a 1264:1136 aspect ratio
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImg.getLayoutParams();
        // On a 1080-pixel screen the width is 1080 * 300 / 375 = 864, and the height is 864 * 1136
        // / 1264 = 776 after integer division. Multiplying before dividing keeps precision that
        // dividing first would lose.
        layoutParams.width = BaseApplication.getScreenWidth() * 300 / 375;
        layoutParams.height = layoutParams.width * 1136 / 1264;
        mImg.setLayoutParams(layoutParams);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_cancle:
                dismiss();
                break;
            case R.id.stv_confim:
                // The callback is optional. If none is set, confirm behaves like cancel.
                if (callback != null) callback.onConfirm();
                dismiss();
                break;
        }
    }

    public StateReportDialog setCallback(StateReportCallback callback) {
        this.callback = callback;
        return this;
    }

    public StateReportCallback callback;

    public interface StateReportCallback {
        void onConfirm();
    }
}
