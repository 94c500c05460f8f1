/*
 * Second stage of SMS login: handles the code-verification reply and, when it carries a bizKey,
 * starts quick login. The fields keep the manager, the raw input, the listener and the cached
 * XmLoginInfo, so VerifyLoginCallback can report the final result.
 */
package app.login.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.util.HashMap;
import java.util.Map;

import risk.login.callback.LoginResult;
import risk.login.callback.ResultCallback;

public class VerifySmsCallback implements ResultCallback<VerifySmsResponse> {
    public final LoginManager manager;
    public final XmLoginInfo.InputLoginInfo info;
    public final LoginResultListener listener;
    public final XmLoginInfo loginInfo;

    public VerifySmsCallback(LoginManager manager, XmLoginInfo.InputLoginInfo info,
                             LoginResultListener listener, XmLoginInfo loginInfo) {
        this.manager = manager;
        this.info = info;
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onResult(new LoginResult(code, msg));
        }
    }

    @Override
    public void onSuccess(@Nullable VerifySmsResponse result) {
        // Quick login starts only on ret 0 with a non-empty bizKey. The mobile comes from the
        // plain input, because loginByQuickSms encrypts it itself and the verify params already
        // hold an encrypted copy.
        if (result != null && result.getRet() == 0 && !TextUtils.isEmpty(result.getBizKey())) {
            Map<String, String> params2 = new HashMap<>();
            params2.put("mobile", info.getName());
            params2.put("smsKey", result.getBizKey());
            LoginRequest.loginByQuickSms(LoginManager.requestOf(manager), params2,
                    new VerifyLoginCallback(this));
        } else if (listener != null) {
            if (result != null) {
                // Any other reply, including the ret -1 retry hint, is reported with its ret,
                // using a fixed fallback message when msg is empty. A null reply reports -1.
                String msg = TextUtils.isEmpty(result.getMsg()) ? "\u670d\u52a1\u7aef\u9519\u8bef" : result.getMsg();
                listener.onResult(new LoginResult(result.getRet(), msg));
            } else {
                listener.onResult(new LoginResult(-1, "\u670d\u52a1\u7aef\u9519\u8bef"));
            }
        }
    }
}
