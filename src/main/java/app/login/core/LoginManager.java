/*
 * Singleton entry point that starts a login flow for a screen and reports progress through an
 * AuthListener. The proxy given to init is stored in request and passed to the LoginRequest calls,
 * so init has to run before a login of type 0 or 6. Type 0 sends account and password to password
 * login. Type 6 verifies an SMS code through VerifySmsCallback, which then chains into quick
 * login. Any other type is handed to the supplied LoginLauncher. For types 0 and 6, the listener
 * gets either a LoginResult error or LoginResultListener.onLoginResult with the input cached
 * before sending.
 */
package app.login.core;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;

import java.util.HashMap;
import java.util.Map;

import risk.login.callback.AuthCallbacks;
import risk.login.callback.LoginLauncher;
import risk.login.callback.LoginProxy;
import risk.login.callback.LoginResult;
import risk.login.callback.ResultCallback;

public class LoginManager implements AuthCallbacks {
    /**
     * Network proxy set by init and null until then; VerifySmsCallback reads it through requestOf.
     */
    public LoginProxy request;

    /**
     * Static accessor that lets VerifySmsCallback reach the proxy of the manager it was built
     * with.
     */
    public static LoginProxy requestOf(LoginManager manager) {
        return manager.request;
    }

    public static LoginManager getInstance() {
        return InstanceHolder.getInstance();
    }
    /**
     * The JVM creates instance once, when InstanceHolder is first used, so getInstance needs no
     * locking.
     */
    public static class InstanceHolder {
        public static final LoginManager instance = new LoginManager();
        public static LoginManager getInstance() {
            return instance;
        }
    }

    public void init(Context context, LoginProxy request) {
        this.request = request;
    }

    /**
     * The mobile and code travel as the name and pass of the input, and the type 6 branch reads
     * them back as the mobile and code parameters.
     */
    public void loginBySms(FragmentActivity activity, String mobile, String code, AuthCallbacks.AuthListener listener) {
        XmLoginInfo.InputLoginInfo inputLoginInfo = new XmLoginInfo.InputLoginInfo(mobile, code);
        login(6, null, activity, inputLoginInfo, listener);
    }

    public final void login(int loginType, LoginLauncher launcher, FragmentActivity activity, XmLoginInfo.InputLoginInfo info, AuthCallbacks.AuthListener authListener) {
        if (authListener != null) {
            // onStart fires before the activity check, so a listener sees onStart even for a call
            // that is rejected right after.
            authListener.onStart();
        }
        // A missing or finishing activity ends the call with LoginResult code 1, and no request is
        // sent.
        if (activity == null || activity.isFinishing()) {
            if (authListener != null) {
                authListener.onResult(new LoginResult(1, "activity\u4e0d\u80fd\u4e3a\u7a7a\uff01"));
            }
            return;
        }
        // The listener must be null or a LoginResultListener, because any other AuthListener fails
        // this cast.
        final LoginResultListener listener = (LoginResultListener) authListener;
        if (loginType == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("account", info.getName());
            params.put("password", info.getPass());
            // 缓存登录信息用于最终回调
            final XmLoginInfo loginInfo = new XmLoginInfo();
            // Built from params before loginByPassword runs, because that call replaces account
            // and password in the same map with encrypted values; the cached copy keeps the plain
            // input.
            loginInfo.normalLoginInfo = new XmLoginInfo.NormalLoginInfo(params.get("account"), params.get("password"));
            LoginRequest.loginByPassword(activity, request, params, new ResultCallback<LoginInfoModelNew>
                    () {
                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        listener.onResult(new LoginResult(code, msg));
                    }
                }
                @Override
                public void onSuccess(@Nullable LoginInfoModelNew result) {
                    if (listener != null) {
                        listener.onLoginResult(result, loginInfo);
                    }
                }
            });
        } else if (loginType == 6) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", info.getName());
            params.put("code", info.getPass());
            // 缓存登录信息用于最终回调
            final XmLoginInfo loginInfo = new XmLoginInfo();
            // Same ordering as in the password branch: verifySmsCode encrypts mobile inside params
            // in place.
            loginInfo.normalLoginInfo = new XmLoginInfo.NormalLoginInfo(params.get("mobile"), params.get("code"));
            LoginRequest.verifySmsCode(request, params, new VerifySmsCallback
                    (this, info, listener, loginInfo));
        } else {
            // Other types depend on the launcher alone; with a null launcher nothing else happens,
            // and the listener only ever sees onStart.
            if (launcher != null) {
                launcher.login(activity, info, new LoginLauncher
                        .LoginLauncherCallback() {
                });
            }
        }
    }

    public LoginProxy getRequest() {
        return request;
    }
}
