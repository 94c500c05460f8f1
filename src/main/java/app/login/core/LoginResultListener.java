/*
 * AuthListener that also receives the final login model together with the XmLoginInfo cached from
 * the user's input.
 */
package app.login.core;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;

import risk.login.callback.AuthCallbacks;

public abstract class LoginResultListener implements AuthCallbacks.AuthListener {
    public abstract void onLoginResult(LoginInfoModelNew result, XmLoginInfo loginInfo);
}
