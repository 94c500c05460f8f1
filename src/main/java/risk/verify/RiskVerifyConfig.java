/*
 * Holds settings for risk verification, copied field by field from a Builder: an environment flag,
 * an H5 debug flag, an optional HTTP client provider, a device-info provider and the URL of the
 * first request. Builder setters chain by returning the builder, and build() fills in a default
 * URL when none was assigned.
 */
package risk.verify;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RiskVerifyConfig {

    /**
     * 测试环境
     */
    public boolean testEnv;
    /**
     * h5 开启调试模式
     */
    public boolean debug;

    public HttpClientProxy httpProxy;

    public DeviceClient deviceClient;

    public String url;

    public RiskVerifyConfig(Builder builder) {
        this.testEnv = builder.testEnv;
        this.debug = builder.debug;
        this.httpProxy = builder.httpProxy;
        this.url = builder.url;
        this.deviceClient = builder.deviceClient;
    }


    public static final class Builder {

        /**
         * testEnv starts as true and debug as false.
         */
        public boolean testEnv = true;
        public boolean debug = false;
        public HttpClientProxy httpProxy;
        public DeviceClient deviceClient;
        /**
         * Has no setter; it is assigned directly, and null or empty means build() picks a default.
         */
        public String url;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
            return this;
        }

        public Builder setHttpProxy(HttpClientProxy httpProxy) {
            this.httpProxy = httpProxy;
            return this;
        }

        public Builder setDeviceClient(DeviceClient deviceClient) {
            this.deviceClient = deviceClient;
            return this;
        }

        public RiskVerifyConfig build() {
            if (TextUtils.isEmpty(url)) {
                // testEnv true picks the first address and false the second.
                url = this.testEnv ? "https://mobile.captcha.example/captcha-web/check/slide/get" : "https://ops.test.captcha.example/captcha-web/check/slide/get";
            }
            return new RiskVerifyConfig(this);
        }

    }

    /**
     * getClient may return null, in which case the manager builds a default client; decorate may
     * change each request builder before the call.
     */
    public interface HttpClientProxy {
        OkHttpClient getClient();

        void decorate(Request.Builder builder);
    }

    /**
     * 提供 deviceId、签名等设备相关信息
     */
    public interface DeviceClient {

        /**
         * The manager builds sessionId from getDeviceId and uses getTimestamp as uid.
         */
        String getDeviceId();

        String sign(String rawData);

        long getTimestamp();
    }

}
