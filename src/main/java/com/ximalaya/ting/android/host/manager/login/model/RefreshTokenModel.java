/*
 * Extends SmsResponse with a single RefreshTokenResult payload, reachable through the public data
 * field or its accessors; it is null until set.
 */
package com.ximalaya.ting.android.host.manager.login.model;

import app.login.core.SmsResponse;

public class RefreshTokenModel extends SmsResponse {
    public RefreshTokenResult data;

    public RefreshTokenResult getData() {
        return data;
    }

    public void setData(RefreshTokenResult data) {
        this.data = data;
    }
}
