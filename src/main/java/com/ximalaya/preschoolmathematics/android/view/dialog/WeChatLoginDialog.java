/*
 * Presents the login choices and carries out the WeChat and tourist logins. initView registers the
 * dialog on the default EventBus. The WeChat button only starts the WeChat flow and hides the
 * dialog; the resulting WexinUserBean event reaches refreshOrder, which sends the user's profile
 * to verifyWechatLogin. A bound account stores the returned token and moves on to fetchUserInfo,
 * while an unbound one is handed to the listener for binding. Back presses, outside taps, the skip
 * button and a WX_CANCEL_TOURS string event all fall back to loginAsTourist. Each path that ends
 * the login unregisters from EventBus and dismisses.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.bean.StartPageTokenBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.bean.WexinUserBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class WeChatLoginDialog extends Dialog {
    public ImageView mLlWeixin;
    public TextView mTvYinsi;
    public TextView mTvPhone;
    public RelativeLayout mRlDialog;
    /**
     * Used to start the WeChat login and, through getContextOf, the annual-course activity.
     */
    public Context context;
    /**
     * Assigned by the caller. verifyWechatLogin ignores a response while it is null, but
     * fetchUserInfo and loginAsTourist call it without a check, so it has to be set before those
     * callbacks run.
     */
    public LoginListener listener;

    /**
     * 登录结果回调接口
     */
    public interface LoginListener {
        /**
         * 登录成功
         */
        void onLoggedIn();

        /**
         * 跳转登录
         */
        void onPhoneLogin();

        /**
         * 协议和隐私政策
         */
        void onPrivacyClick();

        /**
         * 需要绑定
         *
         * @param serializable 需要携带的数据
         */
        void onBindRequired(Serializable serializable);
    }

    public WeChatLoginDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;

        initView();
    }

    /**
     * Static accessors let the anonymous callbacks reach the dialog's listener and context.
     */
    public static LoginListener getListener(WeChatLoginDialog dialog) {
        return dialog.listener;
    }

    public static Context getContextOf(WeChatLoginDialog dialog) {
        return dialog.context;
    }

    public final void initView() {
        setContentView(R.layout.dialog_wechat_login);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With a MATCH_PARENT width and an x offset of 0, the window spans the screen width and
        // stays vertically centered.
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SpannableString spannableString = new SpannableString("登录即代表您同意《用户协议与隐私政策》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#67c8ff"));
        // Index 8 is the opening bracket, so the color covers the bracketed agreement title
        // through to the end of the text.
        spannableString.setSpan(span, 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvYinsi.setText(spannableString);

    }

    @Override
    public void onBackPressed() {
        // super closes the dialog first; the tourist login then runs asynchronously and reports
        // through the listener.
        super.onBackPressed();
        loginAsTourist();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Accepts taps up to 10 px left of or above the panel, 10 px past its right edge and
            // 20 px past its bottom. For example, with a 600 px wide panel, x = 609 still counts
            // as inside while x = 610 closes the dialog.
            if (event.getX() >= -10 && event.getY() >= -10 && event.getX() < (mRlDialog.getWidth() + 10) && event.getY() < (mRlDialog.getHeight() + 20)) {
                return super.onTouchEvent(event);

            } else {
                // An outside tap is treated like skipping: the dialog closes and a tourist token
                // is requested. Returning true consumes the event.
                dismiss();
                loginAsTourist();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * EventBus picks this overload for WexinUserBean posts and runs it on the main thread;
     * priority 99 puts it ahead of lower-priority subscribers.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(WexinUserBean bean) {
        if (bean != null) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            // The keys are the field names sent to the verify endpoint; the same map is later
            // handed on if binding is needed.
            stringObjectHashMap.put("openid", bean.getWxMpUser().getOpenId());
            stringObjectHashMap.put("nickname", bean.getWxMpUser().getNickname());
            stringObjectHashMap.put("sexdesc", bean.getWxMpUser().getSexDesc());
            stringObjectHashMap.put("sex", bean.getWxMpUser().getSex());
            stringObjectHashMap.put("language", bean.getWxMpUser().getLanguage());
            stringObjectHashMap.put("city", bean.getWxMpUser().getCity());
            stringObjectHashMap.put("province", bean.getWxMpUser().getProvince());
            stringObjectHashMap.put("country", bean.getWxMpUser().getCountry());
            stringObjectHashMap.put("headimgurl", bean.getWxMpUser().getHeadImgUrl());
            stringObjectHashMap.put("unionid", bean.getWxMpUser().getUnionId());
            verifyWechatLogin(stringObjectHashMap);
        }
    }

    public final void verifyWechatLogin(HashMap<String, Object> stringObjectHashMap) {

        // The map becomes the JSON body. The request is tagged with this dialog so OkGo can cancel
        // it by tag.
        org.json.JSONObject isbParamJSONObject = new org.json.JSONObject(stringObjectHashMap);
        PostRequest<LzyResponse<PhoneLoginBean>> verifyWechatLogins = OkGo.<LzyResponse<PhoneLoginBean>>post("https://m.mathapp.example/math-thinking/api/login/verifyWechat")
                .upJson(isbParamJSONObject)
                .headers("Content-Type", "application/json")
                .tag(this);
        verifyWechatLogins.execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                PhoneLoginBean body = response.body().data;
                // With no data or no listener, the response is ignored and the dialog stays open
                // and registered.
                if (body != null && listener != null) {
                    //是否已经绑定手机 1已绑定
                    if (body.isBinding() == 1) {
                        // The token is kept in memory and in SPUtils storage, and the index refresh
                        // is posted. first_open and tourist are both cleared before the profile is
                        // fetched.
                        BaseApplication.token = body.getToken();
                        SPUtils.getInstance().put("token", BaseApplication.token);
                        EventBus.getDefault().post(Constants.REFRESH_INDEX);
                        SPUtils.getInstance().put("first_open", false);
                        SPUtils.getInstance().put("tourist", false);
                        fetchUserInfo();
                    } else {
                        // For an unbound account, the WeChat profile map is wrapped so it can
                        // travel as a Serializable to the binding screen, and then this dialog
                        // leaves the flow.
                        SerializableMap serializableMap = new SerializableMap();
                        serializableMap.setMap(stringObjectHashMap);
                        listener.onBindRequired(serializableMap);
                        EventBus.getDefault().unregister(WeChatLoginDialog.this);
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                // Errors only get JsonCallback's default handling; the dialog stays open and
                // registered.
                super.onError(response);
            }
        });
    }

    /**
     * After login, a user whose annual-lesson value is 1 is sent to YearCourseKnowActivity; "baby"
     * is set to 1 when the baby documents are empty. Anyone else goes to
     * listener.onLoggedIn.
     */
    public void fetchUserInfo() {
        ((GetRequest) OkGo.get("https://m.mathapp.example/math-thinking/api/user/myInfo")
                .tag(this))
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                        // Nothing happens when the body is null, so the dialog stays open and
                        // registered.
                        if (response.body() != null) {
                            if (response.body().data.getHasAnnualLessons() == 1) {
                                Intent intent = new Intent();
                                intent.setClass(getContextOf(WeChatLoginDialog.this), response.body().data.getHasAnnualLessons() == 1 ? YearCourseKnowActivity.class : MainActivity.class);
                                Bundle bundle = new Bundle();
                                if (ObjectUtils.isEmpty(response.body().data.getBabyDocumens())) {
                                    bundle.putInt("baby", 1);
                                }
                                // The bundle is attached under Constants.BUNDLE_NAME even when the
                                // baby flag was not added.
                                intent.putExtra(Constants.BUNDLE_NAME, bundle);
                                getContextOf(WeChatLoginDialog.this).startActivity(intent);

                            } else {
                                getListener(WeChatLoginDialog.this).onLoggedIn();
                            }
                            // This runs for both branches and ends the dialog's event subscription
                            // once the login is settled.
                            EventBus.getDefault().unregister(WeChatLoginDialog.this);
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserMineBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Dispatches clicks from the four views wired by the binding class, by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                // The dialog hides but stays registered on EventBus, so the WexinUserBean that
                // arrives after WeChat authorisation still reaches refreshOrder and can finish the
                // login.
                ClickUtils.wxLogin(context);
                dismiss();
                break;
            case R.id.tv_yinsi:
                // The privacy link leaves the dialog open and registered.
                if (listener != null) {
                    listener.onPrivacyClick();
                }
                break;
            case R.id.tv_phone:
                if (listener != null) {
                    listener.onPhoneLogin();
                }
                // Phone login hands over to the listener and leaves the EventBus flow entirely.
                EventBus.getDefault().unregister(this);
                dismiss();

                break;
            case R.id.tv_skip:
                loginAsTourist();
                break;
        }
    }


    /**
     * String posts arrive here. Only WX_CANCEL_TOURS triggers the tourist login; any other string
     * is ignored.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String type) {
        if (type.equals(Constants.WX_CANCEL_TOURS)) {
            loginAsTourist();
        }
    }

    /**
     * Requests a tourist token. Only when the body, the data and a non-empty token are all present
     * does it save the token, mark the user as a tourist, notify the listener and close. Otherwise
     * the dialog stays as it was, and a later back press or outside tap sends another request.
     */
    public final void loginAsTourist() {
        ((GetRequest) OkGo.get("https://m.mathapp.example/math-thinking/api/login/touristInfo")
                .tag(this))
                .execute(new JsonCallback<LzyResponse<StartPageTokenBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartPageTokenBean>> response) {
                        if (response.body() != null && response.body().data != null && !EmptyUtils.isEmpty(response.body().data.getToken())) {
                            // Uses the same token keys as the WeChat path, but tourist is set to
                            // true and first_open is left untouched.
                            BaseApplication.token = response.body().data.getToken();
                            SPUtils.getInstance().put("token", BaseApplication.token);
                            SPUtils.getInstance().put("tourist", true);
                            getListener(WeChatLoginDialog.this).onLoggedIn();
                            EventBus.getDefault().unregister(WeChatLoginDialog.this);
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartPageTokenBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
