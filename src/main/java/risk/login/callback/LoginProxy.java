/*
 * Supplies a Context and performs GET and POST requests with a string parameter map, returning the
 * response text or throwing LoginException.
 */
package risk.login.callback;

import android.content.Context;

import com.ximalaya.ting.android.loginservice.base.LoginException;

import java.util.Map;

/**
 * desc: 授权代理
 */
public interface LoginProxy {

    /**
     * @return 上下文
     */
    Context getContext();

    String get(String url, Map<String, String> params) throws LoginException;

    String post(String url, Map<String, String> params) throws LoginException;


}
