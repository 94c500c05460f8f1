/*
 * Six string fields of a prepaid WeChat order: app id, partner id, prepay id, nonce, timestamp and
 * signature. All are read-only, and timeStamp is text, so each value passes on without number
 * conversion.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Prepaid order of a WeChat payment, copied into the payment request.
 */
public class WeChatBean {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
