/*
 * Shows a full-screen landscape web page whose address comes from the launch bundle, and lets the
 * page close the screen or show a toast through a JavaScript bridge named "android". initViews
 * hides the system bars, configures mWebView through WebViewUtils, appends the session token and
 * qNum to the address and loads it. The view binding must have set mWebView before initViews runs.
 * Implementing CancelAdapt opts this screen out of AutoSize scaling.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.WebViewUtils;

import com.blankj.utilcode.util.LogUtils;
import app.config.Constants;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 横屏使用的web
 *
 */
public class SimpleWebHorizontalActivity extends BaseNewActivity implements CancelAdapt {

    public WebView mWebView;

    public String url;

    /**
     * Every callback here either defers to the default WebViewClient or does nothing, so
     * navigation stays inside this WebView.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_web_horizontal;
    }

    @Override
    public void initViews() {
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Constants.EXTRA_PARAMS);

        // Without the params bundle the bridge is not added and nothing is loaded, so the WebView
        // stays blank.
        if (bundle != null) {
            WebViewUtils.setup(mWebView, webViewClient);
            // Page scripts reach the bridge methods as window.android.closePage() and
            // window.android.showToast(msg).
            mWebView.addJavascriptInterface(new JsBridge(this), "android");
            url = bundle.getString("url") + "?userToken=" + BaseApplication.getToken()
                    + "&qNum=" + bundle.getInt("qNum");
            LogUtils.e(bundle.getString("url"));
            mWebView.loadUrl(url);
        }
    }

    /**
     * web交互接口
     */
    public class JsBridge {

        public JsBridge(Context context) {

        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void closePage() {
            finish();
        }

        /**
         * 显示Toast
         */
        @JavascriptInterface
        public void showToast(String msg) {
            ToastUtils.showShort(msg);
        }

    }
}
