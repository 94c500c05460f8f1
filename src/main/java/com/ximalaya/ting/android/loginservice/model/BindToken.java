/*
 * Extends SmsResponse with a single nonce string, exposed through a plain getter and setter.
 */
package com.ximalaya.ting.android.loginservice.model;

import app.login.core.SmsResponse;

public class BindToken extends SmsResponse {
    public String nonce;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
