/*
 * UI-thread task that loads the script carried by its StatusScriptThread into the activity's
 * WebView, without logging it.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class StatusLoadRunnable implements Runnable {
    public final StatusScriptThread thread;

    public StatusLoadRunnable(StatusScriptThread pThread) {
        thread = pThread;
    }

    @Override
    public void run() {
        thread.activity.webView.loadUrl(thread.script);
    }

}
