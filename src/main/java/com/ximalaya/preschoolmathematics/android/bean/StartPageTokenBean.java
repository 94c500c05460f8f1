package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Visitor token handed out on the start page.
 */
public class StartPageTokenBean {

    /**
     * Stays null when the response has no token, so check before use.
     */
    public String token;

    public String getToken() {
        return token;
    }
}
