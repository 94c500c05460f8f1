/*
 * Thread that only posts a PermissionLoadRunnable to the activity's UI thread, so the
 * permission-report script reaches the WebView on that thread.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class PermissionScriptThread extends Thread {
    public final WebHorizontalYearActivity activity;
    public final String script;


    public PermissionScriptThread(WebHorizontalYearActivity pActivity, String pScript) {
        activity = pActivity;
        script = pScript;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PermissionLoadRunnable(this));
    }
}
