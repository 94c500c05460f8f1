/*
 * Holds a phone-login result: a String token, an int userId and several int flags, with plain
 * accessors and no logic.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class PhoneLoginBean {

    public String token;
    public int userId;
    public int isBindPwd;
    public int password;
    public int binding;
    /**
     * 是否跳转修改信息页面
     */
    public int isSkipBabyDocumens;

    public int getBinding() {
        return binding;
    }

    /**
     * Returns the same field as getBinding(). Despite the is prefix it yields an int, so callers
     * must compare it with a number rather than test it as a boolean.
     */
    public int isBinding() {
        return binding;
    }

    public int getIsBindPwd() {
        return isBindPwd;
    }

    public int getIsSkipBabyDocumens() {
        return isSkipBabyDocumens;
    }

    public int getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public void setIsBindPwd(int isBindPwd) {
        this.isBindPwd = isBindPwd;
    }

    public void setIsSkipBabyDocumens(int isSkipBabyDocumens) {
        this.isSkipBabyDocumens = isSkipBabyDocumens;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
