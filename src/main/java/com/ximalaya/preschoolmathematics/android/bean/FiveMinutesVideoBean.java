package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Video address of a five-minute lesson.
 */
public class FiveMinutesVideoBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
