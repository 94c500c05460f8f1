/*
 * Configures the crash-screen library in one static call and then installs it, so apply must come
 * before install. The nested listener only logs each error-screen event at debug level and changes
 * nothing about how a crash is handled.
 */
package com.ximalaya.preschoolmathematics.android.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import com.ximalaya.preschoolmathematics.android.MainActivity;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class CrashUtil {
    public static void initCrashHandler(Context context,boolean isDebug) {
        CaocConfig.Builder config = CaocConfig.Builder.create();
        config.backgroundMode(0); //背景模式
        // When isDebug is false the handler is configured as disabled.
        config.enabled(isDebug); //是否启用
        config.showErrorDetails(false); //是否显示错误详细信息
        config.showRestartButton(false); //是否显示重启按钮
        config.trackActivities(true); //是否跟踪活动
        // A second crash within 3000 ms of the previous one is not handled through the restart
        // screen again.
        config.minTimeBetweenCrashesMs(3000); //崩溃的间隔时间(毫秒)
        // Both the restart and the error targets are MainActivity, so a handled crash leads back
        // to the main screen rather than to a separate error page.
        config.restartActivity(MainActivity.class); //填充重新启动的活动类
        config.errorActivity(MainActivity.class); //填充发生错误后跳转的活动类
        config.eventListener(new CustomEventListener()); //侦听事件
        config.apply(); //应用配置,此行代码必须在设置之后
        CustomActivityOnCrash.install(context); // 初始化
    }

    public static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            LogUtils.d("onLaunchErrorActivity()");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            LogUtils.d("onRestartAppFromErrorActivity()");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            LogUtils.d("onCloseAppFromErrorActivity()");
        }
    }
}
