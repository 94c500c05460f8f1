package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Media command sent by the web page: "1" record, "2" play, "3" stop recording, "4" stop playing.
 */
public class CodeBean {

    /**
     * Text, so compare it with "1" to "4" as strings.
     */
    public String code;

    public String getCode() {
        return code;
    }
}
