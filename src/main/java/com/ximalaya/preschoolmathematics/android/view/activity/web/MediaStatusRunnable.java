/*
 * Posted to the UI thread by MediaStatusThread, it logs the thread's script and loads it into the
 * activity's WebView, where a javascript: URL runs in the page.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import com.blankj.utilcode.util.LogUtils;

public class MediaStatusRunnable implements Runnable {
    private final MediaStatusThread thread;

    public MediaStatusRunnable(MediaStatusThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        LogUtils.e("====" + thread.script);
        thread.bridge.activity.webView.loadUrl(thread.script);
    }
}
