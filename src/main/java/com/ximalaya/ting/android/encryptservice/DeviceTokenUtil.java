/*
 * Fetches the device token from the shared EncryptUtil instance, keeps the latest value in a
 * static field and returns it. A null context returns an empty string and leaves the cached value
 * untouched.
 */
package com.ximalaya.ting.android.encryptservice;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

public class DeviceTokenUtil {

    public static String mDeviceToken;

    /**
     * 获取设备UUID
     */
    public static String getDeviceToken(@Nullable Context pContext) {
        if (pContext == null) {
            return "";
        }

        mDeviceToken = EncryptUtil.getInstance(pContext).getDeviceToken(pContext);
        LogUtils.d("DeviceUtile", "###########&&&&&&uuid=====================");
        return mDeviceToken;
    }
}
