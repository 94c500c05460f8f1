/*
 * Carries a javascript: string from a bridge callback to the UI thread, where MediaStatusRunnable
 * loads it, because WebView methods must run on the UI thread.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class MediaStatusThread extends Thread {
    final WebHorizontalSpecialActivity.WebJsBridge bridge;
    final String script;

    public MediaStatusThread(WebHorizontalSpecialActivity.WebJsBridge webJsBridge, String urls) {
        bridge = webJsBridge;
        script = urls;
    }

    @Override
    public void run() {
        bridge.activity.runOnUiThread(new MediaStatusRunnable(this));
    }
}
