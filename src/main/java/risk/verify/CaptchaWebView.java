/*
 * Wraps a WebView that shows a slider captcha page and reports its outcome through
 * CaptchaWebCallback. Call attachWebView first, which applies the settings and installs the inner
 * client, then setCookies and loadUrl. loadUrl records the page host and copies the stored cookies
 * into CookieManager before loading. The inner client watches for navigation to a fixed callback
 * URL, reads code and token from its query, and calls onToken or onFail instead of navigating;
 * load errors also call onFail. destroy detaches and releases the WebView.
 */
package risk.verify;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * desc: 滑动验证 WebView 封装
 */
public class CaptchaWebView {


    /**
     * Set by attachWebView; loadUrl and the interceptor dereference it, so they need attachWebView
     * to have run and destroy not to have run yet.
     */
    public WebView webView;

    /**
     * Semicolon-separated cookie pairs such as "a=1;b=2", each written separately by syncCookies;
     * null or empty turns cookie syncing off.
     */
    public String cookies;

    /**
     * Host of the last URL given to loadUrl; volatile because shouldInterceptRequest reads it on a
     * WebView background thread, not the UI thread.
     */
    private volatile String cookieHost;


    /**
     * May be null; every call site checks it before use.
     */
    public CaptchaWebCallback callback;


    public void setCallback(CaptchaWebCallback callback) {
        this.callback = callback;
    }


    /**
     * Sets a transparent background and a software layer, then applies settings; must run before
     * loadUrl.
     */
    public void attachWebView(WebView webView) {
        webView.setBackgroundColor(0);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView = webView;
        setupSettings(this.webView);
    }

    /**
     * Returns the host of url, or the fixed fallback domain when the URL is malformed or has an
     * empty host; syncCookies uses the result as each cookie's domain attribute.
     */
    public static String extractDomain(String url) {
        try {
            URL pURL = new URL(url);
            String host = pURL.getHost();
            if (TextUtils.isEmpty(host)) {
                host = ".captcha.example";
            }
            return host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return ".captcha.example";
        }
    }


    /**
     * A null webView makes this a no-op. It enables JavaScript, DOM storage, database and
     * geolocation, turns off file URL access, and installs CaptchaWebViewClient last, which the
     * token hand-off depends on.
     */
    public final void setupSettings(final WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        //关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //强制禁止webview 保存用户名密码，防止用户名密码泄露
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);

        // 展开到屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //缓存
        webSettings.setDatabaseEnabled(true);
        //地理位置
        webSettings.setGeolocationEnabled(true);
        //禁止file Uri 访问
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging follows the debug flag of the manager's config and is off when no
            // config is set; this static setting applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(RiskVerifyManager.getInstance().getConfig() != null ? RiskVerifyManager.getInstance().getConfig().debug : false);
        }

        // 去掉 ScrollBar
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 11) {
            // 移除系统注入的 JS 接口
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");

        }

        // 设置混合支持，5.0 以上默认为不允许混合加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        try {
            // An exception here is printed and ignored, and the client is still installed.
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final WebViewClient webViewClient = new CaptchaWebViewClient();

        webView.setWebViewClient(webViewClient);
    }


    /**
     * An exception at any step, including a view with no parent, is printed and skips the later
     * steps, but webView is cleared either way, so loadUrl must not be called afterwards.
     */
    public void destroy() {
        if (null != webView) {
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.loadUrl("about:blank");
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.setDownloadListener(null);
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView = null;
    }

    /**
     * An empty url does nothing. The host is stored before syncing so the interceptor can
     * recognise later requests to it, and cookies are written before loading so the first request
     * can carry them.
     */
    public void loadUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        cookieHost = Uri.parse(url).getHost();

        syncCookies(webView.getContext(), url);

        webView.loadUrl(url);
    }

    /**
     * Case-insensitive match against cookieHost; false when either value is empty or the URL has
     * no host.
     */
    private boolean isCookieHost(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookieHost)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(cookieHost);
    }


    public void setCookies(String cookies) {
        this.cookies = cookies;
    }


    //sync cookies
    public final void syncCookies(Context context, String url) {
        // With no stored cookies nothing changes, not even the clearing of session cookies.
        if (TextUtils.isEmpty(cookies)) {
            return;
        }

        // 低版本需要sync
        if (Build.VERSION.SDK_INT < 21) {
            // Before API 21, CookieSyncManager must exist before CookieManager is used, and
            // syncing is done by hand below.
            CookieSyncManager.createInstance(context);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < 21) {
            // API 21 之前的版本
            cookieManager.removeSessionCookie();
        } else {
            // Existing session cookies are removed before the stored ones are written.
            cookieManager.removeSessionCookies(null);
        }


        String domain = extractDomain(url);

        // Domain and path suffix shared by every cookie; path=/ makes each one apply across the
        // whole host.
        String ds = ";domain=" + domain + ";path=/;";

        if (!TextUtils.isEmpty(cookies)) {
            // Example: cookies "a=1;b=2" and a URL with host h give setCookie(url,
            // "a=1;domain=h;path=/;") and then the same for b=2; empty pieces from doubled
            // semicolons are skipped.
            String[] cks = cookies.split(";");
            for (String cookie : cks) {
                if (TextUtils.isEmpty(cookie)) {
                    continue;
                }
                cookieManager.setCookie(url, cookie + ds);
            }
        }

        // Persists the cookies: an explicit sync on old releases, flush from API 21 on.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }

    }


    public class CaptchaWebViewClient extends WebViewClient {

        @Override
        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // The request-based overload delegates to the string version, so both API paths behave
            // the same.
            return this.shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Navigation to the fixed callback prefix is consumed here. A code of "0" sends the
            // token, null if the query lacks it, to onToken; any other or missing code calls
            // onFail.
            if (url != null && url.startsWith("appcallback://sync.captcha.example")) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String code = uri.getQueryParameter("code");
                    String token = uri.getQueryParameter("token");
                    if ("0".equals(code)) {
                        if (callback != null) {
                            callback.onToken(token);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail("验证失败");
                        }
                    }
                }
                // true stops WebView from loading the callback URL.
                return true;
            }
            // Other URLs get WebViewClient's default handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // Only main-frame errors fail the captcha; failures of images or scripts inside the
            // page are ignored.
            if (callback != null && request.isForMainFrame()) {
                callback.onFail("操作失败");
            }
        }

        /**
         * Legacy form, used on releases without the request-based callback; every error it reports
         * calls onFail.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (callback != null) {
                callback.onFail("操作失败");
            }
        }

        /**
         * Only makes sure cookies exist. On API 21 and later, a request to the recorded host with
         * no cookie in CookieManager triggers a resync; returning null lets WebView fetch the
         * resource itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCookieHost(url)
                    && TextUtils.isEmpty(CookieManager.getInstance().getCookie(url))) {
                syncCookies(webView.getContext(), url);
            }

            return null;
        }
    }


    /**
     * Implemented by the owner of this view; onFail receives a fixed user-facing message, not the
     * server's code.
     */
    public interface CaptchaWebCallback {

        void onToken(String token);

        void onFail(String msg);

    }

}
