/*
 * Works like the bridge-based threads but holds the activity itself, so the EventBus handler can
 * post a javascript: string to the UI thread through UrlRunnable.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class UrlThread extends Thread {
    final WebHorizontalSpecialActivity activity;
    final  String script;
    public UrlThread(WebHorizontalSpecialActivity webHorizontalSpecialActivity, String urls) {
        activity=webHorizontalSpecialActivity;
        script=urls;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new UrlRunnable(this));
    }
}
