package app.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common setup of the app's H5 pages.
 */
public class WebViewUtils {

    /**
     * Enables JavaScript (callers add their "android" bridge afterwards), DOM storage, file and
     * asset access (the PDF viewer is loaded from file:///android_asset; its script may not read
     * other files or origins), and media playback without a user gesture, then sets the client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(WebView webView, WebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(client);
    }

    /**
     * Stops loading and clears the page, history and cache. The WebView is not destroyed: callers
     * still remove its views, clear its clients and destroy it afterwards.
     */
    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.clearCache(true);
    }
}
