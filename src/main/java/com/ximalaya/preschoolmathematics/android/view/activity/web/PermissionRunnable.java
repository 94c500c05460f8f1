package com.ximalaya.preschoolmathematics.android.view.activity.web;

import c.c.a.c.m;

public class PermissionRunnable implements Runnable {
    private final PermissionThread thread;

    public PermissionRunnable(PermissionThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        m.b(new Object[]{"====" + thread.script});
        thread.bridge.activity.webView.loadUrl(thread.script);
    }
}
