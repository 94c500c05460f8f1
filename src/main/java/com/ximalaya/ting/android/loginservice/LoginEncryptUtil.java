/*
 * Joins request parameters into a key-sorted query string, or takes a raw string, and hands it to
 * native methods from the login_encrypt library, returning whatever string they produce. One
 * shared instance is reached through getInstance.
 */
package com.ximalaya.ting.android.loginservice;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public class LoginEncryptUtil {

    static {
        System.loadLibrary("login_encrypt");
    }

    public static class InstanceHolder {
        public static final LoginEncryptUtil INSTANCE =
                new LoginEncryptUtil();

        public static LoginEncryptUtil getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static LoginEncryptUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    public String encrypt(String params) {
        return xfzYlugxlg(params);
    }

    private native String QQTARGpquB(Context context, Map<String, String> params);

    private native String cLUSWPEgyt(Context context, boolean isSaas, String params);

    private native String xfzYlugxlg(String params);

    /**
     * Returns null for a null or empty map without calling native code. Sorting by key makes the
     * string independent of map order: {b=2, a=1} becomes "a=1&b=2&", trailing ampersand included,
     * and a null value appears as "null".
     */
    public String encryptParams(Context context, boolean isSaas, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        // 参数按键排序后拼接
        TreeMap<String, String> paramsSorted = new TreeMap<>(params);
        StringBuilder paramContents = new StringBuilder();
        for (Map.Entry<String, String> entry : paramsSorted.entrySet()) {
            paramContents.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return cLUSWPEgyt(context, isSaas, paramContents.toString());
    }

}
