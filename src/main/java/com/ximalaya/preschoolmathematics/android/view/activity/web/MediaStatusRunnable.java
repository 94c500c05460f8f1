package com.ximalaya.preschoolmathematics.android.view.activity.web;

import c.c.a.c.m;

public class MediaStatusRunnable implements Runnable {
    private final MediaStatusThread thread;

    public MediaStatusRunnable(MediaStatusThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        m.b(new Object[]{"====" + thread.script});
        thread.bridge.activity.webView.loadUrl(thread.script);
    }
}
