package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.ximalaya.preschoolmathematics.android.R;

/**
 * Hint shown when a locked course card (not the current lesson) is tapped: the lessons are learnt
 * in order, so this one opens once the ones before it are done. "知道了" closes it.
 */
public class LongPressDialog extends Dialog {

    public LongPressDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_long_press);
        Window window = this.getWindow();
        // Only the gravity is changed here; the size comes from R.style.dialog and the layout.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // A tap outside closes it, the same as the button.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
