package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Sign-in detail page address.
 */
public class DetailInfoBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
