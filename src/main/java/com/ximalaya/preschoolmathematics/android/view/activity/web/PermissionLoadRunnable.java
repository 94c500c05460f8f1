/*
 * UI-thread task for PermissionScriptThread that logs the carried javascript: string and passes it
 * to the activity's WebView through loadUrl.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import com.blankj.utilcode.util.LogUtils;

public class PermissionLoadRunnable implements Runnable {
    public final PermissionScriptThread thread;

    public PermissionLoadRunnable(PermissionScriptThread pThread) {
        thread = pThread;
    }

    @Override
    public void run() {
        LogUtils.e("====" + thread.script);
        thread.activity.webView.loadUrl(thread.script);
    }

}
