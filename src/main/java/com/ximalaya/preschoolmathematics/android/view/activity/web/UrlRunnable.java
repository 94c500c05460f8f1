/*
 * Posted to the UI thread by UrlThread, it logs the script and loads it into the WebView, reaching
 * the activity directly rather than through the bridge.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import com.blankj.utilcode.util.LogUtils;

public class UrlRunnable implements Runnable {
    private final UrlThread thread;

    public UrlRunnable(UrlThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        LogUtils.e("====" + thread.script);
        thread.activity.webView.loadUrl(thread.script);
    }
}
