/*
 * Runs on the UI thread, logs the script held by its EvalScriptThread, then loads it into that
 * activity's WebView as a URL.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import com.blankj.utilcode.util.LogUtils;

public class LoadUrlRunnable implements Runnable {
    public final EvalScriptThread thread;

    public LoadUrlRunnable(EvalScriptThread pThread) {
        thread = pThread;
    }

    @Override
    public void run() {
        LogUtils.e("====" + thread.script);
        thread.activity.webView.loadUrl(thread.script);
    }

}
