package com.ximalaya.ting.android.loginservice.base;

/**
 * A failed request to the sign-in service, with the code and message that LoginRequest passes on
 * to the result callback.
 */
public class LoginException extends Exception {

    public int code;

    /**
     * The code is the service's error code, and msg becomes getMessage().
     */
    public LoginException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
