/*
 * Carries the result of a login by extending SmsResponse with the user id, tokens, mobile and
 * email details, logo strings, VIP state and several flags. Every field is public and also has
 * getter and setter methods, so both access paths read and write the same value. Every accessor
 * except getMobileSmallLogo returns or assigns its field directly. getMobileSmallLogo falls back
 * from the small logo to the middle logo and then to the large one.
 */
package com.ximalaya.ting.android.host.manager.login.model;

import android.text.TextUtils;

import app.login.core.SmsResponse;

public class LoginInfoModelNew extends SmsResponse {

    /**
     * The field and the isFirst() accessor share a name, which Java allows because fields and
     * methods live in separate namespaces. It stays false until setFirst is called.
     */
    public boolean isFirst = false;

    /**
     * No constructor assigns uid, so it reads 0 until setUid or a direct write sets it.
     */
    public long uid;
    public String token;

    public String fakeToken;

    // 手机登录
    public String mobile;
    /**
     * Mobile details are held in several independent strings; no accessor here derives one from
     * another, so each must be set on its own.
     */
    public String smsKey;
    public String mobileCipher;
    public String mobileMask;
    public String mNickname;
    public String mMobileSmallLogo;
    public String mMobileMiddleLogo;
    public String mMobileLargeLogo;

    public String bizKey;

    // email 登陆
    public String email;

    public boolean isVip;
    public int vipStatus;
    public int vipLevel;

    /**
     * Read through getToSetPwd, not isToSetPwd, so callers looking for the is-prefixed form will
     * not find it.
     */
    public boolean toSetPwd;

    /**
     * Read by isVerified and written by setVerified, whose names drop the m prefix.
     */
    public boolean mVerified;

    /**
     * 创建小组权限
     */
    public boolean mHasCreateGroupPermission;

    public int userType;

    public String loginType;
    public String captchaInfo;

    public boolean getToSetPwd() {
        return toSetPwd;
    }

    public void setToSetPwd(boolean toSetPwd) {
        this.toSetPwd = toSetPwd;
    }

    /**
     * isVip() and getVip() both return the same field, so a caller may use either name and get one
     * value.
     */
    public boolean isVip() {
        return isVip;
    }

    public boolean getVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsKey() {
        return smsKey;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }

    public String getMobileCipher() {
        return mobileCipher;
    }

    public void setMobileCipher(String mobileCipher) {
        this.mobileCipher = mobileCipher;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String pNickname) {
        mNickname = pNickname;
    }

    /**
     * Returns the first of small, middle and large that TextUtils.isEmpty reports as non-empty.
     * For example, a null small logo and a middle logo of "m" give "m". isEmpty treats null and
     * zero-length strings alike. If all three are empty, the large value is returned as stored,
     * which may be null.
     */
    public String getMobileSmallLogo() {
        if (!TextUtils.isEmpty(mMobileSmallLogo)) {
            return mMobileSmallLogo;
        } else if (!TextUtils.isEmpty(mMobileMiddleLogo)) {
            return mMobileMiddleLogo;
        } else {
            return mMobileLargeLogo;
        }
    }

    public void setMobileSmallLogo(String pMobileSmallLogo) {
        mMobileSmallLogo = pMobileSmallLogo;
    }

    /**
     * Unlike getMobileSmallLogo, this returns the stored middle value with no fallback.
     */
    public String getMobileMiddleLogo() {
        return mMobileMiddleLogo;
    }

    public void setMobileMiddleLogo(String pMobileMiddleLogo) {
        mMobileMiddleLogo = pMobileMiddleLogo;
    }

    public String getMobileLargeLogo() {
        return mMobileLargeLogo;
    }

    public void setMobileLargeLogo(String pMobileLargeLogo) {
        mMobileLargeLogo = pMobileLargeLogo;
    }

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String pBizKey) {
        bizKey = pBizKey;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int pUserType) {
        userType = pUserType;
    }

    public String getFakeToken() {
        return fakeToken;
    }

    public void setFakeToken(String fakeToken) {
        this.fakeToken = fakeToken;
    }

    public String getLoginType() { return loginType;}

    public void setLoginType(String pLoginType) { this.loginType = pLoginType;}

    public String getCaptchaInfo() { return captchaInfo;}

    public void setCaptchaInfo(String pCaptchaInfo) { this.captchaInfo = pCaptchaInfo;}

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long pUid) {
        uid = pUid;
    }

    /**
     * The getter name repeats the field name; the boolean returned is the isFirst field, false by
     * default.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean pFirst) {
        isFirst = pFirst;
    }

    public boolean isVerified() {
        return mVerified;
    }

    public boolean getHasCreateGroupPermission() {
        return mHasCreateGroupPermission;
    }

    public void setHasCreateGroupPermission(boolean pHasCreateGroupPermission) {
        mHasCreateGroupPermission = pHasCreateGroupPermission;
    }

    public void setVerified(boolean verified) {
        mVerified = verified;
    }
}
