/*
 * Application subclass whose onCreate publishes itself in a static field and initializes the
 * utility library. It then copies the display size into BaseApplication, gives OkGo an OkHttp
 * client with fixed timeouts, and initializes LitePal and LoginServiceClient. Crash handling is
 * not part of startup; it is installed only when initCrash is called.
 */
package com.ximalaya.preschoolmathematics.android.base;

import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.util.CrashUtil;

import org.litepal.LitePal;

import app.login.core.LoginServiceClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口（清单中的 Application）：初始化工具库、网络、数据库和屏幕尺寸。
 */
public class MainApplication extends ContextUtils {

    /**
     * Assigned in onCreate and null before the application has been created.
     */
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once here, in the orientation the app launched in.
        BaseApplication.screenWidth = metrics.widthPixels;
        BaseApplication.screenHeight = metrics.heightPixels;
        // Connect times out after 15 seconds, and reads and writes after 30 seconds each.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build());
        LitePal.initialize(this);
        LoginServiceClient.init(this);
    }

    /**
     * 同意隐私协议后才安装崩溃处理；只在可调试的包里启用。
     */
    public void initCrash() {
        // The mask tests only the FLAG_DEBUGGABLE bit, so other bits in flags don't affect the
        // boolean passed on.
        CrashUtil.initCrashHandler(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
