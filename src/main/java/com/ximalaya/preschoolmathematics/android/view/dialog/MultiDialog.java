/*
 * Inflates the two-button layout in the constructor and binds its views with ButterKnife; either
 * button id closes the dialog.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

/**
 * Centered two-button dialog (cancel / confirm) with one line of text; either button closes it.
 */
public class MultiDialog extends Dialog {

    public Button mBtnMultiCancel;
    public Button mBtnMultiConfirm;
    public TextView mTvDialogMulti;

    public MultiDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_multi);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Passes the window's current attributes back unchanged, so the width is left as the
        // layout and style give it.
        onWindowAttributesChanged(window.getAttributes());
        setCanceledOnTouchOutside(true);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Any id other than the two buttons is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_multi_cancel:
            case R.id.btn_multi_confirm:
                dismiss();
                break;
        }
    }
}
