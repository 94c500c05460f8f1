package com.ximalaya.preschoolmathematics.android.view.activity.web;

import c.c.a.c.m;

public class UrlRunnable implements Runnable {
    private final UrlThread thread;

    public UrlRunnable(UrlThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        m.b(new Object[]{"====" + thread.script});
        thread.activity.webView.loadUrl(thread.script);
    }
}
