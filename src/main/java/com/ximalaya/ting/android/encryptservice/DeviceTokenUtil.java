package com.ximalaya.ting.android.encryptservice;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.util.Logger;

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
        Logger.log("DeviceUtile", "###########&&&&&&uuid=====================");
        return mDeviceToken;
    }
}
