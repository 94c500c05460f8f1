/*
 * Extends SmsResponse with one bizKey string, exposed through a plain getter and setter.
 */
package com.ximalaya.ting.android.loginservice.model;

import app.login.core.SmsResponse;

public class VerifySmsResponse extends SmsResponse {

    public String bizKey;

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }
}
