/*
 * Holds one share URL string, which is null until set; nothing here checks its format.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class PictureShareBean {

    public String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
