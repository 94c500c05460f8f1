/*
 * Posted to the UI thread by PermissionThread, it logs the script and loads it into the activity's
 * WebView, which runs the permission callback in the page.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import com.blankj.utilcode.util.LogUtils;

public class PermissionRunnable implements Runnable {
    private final PermissionThread thread;

    public PermissionRunnable(PermissionThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        LogUtils.e("====" + thread.script);
        thread.bridge.activity.webView.loadUrl(thread.script);
    }
}
