/*
 * Routes the quick-login outcome back to the LoginResultListener and cached XmLoginInfo held by
 * the VerifySmsCallback that started it. Errors become a LoginResult, and any model, including a
 * ret -1 retry hint, goes to onLoginResult.
 */
package app.login.core;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import risk.login.callback.LoginResult;
import risk.login.callback.ResultCallback;

public class VerifyLoginCallback implements ResultCallback<LoginInfoModelNew> {
    public final VerifySmsCallback verifySmsCallback;

    public VerifyLoginCallback(VerifySmsCallback verifySmsCallback) {
        this.verifySmsCallback = verifySmsCallback;
    }

    @Override
    public void onError(int code, String msg) {
        if (verifySmsCallback.listener != null) {
            verifySmsCallback.listener.onResult(new LoginResult(code, msg));
        }
    }

    @Override
    public void onSuccess(final LoginInfoModelNew result) {
        if (verifySmsCallback.listener != null) {
            verifySmsCallback.listener.onLoginResult(result, verifySmsCallback.loginInfo);
        }
    }
}
