package com.ximalaya.preschoolmathematics.android.testing;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/**
 * The text of the latest toast. blankj's ToastUtils shows its text in a view of its own, which
 * ShadowToast.getTextOfLatestToast() doesn't read.
 */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to ShadowToast's own text when there is no toast, no view, or no
        // android.R.id.message in it.
        View view = toast == null ? null : toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
