/*
 * Carries the state of a bind-or-login step: mobile number, country code, a timestamp, the
 * LoginInfoModelNew result, and two flags telling whether password or email login was used. All
 * fields are public, so the accessors and direct field access are interchangeable.
 */
package com.ximalaya.ting.android.loginservice.model;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

public class BindLoginInfoModel {
    public String mobile;
    /**
     * No unit is fixed here; the value is only what setCurTimeStamp or a direct write stored.
     */
    public long curTimeStamp;
    public String countryCode;
    public LoginInfoModelNew loginInfoModel;
    public boolean loginByPwd;
    public boolean isLoginByEmail;


    /**
     * Despite its name this is the email-login setter; the no-argument overload below is the
     * getter.
     */
    public void isLoginByEmail(boolean loginByEmail) {
        isLoginByEmail = loginByEmail;
    }

    public boolean isLoginByEmail() {
        return isLoginByEmail;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    public void setCurTimeStamp(long curTimeStamp) {
        this.curTimeStamp = curTimeStamp;
    }

    public boolean getLoginByPwd() {
        return loginByPwd;
    }

    public void setLoginByPwd(boolean loginByPwd) {
        this.loginByPwd = loginByPwd;
    }

    public LoginInfoModelNew getLoginInfoModel() {
        return loginInfoModel;
    }

    public void setLoginInfoModel(LoginInfoModelNew loginInfoModel) {
        this.loginInfoModel = loginInfoModel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
