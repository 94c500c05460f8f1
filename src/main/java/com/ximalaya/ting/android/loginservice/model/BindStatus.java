/*
 * Pairs a third-party platform name with the user's nickname on that platform for one binding,
 * through plain getters and setters.
 */
package com.ximalaya.ting.android.loginservice.model;

public class BindStatus {

    public String thirdpartyName;
    public String nickname;

    public String getNickname() {
        return nickname;
    }

    public String getThirdpartyName() {
        return thirdpartyName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setThirdpartyName(String thirdpartyName) {
        this.thirdpartyName = thirdpartyName;
    }
}
