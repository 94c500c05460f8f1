/*
 * Forwards the permission-status script built in getPermissionSupported to the UI thread through
 * PermissionRunnable, which does the WebView load there.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class PermissionThread extends Thread {
    final WebHorizontalSpecialActivity.WebJsBridge bridge;
    final String script;

    public PermissionThread(WebHorizontalSpecialActivity.WebJsBridge webJsBridge, String s) {
        bridge = webJsBridge;
        script=s;
    }

    @Override
    public void run() {
        bridge.activity.runOnUiThread(new PermissionRunnable(this));
    }
}
