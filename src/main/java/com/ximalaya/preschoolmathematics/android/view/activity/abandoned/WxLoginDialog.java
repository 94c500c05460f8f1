/*
 * Bottom-anchored, full-width dialog that starts a third-party login and then has the server
 * verify the returned profile. A tap on the bound view calls ClickUtils.wxLogin. The profile then
 * arrives as a WexinUserBean event on the main thread, refreshOrder copies its fields into a map,
 * and verifyWechatLogin posts that map as JSON. On success the listener is told either that login
 * finished, after the token is stored, or that a phone must be bound. The dialog is registered
 * with EventBus from construction until it stops, and again whenever it restarts.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import app.config.Constants;
import app.util.ClickUtils;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.bean.WexinUserBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WxLoginDialog extends Dialog {
    public Context context;
    /**
     * Set through setListener; while it is null, a successful reply does nothing.
     */
    public WxLoginListener listener;

    public WxLoginDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_wx_login);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Passes the edited attributes back so the dialog sits at the bottom and spans the full
        // screen width.
        onWindowAttributesChanged(params);

        setCanceledOnTouchOutside(true);
        // Must follow setContentView: the generated binding looks up ll_weixin in the inflated
        // layout and throws if it is absent.
        ButterKnife.bind(this);

        // Overwrites the app-wide static sessionKey every time one of these dialogs is built.
        BaseApplication.sessionKey = "WxLoginDialog";

        // EventBus throws if an object registers twice, so each register call is guarded by
        // isRegistered.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void onViewClicked() {
        ClickUtils.wxLogin(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events posted while the dialog is stopped are not delivered to it.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Priority 99 places this ahead of lower-priority subscribers of
     * the same event and thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(WexinUserBean wexinUserBean) {
        if (wexinUserBean != null) {
            HashMap<String, Object> params = new HashMap();
            // The keys are the field names sent to the server. The same map is later handed to
            // onNeedBindPhone, so the phone-binding step receives the same profile.
            params.put("openid", wexinUserBean.getWxMpUser().getOpenId());
            params.put("nickname", wexinUserBean.getWxMpUser().getNickname());
            params.put("sexdesc", wexinUserBean.getWxMpUser().getSexDesc());
            params.put("sex", wexinUserBean.getWxMpUser().getSex());
            params.put("language", wexinUserBean.getWxMpUser().getLanguage());
            params.put("city", wexinUserBean.getWxMpUser().getCity());
            params.put("province", wexinUserBean.getWxMpUser().getProvince());
            params.put("country", wexinUserBean.getWxMpUser().getCountry());
            params.put("headimgurl", wexinUserBean.getWxMpUser().getHeadImgUrl());
            params.put("unionid", wexinUserBean.getWxMpUser().getUnionId());

            verifyWechatLogin(params);
        }
    }

    public final void verifyWechatLogin(HashMap<String, Object> params) {
        JSONObject segmentJson = new JSONObject(params);
        // The type argument on the anonymous JsonCallback below is what convertResponse reads by
        // reflection, so only replies with code 0 or 10001 reach onSuccess.
        PostRequest<LzyResponse<PhoneLoginBean>> request = OkGo.post("https://m.app.example/math-thinking/api/login/verifyWechat");
        request.upJson(segmentJson)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(
                        new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                                PhoneLoginBean dBean = response.body().data;
                                // Without data or without a listener, the reply is ignored.
                                if (dBean != null && listener != null) {
                                    // A value of 1 takes the logged-in path: the token is saved in
                                    // memory and in preferences before the login event is posted,
                                    // the first_open and tourist flags are set to false, and then
                                    // the listener is notified.
                                    if(dBean.isBinding() == 1){
                                        BaseApplication.token = dBean.getToken();
                                        SPUtils.getInstance().put("token", BaseApplication.token);
                                        EventBus.getDefault().post(Constants.EVENT_LOGIN_SUCCESS);
                                        //保存登录状态
                                        SPUtils.getInstance().put("first_open", false);
                                        SPUtils.getInstance().put("tourist", false);
                                        listener.onLoginSuccess();
                                    }else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "绑定手机");
                                        SerializableMap map = new SerializableMap();
                                        // Wraps the same params map that was sent to the server.
                                        map.setMap(params);
                                        listener.onNeedBindPhone(map);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                                // Falls through to JsonCallback's toast mapping.
                                super.onError(response);
                            }
                        });
    }

    /**
     * Returns the dialog so the call can be chained after the constructor.
     */
    public WxLoginDialog setListener(WxLoginListener listener) {
        this.listener = listener;
        return this;
    }

    public interface WxLoginListener {
        void onLoginSuccess();

        void onNeedBindPhone(SerializableMap map);
    }
}
