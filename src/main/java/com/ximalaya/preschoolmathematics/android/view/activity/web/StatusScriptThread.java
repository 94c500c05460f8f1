/*
 * Thread that only posts a StatusLoadRunnable onto the activity's UI thread, so the media-status
 * script is loaded into the WebView there.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class StatusScriptThread extends Thread {
    public final WebHorizontalYearActivity activity;
    public final String script;


    public StatusScriptThread(WebHorizontalYearActivity pActivity, String pScript) {
        activity = pActivity;
        script = pScript;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new StatusLoadRunnable(this));
    }
}
