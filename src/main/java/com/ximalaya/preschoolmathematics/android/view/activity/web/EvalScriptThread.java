/*
 * Thread whose only job is to post a LoadUrlRunnable to the activity's UI thread, where the
 * WebView loads the script.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

public class EvalScriptThread extends Thread {
    public final WebHorizontalYearActivity activity;
    public final String script;


    public EvalScriptThread(WebHorizontalYearActivity pActivity, String pScript) {
        activity = pActivity;
        script = pScript;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LoadUrlRunnable(this));
    }
}
