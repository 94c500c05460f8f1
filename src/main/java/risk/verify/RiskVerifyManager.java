/*
 * Runs a risk check. verify builds a request URL from the config and device info, sends it with
 * OkHttp, and reads needCaptcha from the JSON reply. With no captcha the returned token goes
 * straight to the caller; otherwise a dialog opens with a page URL from buildVerifyUrl and
 * forwards its token or error. init must store a config first. Every outcome reaches the
 * VerifyCallback through the shared dispatcher, which posts to the main thread, and the Activity
 * is held weakly across the network call.
 */
package risk.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.tool.risk.RiskVerifyDialogFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskVerifyManager {

    /**
     * INSTANCE is created when Holder is first used; it is public and not final, so reassigning it
     * changes what getInstance returns.
     */
    public static class Holder {

        public static RiskVerifyManager INSTANCE = new RiskVerifyManager();

        public static RiskVerifyManager getInstance() {
            return INSTANCE;
        }

    }

    public static RiskVerifyManager getInstance() {
        return Holder.getInstance();
    }


    /**
     * Null until init; while it is null, verify reports code 1 and sends nothing. CaptchaWebView
     * also reads its debug flag.
     */
    public RiskVerifyConfig config;

    public RiskVerifyConfig getConfig(){
      return   config;
    }


    /**
     * Shared statics; the Handler targets the main looper, so every VerifyCallback call and the
     * dialog display happen on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static CallbackDispatcher dispatcher = new CallbackDispatcher(mainHandler);


    /**
     * Only stores the config and does not use context; calling it again replaces the config for
     * later verify calls.
     */
    public void init(Context context, RiskVerifyConfig config) {
        this.config = config;
    }


    /**
     * A null bizType leaves bz_type out of both URLs.
     */
    public void verify(FragmentActivity activity, long bpid, VerifyCallback callback) {
        this.verify(activity, null/*bizType*/, bpid, callback);
    }

    /**
     * Errors before the request, from a missing config or deviceClient, use code 1 and are posted,
     * so the callback never runs synchronously inside verify.
     */
    public void verify(final FragmentActivity activity, final String bizType, long bpid, final VerifyCallback callback) {
        if (config == null) {
            dispatcher.notifyError(1, "RiskVerifyManager you should init first", callback);
            return;
        }

        if (config.deviceClient == null) {
            dispatcher.notifyError(1, "RiskVerifyManager deviceClientProxy is null", callback);
            return;
        }

        String sessionId;

        long uid = -1;

        if (config.deviceClient != null) {
            // Example: device id "d1" and a clock of 1700 ms give sessionId "d11700"; the same
            // sessionId goes into the request URL and the captcha page URL.
            sessionId = config.deviceClient.getDeviceId() + System.currentTimeMillis();
            // uid is whatever getTimestamp returns; only the value -1 keeps the uid parameter out
            // of the URLs.
            uid = config.deviceClient.getTimestamp();
        } else {
            sessionId = UUID.randomUUID().toString() + System.currentTimeMillis();
        }

        final String finalSessionId = sessionId;

        final long finalUid = uid;

        final String url = buildRequestUrl(bizType, bpid, finalSessionId, finalUid);

        // Uses the client from httpProxy when it supplies one, else a fresh default client per
        // call.
        OkHttpClient client = createHttpClient();
        Request.Builder builder = new Request.Builder().url(url);
        // decorate runs before build(), so its changes apply to this request.
        if (config.httpProxy != null) {
            config.httpProxy.decorate(builder);
        }

        // Weak so the pending call does not keep the Activity reachable; showDialog reports an
        // error if it has been collected.
        final WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(activity);

        Call call = client.newCall(builder.build());

        // enqueue sends the request asynchronously; these methods run on an OkHttp worker thread,
        // hence the hops through the dispatcher and mainHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dispatcher.notifyError(1, "网络请求出错了", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx responses are parsed; any other status reports the same message as a
                // failed call.
                if (response.isSuccessful()) {
                    String responseText = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // Read as a string, this is true only for "true" in any letter case; a
                        // missing or other value takes the no-captcha branch.
                        boolean needCaptcha = Boolean.parseBoolean(jsonObject.optString("needCaptcha"));
                        if (needCaptcha) {
                            // A missing or empty h5CaptchaUrl falls back to a built-in page chosen
                            // by testEnv.
                            String captchaUrl = jsonObject.optString("h5CaptchaUrl");
                            // 服务端未返回地址时使用默认地址
                            captchaUrl = TextUtils.isEmpty(captchaUrl) ?
                                    (config.testEnv ? "https://static2.test.captcha.example/sr012018/captcha-html/1.0.0/dist/index.html" : "https://static2.test.captcha.example/yx/captcha-html/1.0.0/dist/index.html")
                                    : captchaUrl;
                            // 拼接参数
                            final String h5Url = buildVerifyUrl(captchaUrl, bizType, bpid, finalSessionId, finalUid);
                            // 弹窗须在主线程显示（此处是 OkHttp 的回调线程）
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showDialog(activityWeakReference, h5Url, callback);
                                }
                            });
                        } else {
                            // A missing token gives an empty string, which is still reported as
                            // success.
                            String token = jsonObject.optString("token");
                            dispatcher.notifySuccess(callback, token);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON reports code 1.
                        dispatcher.notifyError(1, "请求结果解析出错了", callback);
                    }
                } else {
                    dispatcher.notifyError(1, "网络请求出错了", callback);
                }
                // Releases the response once it has been handled.
                response.body().close();
            }
        });
    }


    /**
     * Must run on the main thread because it shows a fragment; verify reaches it through
     * mainHandler. The dialog's success and error are forwarded through the dispatcher unchanged.
     */
    public final void showDialog(final WeakReference<FragmentActivity> activityWeakReference, String h5Url, final VerifyCallback callback) {

        FragmentActivity fragmentActivity = activityWeakReference == null ? null : activityWeakReference.get();

        if (fragmentActivity == null) {
            dispatcher.notifyError(1, "fragmentActivity为空", callback);
            return;
        }

        if (TextUtils.isEmpty(h5Url)) {
            return;
        }

        RiskVerifyDialogFragment dialogFragment = RiskVerifyDialogFragment.newInstance(h5Url);
        dialogFragment.setCallback(new RiskVerifyDialogFragment.VerifyCallback() {
            @Override
            public void onSuccess(String token) {
                dispatcher.notifySuccess(callback, token);
            }

            @Override
            public void onError(int i, String s) {
                dispatcher.notifyError(i, s, callback);
            }
        });
        // Shown under a fixed tag in the activity's support fragment manager.
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "RiskVerifyDialogFragment");
    }


    /**
     * Example: h5Url "page/", bizType "pay", bpid 5, sessionId "s1" and uid 7 give
     * "page?bz_type=pay&bpid=5&sessionid=s1&uid=7"; with uid -1 the "&uid=7" is left out. Values
     * are appended without URL encoding.
     */
    public final String buildVerifyUrl(String h5Url, String bizType, long bpid, String sessionId, long uid) {

        StringBuilder h5UrlBuilder = new StringBuilder();
        // Removes only the last slash, so "page//" becomes "page/".
        if (h5Url.endsWith("/")) {
            h5Url = h5Url.substring(0, h5Url.lastIndexOf("/"));
        }

        h5UrlBuilder.append(h5Url);

        // With no query yet, "?" is added; an existing query gets "&" unless it already ends with
        // "?" or "&", so parameters never get a doubled separator.
        if (!h5Url.contains("?")) {
            h5UrlBuilder.append("?");
        } else {
            if (!h5Url.endsWith("?") && !h5Url.endsWith("&")) {
                h5UrlBuilder.append("&");
            }
        }

        if (!TextUtils.isEmpty(bizType)) {
            h5UrlBuilder.append("bz_type");
            h5UrlBuilder.append("=");
            h5UrlBuilder.append(bizType);
            h5UrlBuilder.append("&");
        }

        h5UrlBuilder.append("bpid");
        h5UrlBuilder.append("=");
        h5UrlBuilder.append(bpid);
        h5UrlBuilder.append("&");
        h5UrlBuilder.append("sessionid");
        h5UrlBuilder.append("=");
        h5UrlBuilder.append(sessionId);
        if (uid != -1) {
            h5UrlBuilder.append("&");
            h5UrlBuilder.append("uid");
            h5UrlBuilder.append("=");
            h5UrlBuilder.append(uid);
        }
        return h5UrlBuilder.toString();
    }

    /**
     * 获取图片验证请求地址
     */
    public final String buildRequestUrl(String bizType, long bpid, String sessionId, long uid) {

        // Follows the same separator rules as buildVerifyUrl but uses the keys bpId and sessionId
        // and ends with requestType=xmClient. Example: base "get", bpid 5, sessionId "s1" and uid
        // -1 give "get?bpId=5&sessionId=s1&requestType=xmClient".
        StringBuilder getImageUrlBuilder = new StringBuilder();

        // Must be non-null here; build() supplies a default when it was empty.
        String baseVerifyUrl = config.url;

        if (null != baseVerifyUrl && baseVerifyUrl.endsWith("/")) {
            baseVerifyUrl = config.url.substring(0, config.url.lastIndexOf("/"));
        }

        getImageUrlBuilder.append(baseVerifyUrl);

        if (!baseVerifyUrl.contains("?")) {
            getImageUrlBuilder.append("?");
        } else if (!baseVerifyUrl.endsWith("?")) {
            if (!baseVerifyUrl.endsWith("&")) {
                getImageUrlBuilder.append("&");
            }
        }

        if (!TextUtils.isEmpty(bizType)) {
            getImageUrlBuilder.append("bz_type");
            getImageUrlBuilder.append("=");
            getImageUrlBuilder.append(bizType);
            getImageUrlBuilder.append("&");
        }
        getImageUrlBuilder.append("bpId");
        getImageUrlBuilder.append("=");
        getImageUrlBuilder.append(bpid);
        getImageUrlBuilder.append("&");
        getImageUrlBuilder.append("sessionId");
        getImageUrlBuilder.append("=");
        getImageUrlBuilder.append(sessionId);
        getImageUrlBuilder.append("&");
        if (uid != -1) {
            getImageUrlBuilder.append("uid");
            getImageUrlBuilder.append("=");
            getImageUrlBuilder.append(uid);
            getImageUrlBuilder.append("&");
        }
        getImageUrlBuilder.append("requestType");
        getImageUrlBuilder.append("=");
        getImageUrlBuilder.append("xmClient");

        String url = getImageUrlBuilder.toString();

        return url;
    }

    /**
     * A proxy that returns null still gets a default client, so verify always has one.
     */
    public final OkHttpClient createHttpClient() {
        OkHttpClient client = config.httpProxy != null ? config.httpProxy.getClient() : null;
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }



}
