/*
 * Shows a share poster dialog. The constructor inflates the layout, makes the window centred and
 * full width, binds views through GoodGiftShareDialog_ViewBinding and then starts an asynchronous
 * request for the QR code image. When the request succeeds, the image is loaded into mIvQrCode;
 * any failure leaves it empty without notice. The share button renders the poster container to a
 * bitmap, hands it to WeChatShare and dismisses. The shared image therefore shows whatever the
 * container holds at that moment, with or without the QR code.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.JsonUtils;
import app.util.WeChatShare;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.BaseBean;

/**
 * 好礼分享海报弹窗
 */
public class GoodGiftShareDialog extends Dialog {

    public Context context;

    public ImageView mIvFinish;
    public ImageView mIvHead;
    public ImageView mIvQrCode;
    public RelativeLayout mRlCentent;
    public SuperTextView mStvShare;

    public GoodGiftShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_good_gift_share);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initExtra();
        // Runs after binding because the callback writes into mIvQrCode.
        loadQrCode();
    }

    /**
     * 请求分享用的二维码并显示
     */
    public final void loadQrCode() {
        // The request is tagged with the dialog so pending calls can be cancelled by tag. The
        // headers carry the session token, channel, device id and app version taken from
        // BaseApplication and Constants.
        GetRequest<String> request = OkGo.<String>get("https://m.app.example/kids-learning/api/task/mini/getQRCode")
                .tag(this)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.VERSION_NAME + "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    BaseBean baseBean = JsonUtils.fromJson(response.body(), BaseBean.class);
                    // A code of 0 marks success; any other code, or JSON that parses to null,
                    // leaves the QR image blank.
                    if (baseBean != null && baseBean.getCode() == 0) {
                        // The data is turned into a string and passed through
                        // ClickUtils.decodeImage before loading; an empty string is skipped.
                        if (baseBean.getData() != null && ObjectUtils.isNotEmpty(baseBean.getData().toString()))
                            ImageLoader.load(ClickUtils.decodeImage(baseBean.getData().toString()), mIvQrCode);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go only to the base callback, and nothing is shown to the user.
                super.onError(response);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                dismiss();
                break;
            case R.id.stv_share:
                // view2Bitmap captures the container as currently drawn, so tapping before the QR
                // code arrives shares a poster without it.
                WeChatShare.shareImage(context, 1, ImageUtils.view2Bitmap(mRlCentent));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Called from the constructor before the QR request starts; it has no body.
     */
    public final void initExtra() {

    }
}
