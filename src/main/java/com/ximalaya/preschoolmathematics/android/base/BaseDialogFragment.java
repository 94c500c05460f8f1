/*
 * Base for dialog fragments. onCreateView inflates the subclass layout and hands its root to
 * initView. onStart clears the window background and sets the window width to a share of the
 * display width. onDismiss passes the dismissal on to an optional listener. Subclasses must supply
 * getLayoutId and may override initView and getWidthRatio.
 */
package com.ximalaya.preschoolmathematics.android.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹框基类：inflate getLayoutId() 后调用 initView(view)，宽度为屏幕宽度乘以 getWidthRatio()。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Optional and set through setOnDialogListener; onDismiss skips it while it is null.
     */
    public OnDialogListener listener;

    protected abstract int getLayoutId();

    public void initView(View view) {
    }

    /**
     * Fraction of the display width used for the window; with 0.8 on a 1080-pixel-wide screen the
     * window is 864 pixels wide.
     */
    public float getWidthRatio() {
        return 0.8f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, and
        // then the window setup is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The cast truncates toward zero, and the height is left as WRAP_CONTENT so the
            // content sets it.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * getWidthRatio());
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        // The class's simple name becomes the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface OnDialogListener {
        /**
         * @param button 1 同意，2 拒绝
         */
        void onResult(int button, Object data);

        void onDismiss();
    }
}
