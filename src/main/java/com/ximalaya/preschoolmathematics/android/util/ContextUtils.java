/*
 * Application subclass that stores its application context in a static field during onCreate.
 * getAppContext returns null until the framework has called onCreate.
 */
package com.ximalaya.preschoolmathematics.android.util;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class ContextUtils extends MultiDexApplication {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
