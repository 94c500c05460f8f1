/*
 * Holds a static environment selector and predicates that compare it with three constants, DEV 0,
 * PROD 1 and UAT 2.
 */
package com.ximalaya.preschoolmathematics.android.network;

public class TestMode {
    public static final int DEV = 0;//开发环境
    public static final int UAT = 2;//测试环境
    public static final int PROD = 1;//生产环境

    /**
     * Public and non-final, so it starts at PROD but can be switched at run time; each is* method
     * reads it fresh through getEnv.
     */
    public static int env = PROD;

    public static boolean isProductionEnv() {
        return getEnv() == PROD;
    }

    public static boolean isUATEnv() {
        return getEnv() == UAT;
    }

    public static boolean isDevEnv() {
        return getEnv() == DEV;
    }

    public static int getEnv() {
        return env;
    }
}
