/*
 * Binds a phone number to an account with an SMS code, then logs the user in. The verify button
 * checks the number, starts a 60-second countdown and asks LoginManager to send a code. The submit
 * button adds the phone, code, uid and device details to the params map received in the launching
 * bundle and hands it to the presenter. After showPhoneLogin is called, an SMS login runs; its
 * success triggers loginAfterCheck, which stores the token, and then myInfo, whose answer picks
 * the next screen, with each step started only from the success callback of the one before.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import app.config.Constants;
import app.util.ClickThrottle;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.login.PhoneLoginView;
import app.login.presenter.PhoneLoginPresenter;
import app.login.core.LoginManager;
import app.login.core.LoginRequest;
import app.login.core.LoginResultListener;
import app.login.core.SmsResponse;
import risk.login.callback.LoginResult;
import risk.login.callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseMvpActivity<PhoneLoginPresenter> implements PhoneLoginView {
    public TextView mTvTitle;
    public DeleteEditText mEtPhone;
    public DeleteEditText mEtCode;
    public SuperTextView mTvVerify;
    public SuperTextView mBtnSubmit;
    /**
     * Locks the verify button while a code is pending: each tick disables it and the finish
     * re-enables it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Bind parameters from the launching bundle's serializableMap; stays null when that entry or
     * the bundle is absent, and submit then does nothing.
     */
    public HashMap<String, Object> params;
    public int userId;

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        // Title and params both come from the bundle under Constants.EXTRA_BUNDLE; without it the
        // title keeps its layout text and params stays null.
        Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        if (bundle != null) {
            mTvTitle.setText(bundle.getString("title"));
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("serializableMap");
            if (serializableMap != null) {
                params = serializableMap.getMap();
            }
        }
        // Runs 60 s in 1 s ticks, and the remaining seconds use integer division, so 45,500 ms
        // shows as 45. The null checks cover ticks that arrive after unbind has cleared mTvVerify.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTvVerify != null) {
                    mTvVerify.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                    mTvVerify.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (mTvVerify != null) {
                    mTvVerify.setText("获取验证码");
                    mTvVerify.setClickable(true);
                }
            }
        };
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // This runs before the throttle check, so repeat clicks still reach it.
                MessageHelper.showMessage(this, "new_bindlogin_verify");
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // An invalid number stops here, before the countdown starts or any request is
                // sent.
                if (!ClickUtils.checkPhone(mEtPhone.getText().toString(), mEtPhone)) {
                    return;
                }
                // The countdown starts before the code is requested, and focus moves to the code
                // field so the user can type the code straight away.
                countDownTimer.start();
                mEtCode.setFocusable(true);
                mEtCode.setFocusableInTouchMode(true);
                mEtCode.requestFocus();
                requestVerifyCode();
                break;
            case R.id.btn_submit:
                MessageHelper.showMessage(this, "new_bindlogin_submit");
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                if (!ClickUtils.checkPhone(mEtPhone.getText().toString(), mEtPhone)) {
                    return;
                }
                // An empty code gives a toast; a non-empty code with null params is ignored
                // without any message.
                if (!EmptyUtils.isEmpty(mEtCode.getText().toString())) {
                    if (params != null) {
                        params.put("phone", mEtPhone.getText().toString());
                        params.put("code", mEtCode.getText().toString());
                        params.put("uid", userId);
                        params.put("deviceCode", BaseApplication.getDeviceId());
                        params.put("deviceModel", Build.MODEL);
                        // The flow on this screen continues in showPhoneLogin, the PhoneLoginView
                        // callback.
                        presenter.login(params);
                    }
                } else {
                    ToastUtils.showShort("请输入验证码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void back(View view) {
        // The title-bar back and the system back key both lead to LoginActivity.
        openActivity(LoginActivity.class, true);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then LoginActivity is opened.
        super.onBackPressed();
        openActivity(LoginActivity.class, true);
    }

    @SuppressLint("WrongConstant")
    public final void requestVerifyCode() {

        //再发短信
        Map<String, String> params = new HashMap<String, String>();
        // The local map shadows the params field, so sending a code leaves the bind parameters
        // untouched.
        params.put("mobile", mEtPhone.getText().toString());
        params.put("sendType", "1");
        LoginRequest.sendSmsCode(this, 1, LoginManager.getInstance().getRequest(), params, new ResultCallback<SmsResponse>() {

            @Override
            public void onSuccess(@Nullable SmsResponse sms) {
                ToastUtils.showShort("发送成功");

            }

            @Override
            public void onError(int type, String msg) {
                ToastUtils.showShort("发送失败");

            }
        });
    }

    /***
     * 请求用户数据
     */
    public void requestUserInfo() {
        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        GetRequest<LzyResponse<UserMineBean>> getRequest = OkGo.get("https://m.kidsmath.example/math-thinking/api/user/myInfo");
        getRequest.tag(this).execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                // Nothing happens on an empty body or missing data, so the user stays on this screen.
                if (response.body() != null && response.body().data != null) {
                    // 登录成功
                    EventBus.getDefault().post("ximalogin");
                    EventBus.getDefault().post("closeDialog");
                    SPUtils.getInstance().put(Constants.KEY_SHOW_GUIDE, false);
                    Intent intent = new Intent();
                    // A getHasAnnualLessons() value of 1 opens YearCourseKnowActivity; any other
                    // value, such as 0, opens MainActivity.
                    intent.setClass(getActivity(), response.body().data.getHasAnnualLessons() == 1 ? YearCourseKnowActivity.class : MainActivity.class);
                    Bundle mainBundle = new Bundle();
                    // The "baby" flag is set only when no baby documents exist yet (the year
                    // course then asks for them). Otherwise the bundle is sent empty.
                    if (ObjectUtils.isEmpty(response.body().data.getBabyDocumens())) {
                        mainBundle.putInt("baby", 1);
                    }
                    intent.putExtra(Constants.EXTRA_BUNDLE, mainBundle);
                    startActivity(intent);
                    // Finishing removes this screen, so back from the next one does not return
                    // here.
                    finish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
                // Errors only show a toast with the exception message, and the user stays on this
                // screen.
                if (response != null)
                    ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Receives the outcome of LoginManager's SMS login; as an inner class it can call this
     * activity's requestLoginAfterCheck on success.
     */
    public class SmsLoginCallback extends LoginResultListener {

        @Override
        public void onStart() {
            LogUtils.d("onLoginBegin=====");
        }


        @Override
        public void onLoginResult(LoginInfoModelNew infoModel, XmLoginInfo extraInfo) {
            LogUtils.d("onXMLoginSuccess=====");
            //调用登录接口
            requestLoginAfterCheck();
        }

        @Override
        public void onResult(LoginResult loginResult) {
            // Messages containing "Unable to" become a generic network-error toast, and any other
            // message is shown as it is. Both cases are logged with the result code.
            if (loginResult.getMessage().contains("Unable to")) {
                ToastUtils.showShort("网络异常! ");
            } else {
                ToastUtils.showShort(loginResult.getMessage());
            }
            LogUtils.d("onLoginFailed=====" + loginResult.getMessage() + "==" + loginResult.getCode());
        }
    }

    /**
     * 手机登录成功通知app登录接口
     */
    public final void requestLoginAfterCheck() {
        // Only the phone is sent, as a JSON body of the form {"phone":"<number>"}.
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEtPhone.getText().toString());
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<PhoneLoginBean>> request = OkGo.post("https://m.kidsmath.example/math-thinking/api/login/loginAfterCheck");
        request.tag(this).upJson(jsonObject).execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    // The token goes both into BaseApplication.token and into SPUtils under
                    // "token". The first_open and tourist flags are then cleared before the user
                    // info request decides where to go.
                    BaseApplication.token = response.body().data.getToken();
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    EventBus.getDefault().post(Constants.EVENT_LOGIN_SUCCESS);
                    SPUtils.getInstance().put("first_open", false);
                    SPUtils.getInstance().put("tourist", false);
                    //登录成功后，跳转界面
                    requestUserInfo();
                }
            }

            @Override
            public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                super.onError(response);
                if (response != null)
                    ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /***
     * 进入短信验证码登录
     */
    public final void startSmsLogin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mEtPhone.getText().toString());
        params.put("smsKey", mEtCode.getText().toString());
        LogUtils.d(mEtPhone.getText().toString() + "=====");


        // Phone and code are read again from the fields here, so any edit made after submit is
        // what gets sent.
        LoginManager.getInstance().loginBySms(this, mEtPhone.getText().toString(), mEtCode.getText().toString(),
                new SmsLoginCallback());
    }

    @Override
    public void showPhoneLogin(PhoneLoginBean data) {
        // The returned data is not used; this call only starts the SMS login.
        startSmsLogin();
    }

}
