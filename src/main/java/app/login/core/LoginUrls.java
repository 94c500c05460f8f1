/*
 * Builds the login service URLs from baseUrl and rewrites the host for modes other than 1. The
 * singleton uses double-checked locking on a volatile field, yet everything it reads is static:
 * baseUrl and LoginConfig.mode. Each endpoint getter appends a fixed path to getBaseUrl without a
 * separator, so baseUrl must end with a slash.
 */
package app.login.core;

import android.net.Uri;
import android.text.TextUtils;

public class LoginUrls {
    public static volatile LoginUrls instance;
    // 默认地址
    public static String baseUrl = "https://passport.login.example/";

    public static LoginUrls getInstance() {
        if (instance == null) {
            synchronized (LoginUrls.class) {
                if (instance == null) {
                    instance = new LoginUrls();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        return rewriteHostForEnv(baseUrl);
    }

    public static String rewriteHostForEnv(String url) {
        // 生产环境直接返回
        if (1 == LoginConfig.mode) return url;
        if (TextUtils.isEmpty(url)) return url;

        String host = null;
        String[] segments = null;
        try {
            Uri uri = Uri.parse(url);
            host = uri.getHost();
            segments = host.split("\\.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsing failures leave segments null and return the URL unchanged; a URL without a host
        // is one such case.
        if (segments == null) return url;

        // A one-part host is left unchanged. In mode 3, a two-part host gets a uat. prefix, and a
        // longer host gets uat. inserted before its second-to-last label.
        if (segments.length == 2) {
            // 访问域名 xx.com，添加环境前缀 envSubdomain，组成 envSubdomain.xx.com
            url = url.replaceFirst(host, getEnvSubdomain() + "." + host);
        } else if (segments.length >= 3) {
            // 访问域名 gw.xx.com，将主域 xx 修改为 envSubdomain.xx，组成 gw.envSubdomain.xx.com
            String mainDomain = segments[segments.length - 2];
            String hostNew = host.replace(mainDomain, getEnvSubdomain() + "." + mainDomain);
            url = url.replaceFirst(host, hostNew);
        }
        return url;
    }

    public String getPwdLoginUrl() {
        return getBaseUrl() + "mobile/login/pwd/v3";
    }

    public String getQuickLoginUrl() {
        return getBaseUrl() + "mobile/login/quick/v2";
    }

    public String getSendSmsUrl() {
        return getBaseUrl() + "mobile/sms/v3/send";
    }

    public String getVerifySmsUrl() {
        return getBaseUrl() + "mobile/sms/v2/verify";
    }

    public String getNonceUrl() {
        // The current time in milliseconds in the path makes each nonce URL distinct.
        return getBaseUrl() + "mobile/nonce/" + System.currentTimeMillis();
    }

    /**
     * Mode 2 yields test, mode 3 yields uat, and every other mode yields an empty string.
     */
    public static String getEnvSubdomain() {
        int mode = LoginConfig.mode;
        if (1 == mode) {
            return "";
        } else if (2 == mode) {
            return "test";
        } else if (3 == mode) {
            return "uat";
        } else {
            return "";
        }
    }
}
