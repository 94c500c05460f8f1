package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Contact card of the ranking page: an image to show and a URL to copy.
 */
public class CheckConnectBean {

    public String imgUrl;
    /**
     * url is the text that gets copied; imgUrl is only displayed.
     */
    public String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
