/*
 * Returns a device token from EncryptUtil and caches it in a static field, so later calls skip the
 * lookup.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.encryptservice.EncryptUtil;

public class DeviceIdProvider {

    public static String deviceId;

    @SuppressLint("MissingPermission")
    public static String getDeviceId(@Nullable Context context) {
        // A null context yields an empty string and leaves the cache untouched.
        if (context == null) {
            return "";
        }

        // A cached empty value counts as unset, so an empty token is looked up again on each call.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = EncryptUtil.getInstance(context).getDeviceToken(context);
        return deviceId;
    }
}
