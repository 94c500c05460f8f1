/*
 * Classifies the active connection as none, Wi-Fi, 2G, 3G, 4G or a WAP fallback, and maps the SIM
 * operator code to a carrier number. getNetWorkType serves a static cached type and detects
 * afresh, through ConnectivityManager and, for mobile links, TelephonyManager, whenever the cache
 * is empty or not marked valid. NetworkBroadcastReceiver rewrites that cache on each broadcast,
 * and isWifi reads through the same cache. Lookup failures are caught and turned into the invalid,
 * WAP or unknown results instead of being thrown.
 */
package com.ximalaya.ting.android.xmutil;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkType {

    /**
     * Each constant carries a lowercase label and an index that is not its ordinal: 4G is 6 while
     * WIFI is 5.
     */
    public enum NetWorkType {
        NETWORKTYPE_INVALID("no_network", 1),
        NETWORKTYPE_WAP("wap", 2),
        NETWORKTYPE_2G("2g", 3),
        NETWORKTYPE_3G("3g", 4),
        NETWORKTYPE_4G("4g", 6),
        NETWORKTYPE_WIFI("wifi", 5);

        /**
         * This field and getName() give the label, such as "wifi", while Enum.name() still gives
         * the constant name NETWORKTYPE_WIFI.
         */
        public String name;
        public int index;

        NetWorkType(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Linear search by index: getName(6) gives "4g", and an index no constant has, such as 7,
         * gives null.
         */
        public static String getName(int index) {
            for (NetWorkType netWorkType : NetWorkType.values()) {
                if (netWorkType.getIndex() == index) {
                    return netWorkType.name;
                }
            }
            return null;
        }

        public int getIndex() {
            return index;
        }

        /**
         * The setters change the shared enum constant, so every user in the process sees the new
         * value, getName(int) included.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Last detected type; it can be null after setCachedNetWorkType(null) or after detection with
     * a null context.
     */
    public static NetWorkType cachedNetWorkType;
    public static boolean cacheValid;

    public static int identity(int x) {
        return x;
    }

    public static NetWorkType getNetWorkType(Context context) {
        // Detection runs again whenever cacheValid is false, which is its default value.
        if ((cachedNetWorkType == null) || (!cacheValid)) {
            cachedNetWorkType = detectNetWorkType(context);
            // Null comes back only for a null context; the cache stays null and INVALID is
            // returned, so the next call detects again.
            if (cachedNetWorkType == null) {
                return NetWorkType.NETWORKTYPE_INVALID;
            }
        }
        return cachedNetWorkType;
    }

    @SuppressLint("MissingPermission")
    public static NetWorkType detectNetWorkType(Context context) {
        if (context == null) {
            return null;
        }

        ConnectivityManager connectivityManager = null;
        NetworkInfo info = null;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetWorkType result = NetWorkType.NETWORKTYPE_INVALID;
        if ((info == null) || (!info.isConnected())) {
            result = NetWorkType.NETWORKTYPE_INVALID;
        } else {
            String name = info.getTypeName();
            if (name.equalsIgnoreCase("WIFI"))
                result = NetWorkType.NETWORKTYPE_WIFI;
            else if (name.equalsIgnoreCase("MOBILE")) {
                result = getMobileNetWorkType(context);
            }
        }
        return result;
    }

    /**
     * @return 0移动、1联通、2电信、3未知
     */
    public static int getCarrierType(Context context) {
        // Returns -1 for a null context, a value outside the documented 0 to 3.
        if (context == null) {
            return -1;
        }
        // A failed TelephonyManager lookup leaves this null, so the method returns 3.
        String mSimOperator = null;
        try {
            mSimOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(mSimOperator)) {
            // This stays 0 if parsing fails and no string matches, which falls to the default case
            // and gives 3.
            Integer mnc = 0;
            try {
                // The operator code is compared as a number: "46001" parses to 46001 and the
                // switch returns 1.
                mnc = Integer.parseInt(mSimOperator);
            } catch (Exception e) {
                e.printStackTrace();
                if ("46000".equals(mSimOperator)
                        || "46002".equals(mSimOperator)
                        || "46007".equals(mSimOperator)
                        || "46020".equals(mSimOperator)) {
                    // 中国移动
                    return 0;
                }
                if ("46001".equals(mSimOperator)
                        || "46006".equals(mSimOperator)
                        || "46009".equals(mSimOperator)) {
                    // 中国联通
                    return 1;
                }
                if ("46003".equals(mSimOperator)
                        || "46005".equals(mSimOperator)
                        || "46011".equals(mSimOperator)) {
                    // 中国电信
                    return 2;
                }
            }
            switch (mnc) {
                case 46000:
                case 46002:
                case 46007:
                case 46020:
                    return 0;
                case 46001:
                case 46006:
                case 46009:
                    return 1;
                case 46003:
                case 46005:
                case 46011:
                    return 2;
                default:
                    return 3;
            }
        }
        return 3;
    }

    /**
     * Goes through getNetWorkType, so it reflects the cached type rather than always querying the
     * system.
     */
    public static boolean isWifi(Context applicationContex) {
        return getNetWorkType(applicationContex) == NetWorkType.NETWORKTYPE_WIFI;
    }

    /**
     * Maps the radio technology to 2G, 3G or 4G. Any other value becomes WAP, including the 0
     * (NETWORK_TYPE_UNKNOWN) left when the lookup throws, for example with a null context.
     */
    public static NetWorkType getMobileNetWorkType(Context context) {
        TelephonyManager tManager = null;
        int type = 0;
        try {
            tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            type = tManager.getNetworkType();
        } catch (Exception e) {

        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return NetWorkType.NETWORKTYPE_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return NetWorkType.NETWORKTYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetWorkType.NETWORKTYPE_4G;
            default:
                // 有些威武的运营商使用一些非常规的方式上网
                return NetWorkType.NETWORKTYPE_WAP;
        }
    }

    /**
     * Stores the value as given, null included; a null makes the next getNetWorkType call detect
     * again.
     */
    public static NetWorkType setCachedNetWorkType(NetWorkType type) {
        cachedNetWorkType = type;
        return cachedNetWorkType;
    }

    public static class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast re-detects and overwrites the cache, which keeps getNetWorkType
            // current even when cacheValid is true.
            setCachedNetWorkType(detectNetWorkType(context));
            identity(getCarrierType(context));
        }
    }

    public static class SimStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the SIM state change action triggers the carrier lookup; other actions are
            // ignored.
            if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                identity(getCarrierType(context));
            }
        }
    }
}
