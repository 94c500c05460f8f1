/*
 * Shows a centered dialog with a close icon and a share area. Clicks arrive through the binding
 * class at onViewClicked: the close icon dismisses the dialog, and the share area calls the
 * optional ShareListener while leaving the dialog open.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

public class WechatDialog extends Dialog {
    public ImageView mIvFinish;
    public TextView mTvTitle;
    public ImageView mImg;
    public RelativeLayout mRlShare;

    public ShareListener listener;

    /**
     * Returns this so a caller can chain it, for example new
     * WechatDialog(ctx).setListener(l).show().
     */
    public WechatDialog setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public WechatDialog(@NonNull Context context) {
        super(context, R.style.dialog);

        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_wechat);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(window.getAttributes());
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                dismiss();
                break;
            case R.id.rl_share:
                if (listener != null) {
                    // The dialog is not dismissed here; closing after sharing is left to the
                    // listener or the close icon.
                    listener.onShare();
                }
                break;
        }
    }

    public interface ShareListener {
        void onShare();
    }

}
