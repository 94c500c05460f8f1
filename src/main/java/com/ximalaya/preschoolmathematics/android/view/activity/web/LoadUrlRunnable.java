package com.ximalaya.preschoolmathematics.android.view.activity.web;

import c.c.a.c.m;

public class LoadUrlRunnable implements Runnable {
    public final EvalScriptThread thread;

    public LoadUrlRunnable(EvalScriptThread pThread) {
        thread = pThread;
    }

    @Override
    public void run() {
        m.b("====" + thread.script);
        thread.activity.webView.loadUrl(thread.script);
    }

}
