package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;

/**
 * Home of the five-minute lessons: the user's sign-in state and today's lesson. Serializable:
 * handed between pages in a Bundle. fiveMinutes has the shape of the share payload's lesson, so
 * it reuses {@link ShareInfoBean.FiveMinutesBean}.
 */
public class MinutesHomeBean implements Serializable {

    /**
     * Today's lesson. Stays null when the body leaves it out, so check before reading its fields.
     */
    public ShareInfoBean.FiveMinutesBean fiveMinutes;
    public String headImg;
    public String nickName;
    public String shareContent;
    /**
     * Number of users who signed in.
     */
    public int signCount;
    /**
     * Days the user has signed in. An int, so a missing key reads as 0, the same as no sign-in.
     */
    public int signDay;
    /**
     * "0" = not signed in today.
     */
    public String signFlag;

    public ShareInfoBean.FiveMinutesBean getFiveMinutes() {
        return fiveMinutes;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getSignDay() {
        return signDay;
    }

    public String getSignFlag() {
        return signFlag;
    }
}
