/*
 * Keeps process-wide state in public static fields that any code reads and writes directly, with
 * no locking. MainApplication.onCreate fills screenWidth and screenHeight, and getDeviceId looks
 * up the device id on first use and caches it in deviceId.
 */
package com.ximalaya.preschoolmathematics.android.base;

import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import app.util.DeviceIdProvider;

/**
 * 全局状态：登录 token、课程类型、支付状态、屏幕尺寸等，供各页面直接读写。
 * 由 MainApplication 在启动时初始化。
 */
public class BaseApplication {

    //登录 token，请求头 Authorization 的取值；空串表示未登录
    public static String token = "";
    //微信回调要回到的页面
    public static String sessionKey = "";
    //支付状态："0" 未购买，"1" 已购买
    public static String statusCode = "0";
    //从哪里进入登录页（"buy"、"coursemiddle"）
    public static String appKey = "";
    public static String signVersion = "";
    public static String deviceId = "";
    public static String channel = "official";
    public static String practiceAnswer = "";
    //课程类型：1 大班，2 中班，3 小班
    public static int envType;
    public static int retryCount;
    public static int loginRetryLimit;
    public static int maxRetries;
    public static int sessionCount;
    public static int dbVersion;
    public static int guideStep;
    public static int guideType;
    public static int launchCount;
    public static int pageCounter;
    public static boolean isExperienceUser;
    //屏幕宽高（像素）
    public static int screenWidth;
    public static int screenHeight;

    public static String getToken() {
        return token;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getDeviceId() {
        // A null or empty id triggers a lookup through DeviceIdProvider with the application
        // context. A null result is stored as "", so the lookup runs again on each later call
        // until a non-empty id comes back.
        if (deviceId == null || deviceId.isEmpty()) {
            String provided = DeviceIdProvider.getDeviceId(ContextUtils.getAppContext());
            deviceId = provided == null ? "" : provided;
        }
        return deviceId;
    }


    /**
     * Holds 0 until MainApplication.onCreate copies the display metrics in.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
