package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Gift card number and its password.
 */
public class CardInfoBean {

    public String code;
    /**
     * Holds the card password in plain text exactly as sent.
     */
    public String secret;

    public String getCode() {
        return code;
    }

    public String getSecret() {
        return secret;
    }
}
