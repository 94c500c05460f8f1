/*
 * Builds the phone-and-code form in the constructor and routes both buttons through onViewClicked.
 * The code button checks the phone number, starts the 60-second lock and asks for an SMS. Submit
 * checks the phone number and that a code was typed, then bindPhone adds the form values and
 * device data to the shared loginInfo map and posts it through the repository. Only a reply
 * carrying a token saves the session, notifies the listener and closes the dialog; any other reply
 * leaves it open with the input kept.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.login.PhoneLoginListener;
import app.login.PhoneLoginRepository;
import app.login.core.LoginManager;
import app.login.core.LoginRequest;
import app.login.core.SmsResponse;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import risk.login.callback.ResultCallback;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone binding after a WeChat login whose account has no phone yet (MinutesHomeActivity). The
 * code is sent by SMS as in BindPhoneActivity; the WeChat profile in loginInfo goes to
 * api/login/bindingPhone with the phone and the code. A reply with a token logs the user in, then
 * the listener's onLogin runs and the dialog closes.
 */
public class LoginDialog extends Dialog {
    /**
     * Must be a FragmentActivity: requestVerifyCode casts it, and any other Context throws
     * ClassCastException there.
     */
    public Context context;
    /**
     * The WeChat profile from verifyWechat. While it is null, submit checks the input but sends
     * nothing.
     */
    public HashMap<String, Object> loginInfo;
    public OnLoginListener listener;
    public EditText mEtPhone;
    public EditText mEtCode;
    public TextView mTvVerify;
    /**
     * Created once in initView and reused for every send. start restarts it, and bindPhone cancels
     * it on success so no further tick updates the code button.
     */
    public CountDownTimer countDownTimer;
    public PhoneLoginRepository model = new PhoneLoginRepository();

    /**
     * Views, listeners and the timer are ready when the constructor returns, so the caller can set
     * the listener and show the dialog straight away.
     */
    public LoginDialog(@NonNull Context context, HashMap<String, Object> loginInfo) {
        super(context, R.style.dialog);
        this.context = context;
        this.loginInfo = loginInfo;
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_login);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Pushes the full-width params set on lp to the window.
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvVerify = findViewById(R.id.tv_verify);
        // One listener serves both buttons and dispatches by view id in onViewClicked.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        mTvVerify.setOnClickListener(clickListener);
        findViewById(R.id.btn_submit).setOnClickListener(clickListener);
        // 60 s, one tick a second; the code button is off until it ends.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated: with 42300 ms left the button reads
                // 重新获取(42).
                mTvVerify.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                mTvVerify.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button once the full 60 s has run.
                mTvVerify.setText("获取验证码");
                mTvVerify.setClickable(true);
            }
        };
    }

    /**
     * A failed phone check returns before anything else, so a bad number starts neither the timer
     * nor a request. Here the code is only checked for being non-empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                if (!ClickUtils.checkPhone(mEtPhone.getText().toString(), mEtPhone)) {
                    return;
                }
                // The lock starts before the request is sent and does not depend on its result,
                // and focus moves to the code field in the meantime.
                countDownTimer.start();
                mEtCode.requestFocus();
                requestVerifyCode();
                break;
            case R.id.btn_submit:
                if (!ClickUtils.checkPhone(mEtPhone.getText().toString(), mEtPhone)) {
                    return;
                }
                if (EmptyUtils.isEmpty(mEtCode.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                bindPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the SMS code through the sign-in service; the risk check needs the activity that shows
     * this dialog.
     */
    public final void requestVerifyCode() {
        // Built fresh on each tap from the current field text. The reply only shows a toast, on
        // success or error, and changes no state.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mEtPhone.getText().toString());
        params.put("sendType", "1");
        LoginRequest.sendSmsCode((FragmentActivity) context, 1, LoginManager.getInstance().getRequest(), params, new ResultCallback<SmsResponse>() {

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

    /**
     * Does nothing while loginInfo is null. Otherwise it writes phone, code, device id and model
     * into that same map, so the caller's map carries them afterwards and a second submit
     * overwrites the four keys.
     */
    public final void bindPhone() {
        if (loginInfo == null) {
            return;
        }
        loginInfo.put("phone", mEtPhone.getText().toString());
        loginInfo.put("code", mEtCode.getText().toString());
        loginInfo.put("deviceCode", BaseApplication.getDeviceId());
        loginInfo.put("deviceModel", Build.MODEL);
        model.bindPhone(loginInfo, new PhoneLoginListener() {
            @Override
            public void onLoaded(PhoneLoginBean data) {
                // A null reply or one without a token ends here, leaving the dialog open, the
                // timer running and the fields as typed.
                if (data == null || EmptyUtils.isEmpty(data.getToken())) {
                    return;
                }
                // The token is kept in memory and saved to preferences before the listener runs,
                // so onLogin already sees the stored session.
                BaseApplication.token = data.getToken();
                SPUtils.getInstance().put("token", BaseApplication.token);
                SPUtils.getInstance().put("first_open", false);
                SPUtils.getInstance().put("tourist", false);
                if (listener != null) {
                    listener.onLogin();
                }
                // Cancel and dismiss come after the listener, and they run even when no listener
                // is set.
                countDownTimer.cancel();
                dismiss();
            }
        });
    }

    /**
     * May be left unset; bindPhone skips the callback when it is null.
     */
    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    public interface OnLoginListener {
        void onLogin();
    }
}
