/*
 * Declares the login operations: requesting a code for a phone number, refreshing, updating and
 * saving a login-info model, one full login step, and logout.
 */
package app.login.core;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import java.util.Map;

import risk.login.callback.LoginProxy;
import risk.login.callback.ResultCallback;
import risk.login.parser.Converter;

public interface LoginApi {

    void requestCode(String phone);

    void refreshLoginInfo(LoginInfoModelNew loginInfoModelNew);

    void updateLoginInfo(LoginInfoModelNew loginInfoModelNew);

    void saveLoginInfo(LoginInfoModelNew loginInfoModelNew);

    /**
     * Takes the login-info model, a proxy, a nickname, a string map, a result callback, a
     * converter and a platform string; how these combine is left to implementations.
     */
    void login(LoginInfoModelNew loginInfoModelNew, LoginProxy loginProxy, String nickname, Map<String, String> pvMap, ResultCallback callback, Converter converter, String platform);

    void logout();
}
