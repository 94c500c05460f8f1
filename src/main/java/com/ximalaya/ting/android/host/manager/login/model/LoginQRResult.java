/*
 * A plain holder for two strings, requestUrl and whichLogin, each with a getter and a setter. The
 * fields are public, so direct access and the accessors see the same value.
 */
package com.ximalaya.ting.android.host.manager.login.model;

public class LoginQRResult {
    public String requestUrl;
    public String whichLogin;

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getWhichLogin() {
        return whichLogin;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setWhichLogin(String whichLogin) {
        this.whichLogin = whichLogin;
    }
}
