/*
 * Shows a full-width payment dialog anchored to the bottom of the screen. The user picks one of
 * two payment types, sees a price, and the chosen type is reported to a listener on confirm. The
 * constructor inflates the layout, binds views through ButterKnife, then resets the selection to
 * type 0. selectPayType keeps the two icons' selected states and payType in step. onViewClicked
 * first calls MessageHelper.showMessage with a fixed code string, then closes, changes the
 * selection or confirms. The listener and price are set after construction.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import app.util.MessageHelper;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

public class OrderPayDialog extends Dialog {

    public ImageView mIvOrderPayClose;
    public ImageView mIvOrderPayAlipay;
    public ImageView mIvOrderPayWeixin;
    public TextView mTvPayPrice;
    public TextView mTvPrompt;
    public SuperTextView mBtnOrderPayConfirm;
    public View mVWxLine;
    public RelativeLayout mRlOrderPayWeixin;
    public OnConfirmListener confirmListener;
    public Context context;
    /**
     * Holds the last value passed to selectPayType. The click handlers pass only 0 or 1, but any
     * other value is stored and handed to the listener on confirm, with both icons left
     * deselected.
     */
    public int payType;


    public OrderPayDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();

    }

    public void initView() {

        setContentView(R.layout.dialog_order_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // -1 is MATCH_PARENT, so the window spans the full screen width. onWindowAttributesChanged
        // applies the edited attributes.
        layoutParams.width = -1;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
        // Binding must happen before resetPayType, because selectPayType touches the bound image
        // views, which are null until this call.
        ButterKnife.bind(this);

        resetPayType();
    }


    public final void resetPayType() {
        // Every new dialog starts with type 0 selected.
        selectPayType(0);

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_order_pay_close:
                MessageHelper.showMessage(context, "buy4");
                dismiss();
                break;
            case R.id.rl_order_pay_alipay:
                MessageHelper.showMessage(context, "buy2");
                selectPayType(0);
                break;
            case R.id.rl_order_pay_weixin:
                MessageHelper.showMessage(context, "buy3");
                selectPayType(1);
                break;
            case R.id.btn_order_pay_confirm:
                MessageHelper.showMessage(context, "buy5");
                // The listener is optional; without one, confirm only calls showMessage and
                // dismisses.
                if (confirmListener != null) {
                    confirmListener.onConfirm(payType);
                }
                dismiss();
                break;
        }
    }

    public void setWeixinVisible(int visible) {
        // Only the value 1 shows the row and its divider. 0 or any other value sets both to GONE,
        // so they take no layout space.
        mRlOrderPayWeixin.setVisibility(visible == 1 ? View.VISIBLE : View.GONE);
        mVWxLine.setVisibility(visible == 1 ? View.VISIBLE : View.GONE);
    }

    public void selectPayType(int type) {
        mIvOrderPayAlipay.setSelected(type == 0);
        mIvOrderPayWeixin.setSelected(type == 1);
        payType = type;

    }

    public void setPrice(double price) {
        // Uses Java's default double-to-string conversion, so 9.9 shows as "¥9.9" and 10 shows as
        // "¥10.0".
        mTvPayPrice.setText("¥" + price);

    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderPayDialog setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface OnConfirmListener {
        public void onConfirm(int payType);
    }

}
