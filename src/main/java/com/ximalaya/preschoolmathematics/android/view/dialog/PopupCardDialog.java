/*
 * Shows a centered, full-width dialog that fetches a card's number and secret for the given id and
 * lets the user copy either value to the clipboard. The constructor sets up the window, binds
 * views through PopupCardDialog_ViewBinding and then starts the request. The request's success
 * callback fills cardCode, cardSecret and the content text. onViewClicked later reads those two
 * fields when the user taps the left or right button.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CardInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

public class PopupCardDialog extends Dialog {

    public ImageView mIvHead;
    public SuperTextView mStvContent;
    public SuperTextView mStvLeft;
    public SuperTextView mStvRight;

    public Context context;
    /**
     * Null until loadCardInfo succeeds. onViewClicked copies whatever value this field holds at
     * the moment of the click.
     */
    public String cardSecret;
    public String cardCode;


    public PopupCardDialog(@NonNull Context context, int id) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_popup_card);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.width = -1;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        // Must run after setContentView, because binding looks up views in the content just set.
        // It must also run before loadCardInfo, whose callback writes into mStvContent.
        ButterKnife.bind(this);
        setup();
        loadCardInfo(id);
    }

    /**
     * Runs the GET asynchronously, so the result arrives in the callback and is not returned.
     * Tagging the request with the dialog groups it under that tag for cancellation.
     */
    public final void loadCardInfo(int id) {
        ((GetRequest) OkGo.get("https://m.mathapp.example/xmkp-math-thinking/api/task/getCardInfo?gId=" + id).tag(this))
                .execute(new JsonCallback<LzyResponse<CardInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardInfoBean>> response) {
                        // Only a reply with a zero code and non-null data fills the fields and the
                        // text. Any other reply leaves both fields and the content text as they
                        // were.
                        if (response.body().code == 0 && response.body().data != null) {
                            cardSecret = response.body().data.getSecret();
                            cardCode = response.body().data.getCode();
                            mStvContent.setText("你的京东礼品卡号" + response.body().data.getCode() + "，密码是" + response.body().data.getSecret() + "，你可以复制卡密后去京东APP使用");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CardInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public final void setup() {

    }


    /**
     * Called by the binding for either button. In both cases the dialog closes and the success
     * toast is shown.
     */
    public void onViewClicked(View view) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.stv_left:
                cmb.setText(cardCode);
                break;
            case R.id.stv_right:
                cmb.setText(cardSecret);
                break;
        }
        dismiss();
        ToastUtils.showShort("复制成功");
    }
}
