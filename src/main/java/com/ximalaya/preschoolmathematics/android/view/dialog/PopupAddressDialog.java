/*
 * Shows a centered, full-width dialog. As soon as it is constructed, it requests the saved
 * receiver address with an OkGo GET and fills the name, phone and address text views from the
 * response. Two buttons forward to a listener's onLeftClick or onRightClick, and every click that
 * reaches onViewClicked then dismisses the dialog. Views must be bound before loadAddress runs,
 * because the success callback writes into them.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

public class PopupAddressDialog extends Dialog {

    public ImageView mIvHead;
    public SuperTextView mStvContent;
    public TextView mTvTip;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvAddress;
    public SuperTextView mStvLeft;
    public SuperTextView mStvRight;
    public OnAddressSelectListener addressListener;

    public PopupAddressDialog(@NonNull Context context) {
        super(context, R.style.dialog);

        setContentView(R.layout.dialog_popup_address);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // -1 is MATCH_PARENT, so the dialog is centered but spans the full screen width.
        layoutParams.width = -1;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
        // Binding must precede loadAddress, so the fields already exist when the callback fires.
        ButterKnife.bind(this);
        afterInit();

        loadAddress();
    }

    public final void loadAddress() {
        ((GetRequest) OkGo.get("https://m.mathapp.example/math-thinking/api/address/getAddress")
                .tag(this)).execute(new JsonCallback<LzyResponse<ReceiverAddressBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ReceiverAddressBean>> response) {
                // Checks body, data and address in turn. If any is null, the text views keep their
                // layout defaults.
                if(response.body() != null &&response.body().data!=null && response.body().data.getAddress()!=null){
                    setTextOrHide(response.body().data.getAddress().getName(),mTvName);
                    setTextOrHide(response.body().data.getAddress().getPhone(),mTvPhone);
                    // The four parts are joined with no separators: province "A", city "B", area
                    // "C" and detail "D" give "ABCD". A null part appears as "null" through Java
                    // string concatenation.
                    setTextOrHide(response.body().data.getAddress().getProvince()+response.body().data.getAddress().getCity()+
                            response.body().data.getAddress().getArea()+response.body().data.getAddress().getDetailedAddress(),mTvAddress);
                }
            }

            @Override
            public void onError(Response<LzyResponse<ReceiverAddressBean>> response) {
                // On failure only the parent callback's handling runs, and the text views stay
                // unchanged.
                super.onError(response);

            }
        });
    }

    public final void afterInit() {
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.stv_left:
                if (addressListener != null) {
                    addressListener.onLeftClick();
                }
                break;
            case R.id.stv_right:
                if (addressListener != null) {
                    addressListener.onRightClick();
                }

                break;
        }
        // Runs after the switch for either button, so a click always closes the dialog, whether or
        // not a listener is set.
        dismiss();
    }

    /**
     * Only sets the text and never changes visibility. A null textView makes the call return
     * without effect.
     */
    public void setTextOrHide(String s, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(s);
    }


    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PopupAddressDialog setOnAddressSelectListener(OnAddressSelectListener listener) {
        addressListener = listener;
        return this;
    }

    public interface OnAddressSelectListener {
        void onLeftClick();

        void onRightClick();
    }
}
