package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Video address of a lesson.
 */
public class VideoAddressNoBean {

    /**
     * Stays null when the body has no address, so check before handing it to the player.
     */
    public String url;

    public String getUrl() {
        return url;
    }
}
