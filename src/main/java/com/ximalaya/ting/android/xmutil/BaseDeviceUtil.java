/*
 * Collects device identifiers: a stable UUID, the distribution channel, the device grade, the IMEI
 * and the Wi-Fi MAC address. IMEI, channel and MAC results are cached in public static fields, so
 * a successful lookup is reused by later calls until a setter or a direct write replaces it. The
 * MAC lookup asks NetworkType whether Wi-Fi is active on Android 6.0 and later.
 */
package com.ximalaya.ting.android.xmutil;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import common.xm.base.app.device.ChannelProvider;
import common.xm.base.app.device.UuidPolicy;

import com.ximalaya.ting.android.detect.PhoneGrade;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class BaseDeviceUtil{
	/**
	 * Returned by getIMEI when lookup fails; a cached mImei equal to it is treated as not cached.
	 */
	public final static String IMEI_UNDEFINED = "undefined";
	public static String mChannelInApk;
	public static String mImei;
	public static String mCachedMacAddress;
	public static ChannelProvider mChannelProvider;

	/**
	 * Without the random policy, builds a name-based (MD5) UUID from the Android ID, so the same
	 * ID gives the same string on every call. It falls back to the device ID when READ_PHONE_STATE
	 * is granted, and to a random UUID when both fail or throw.
	 */
	public static synchronized String generateUUID(Context context) {
		if (UuidPolicy.isRandomUuidRequired()) {
			return UUID.randomUUID().toString();
		}

		UUID uuid = null;
		if (context != null) {
			try {
				String androidId = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
				// An empty Android ID or any of four fixed values is rejected and sent to the
				// device-ID path.
				if (!TextUtils.isEmpty(androidId)
						&& !"9774d56d682e549c".equals(androidId)
						&& !"a5f5faddde9e9f02".equals(androidId)
						&& !"8e17f7422b35fbea".equals(androidId)
						&& !"780e2c5023c135b5".equals(androidId)) {
					uuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
				} else {
					int result = context.checkPermission(Manifest.permission.READ_PHONE_STATE,
							Process.myPid(), Process.myUid());
					if (result == PackageManager.PERMISSION_GRANTED) {
						TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
						String deviceId = tm.getDeviceId();
						if (!TextUtils.isEmpty(deviceId)) {
							uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8"));
						}
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		// Exceptions caught above also end here, so a UUID string is always returned.
		if (uuid == null) {
			uuid = UUID.randomUUID();
		}
		return uuid.toString();
	}


	/**
	 * 获取当前的Channel
	 */
	public static String getChannelInApk(Context context) {
		// Only an empty value asks the provider; if the provider returns an empty string, that is
		// kept and returned, while null becomes "default".
		if (TextUtils.isEmpty(mChannelInApk)) {
			if (mChannelProvider != null) {
				mChannelInApk = mChannelProvider.getChannel();
			}
		}
		if (mChannelInApk == null) {
			mChannelInApk = "default";
		}
		return mChannelInApk;
	}

	public static void setChannelInApk(String channel) {
		mChannelInApk = channel;
	}


	public static void setChannelProvider(ChannelProvider channelProvider) {
		mChannelProvider = channelProvider;
	}

	/**
	 * 获取设备类型
	 */
	public static String getDeviceType() {
		return PhoneGrade.getInstance().getGrade() + "";
	}

	@Nullable
	public static String getIMEI(Context context) {
		String imei = null;
		try {
			// Passing false lets a cached IMEI be reused; on an exception IMEI_UNDEFINED is
			// returned but not written into mImei.
			imei = getIMEIAndNotDefual(context, false);
		} catch (Exception e) {
			imei = IMEI_UNDEFINED;
		}
		return imei;
	}

	public static String getIMEIAndNotDefual(Context context, boolean isImeiPermissionOpen) throws Exception {
		// The cache is skipped when it is null or IMEI_UNDEFINED, or when the caller passes true
		// to force a fresh read; a null read is stored but read again next time. Any failure, such
		// as a missing permission, is rethrown as a plain Exception.
		if (mImei != null && !TextUtils.equals(IMEI_UNDEFINED, mImei) && !isImeiPermissionOpen) {
			return mImei;
		}
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mImei = tm.getImei();
			} else {
				mImei = tm.getDeviceId();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("未获取到imei");
		}
		return mImei;
	}

	public static String getLocalMacAddress(Context context) {
		// Using isEmpty means an earlier null or empty result is retried on the next call.
		if (!TextUtils.isEmpty(mCachedMacAddress)) {
			return mCachedMacAddress;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Off Wi-Fi on 6.0+ nothing is assigned, so the null or empty cached value is
			// returned.
			if (NetworkType.isWifi(context)) {
				// android6.0以上在wifi状态下才能获取到mac地址
				mCachedMacAddress = getLocalMacAddressOnM();
			}
		} else {
			// android6.0之前
			mCachedMacAddress = getLocalMacAddressOnLessM(context);
		}
		return mCachedMacAddress;
	}

	/**
	 * Returns an empty string for a null context, a missing WifiManager or a failed
	 * connection-info query; otherwise whatever WifiInfo reports.
	 */
	public static String getLocalMacAddressOnLessM(Context context) {
		if (context == null) {
			return "";
		}

		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return "";
		}

		WifiInfo wifiInfo = null;
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (wifiInfo == null) {
			return "";
		}
		return wifiInfo.getMacAddress();
	}

	/**
	 * Scans every interface and keeps the address of the last one named wlan0. Returns "" when the
	 * list cannot be read, and null when no wlan0 has a hardware address.
	 */
	public static String getLocalMacAddressOnM() {
		Enumeration<NetworkInterface> nis = null;
		String result = null;
		try {
			nis = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		if (nis == null) {
			return "";
		}

		while (nis.hasMoreElements()) {
			NetworkInterface ni = nis.nextElement();
			if (ni == null) {
				continue;
			}

			byte[] macs = new byte[0];
			try {
				macs = ni.getHardwareAddress();
			} catch (SocketException e) {
				e.printStackTrace();
			}
			if (macs == null || macs.length == 0) {
				continue;
			}

			StringBuilder macAddress = new StringBuilder();
			for (byte b : macs) {
				// Each byte prints as two upper-case hex digits, negatives as unsigned (-1 gives
				// FF). Bytes 0x1A,0x2B build "1A:2B:", and the trailing colon removed below leaves
				// "1A:2B".
				macAddress.append(String.format("%02X:", b));
			}

			if (macAddress.length() > 0) {
				macAddress.deleteCharAt(macAddress.length() - 1);
			}

			String macStr = macAddress.toString();
			if ("wlan0".equals(ni.getName())) {
				result = macStr;
			}
		}

		return result;
	}
}
