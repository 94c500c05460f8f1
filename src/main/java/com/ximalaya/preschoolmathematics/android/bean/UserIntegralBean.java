/*
 * Single int with the user's points total, read through getIntegral.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * The user's points.
 */
public class UserIntegralBean {

    public int integral;

    public int getIntegral() {
        return integral;
    }
}
