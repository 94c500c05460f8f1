package com.ximalaya.preschoolmathematics.android.view.activity.web;

import c.c.a.c.m;

public class PermissionLoadRunnable implements Runnable {
    public final PermissionScriptThread thread;

    public PermissionLoadRunnable(PermissionScriptThread pThread) {
        thread = pThread;
    }

    @Override
    public void run() {
        m.b("====" + thread.script);
        thread.activity.webView.loadUrl(thread.script);
    }

}
